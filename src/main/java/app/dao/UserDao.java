/*
 * Persists and loads User rows of the users table through Room. The insertion adapter binds
 * seventeen columns by position with INSERT OR REPLACE, and the four Boolean fields gender,
 * blocked, receive_push_notif and removed are each stored as 1, 0 or NULL. getByUserId reads the
 * row with a given id back into the same seventeen fields, in the User constructor's order, and
 * decodes those four columns from integers. A shared DELETE statement for the table is prepared in
 * the constructor, and every statement runs on the database passed in there.
 */
package app.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import app.model.User;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

public final class UserDao implements UserLookup {
  private final RoomDatabase __db;

  /**
   * Writes one User; a conflicting key or unique value makes SQLite delete the old row and insert
   * this one.
   */
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  /**
   * Shared statement that deletes every row of users in one call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the adapter and delete statement against the given database; Room takes their SQL from
   * createQuery when it first needs each statement.
   */
  public UserDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // The order of this column list fixes the placeholder indexes used in bind, 1 for id
        // through 17 for removed; adding a column means updating both together.
        return "INSERT OR REPLACE INTO `users` (`id`,`userlevel`,`name`,`surname`,`middlename`,`birthdate`,`gender`,`phone`,`blocked`,`reg_date`,`bonus_account`,`coins_account`,`exp_date`,`status`,`card_number`,`receive_push_notif`,`removed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, User value) {
        // Each field is checked for null first and bound as SQL NULL, since unboxing a null Long
        // for bindLong would throw a NullPointerException.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getUserLevel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getUserLevel());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getSurname() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getSurname());
        }
        if (value.getMiddleName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getMiddleName());
        }
        // Dates such as birthdate, reg_date and exp_date are bound as plain longs with no
        // conversion, so their units are whatever the User holds.
        if (value.getBirthDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getBirthDate());
        }
        // Gender is a nullable Boolean written as an integer: true is 1, false 0, null NULL;
        // blocked, receive_push_notif and removed follow the same pattern at indexes 9, 16 and 17.
        final Integer _tmp;
        if (value.getGender() == null) {
          _tmp = null;
        } else {
          _tmp = value.getGender() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        if (value.getPhone() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getPhone());
        }
        final Integer _tmp_1;
        if (value.getBlocked() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getBlocked() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        if (value.getRegDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getRegDate());
        }
        // bonus_account and coins_account are stored as longs too; a null amount becomes NULL, not
        // 0.
        if (value.getBonusAccount() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.getBonusAccount());
        }
        if (value.getCoinsAccount() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getCoinsAccount());
        }
        if (value.getExpDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, value.getExpDate());
        }
        if (value.getStatus() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, value.getStatus());
        }
        if (value.getCardNumber() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getCardNumber());
        }
        final Integer _tmp_2;
        if (value.getReceivePushNotif() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getReceivePushNotif() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getRemoved() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getRemoved() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_3);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from users";
        return _query;
      }
    };
  }

  // No type converters are needed by this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public User getByUserId(long userId) {
    // The query has no removed filter, so a user marked removed is still returned, with removed
    // set to true; LIMIT 1 stops after the first matching id.
    final String _sql = "SELECT * FROM users WHERE id = ? LIMIT 1";
    // Pooled query with one argument slot, returned to the pool in finally after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Throws if this blocking read is made inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // false keeps the cursor uncopied, and null gives no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved by name once; if the result lacks one of these seventeen
      // names, the call throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserlevel = CursorUtil.getColumnIndexOrThrow(_cursor, "userlevel");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middlename");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthdate");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
      final int _cursorIndexOfRegDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_date");
      final int _cursorIndexOfBonusAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_account");
      final int _cursorIndexOfCoinsAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "coins_account");
      final int _cursorIndexOfExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "card_number");
      final int _cursorIndexOfReceivePushNotif = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_push_notif");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final User _result;
      // moveToFirst is false when no user has this id, and the method then returns null rather
      // than an object full of nulls.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpUserLevel;
        if (_cursor.isNull(_cursorIndexOfUserlevel)) {
          _tmpUserLevel = null;
        } else {
          _tmpUserLevel = _cursor.getLong(_cursorIndexOfUserlevel);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpSurname;
        if (_cursor.isNull(_cursorIndexOfSurname)) {
          _tmpSurname = null;
        } else {
          _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
        }
        final String _tmpMiddleName;
        if (_cursor.isNull(_cursorIndexOfMiddleName)) {
          _tmpMiddleName = null;
        } else {
          _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
        }
        final Long _tmpBirthDate;
        if (_cursor.isNull(_cursorIndexOfBirthDate)) {
          _tmpBirthDate = null;
        } else {
          _tmpBirthDate = _cursor.getLong(_cursorIndexOfBirthDate);
        }
        // Booleans are decoded in two steps, first the raw integer, or null for SQL NULL, then
        // non-zero to true, so a stored 1 gives true and 0 gives false.
        final Boolean _tmpGender;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfGender);
        }
        if (_tmp == null) {
          _tmpGender = null;
        } else {
          _tmpGender = _tmp != 0;
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final Boolean _tmpBlocked;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBlocked)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfBlocked);
        }
        if (_tmp_1 == null) {
          _tmpBlocked = null;
        } else {
          _tmpBlocked = _tmp_1 != 0;
        }
        final Long _tmpRegDate;
        if (_cursor.isNull(_cursorIndexOfRegDate)) {
          _tmpRegDate = null;
        } else {
          _tmpRegDate = _cursor.getLong(_cursorIndexOfRegDate);
        }
        final Long _tmpBonusAccount;
        if (_cursor.isNull(_cursorIndexOfBonusAccount)) {
          _tmpBonusAccount = null;
        } else {
          _tmpBonusAccount = _cursor.getLong(_cursorIndexOfBonusAccount);
        }
        final Long _tmpCoinsAccount;
        if (_cursor.isNull(_cursorIndexOfCoinsAccount)) {
          _tmpCoinsAccount = null;
        } else {
          _tmpCoinsAccount = _cursor.getLong(_cursorIndexOfCoinsAccount);
        }
        final Long _tmpExpDate;
        if (_cursor.isNull(_cursorIndexOfExpDate)) {
          _tmpExpDate = null;
        } else {
          _tmpExpDate = _cursor.getLong(_cursorIndexOfExpDate);
        }
        final Long _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getLong(_cursorIndexOfStatus);
        }
        final String _tmpCardNumber;
        if (_cursor.isNull(_cursorIndexOfCardNumber)) {
          _tmpCardNumber = null;
        } else {
          _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
        }
        final Boolean _tmpReceivePushNotif;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfReceivePushNotif)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfReceivePushNotif);
        }
        if (_tmp_2 == null) {
          _tmpReceivePushNotif = null;
        } else {
          // receive_push_notif here and removed below follow the same rule, so a stored value such
          // as 2 would also read as true.
          _tmpReceivePushNotif = _tmp_2 != 0;
        }
        final Boolean _tmpRemoved;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfRemoved);
        }
        if (_tmp_3 == null) {
          _tmpRemoved = null;
        } else {
          _tmpRemoved = _tmp_3 != 0;
        }
        // Arguments are passed by position in the User constructor's order; swapping two values of
        // the same type, such as bonus_account and coins_account, would still compile but put each
        // in the other's field.
        _result = new User(_tmpId,_tmpUserLevel,_tmpName,_tmpSurname,_tmpMiddleName,_tmpBirthDate,_tmpGender,_tmpPhone,_tmpBlocked,_tmpRegDate,_tmpBonusAccount,_tmpCoinsAccount,_tmpExpDate,_tmpStatus,_tmpCardNumber,_tmpReceivePushNotif,_tmpRemoved);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on both the normal path and the exception
      // path.
      _cursor.close();
      _statement.release();
    }
  }
}
