/*
 * Stores Transaction records in the transactions table of a Room database and reads them back for
 * one user, either all of them, those at one address, or those at a set of companies. An insertion
 * adapter writes entities with INSERT OR REPLACE. It binds each absent field as SQL NULL and the
 * removed flag as 1 or 0. The three reads share one path: bind arguments in placeholder order, run
 * the query and resolve column indexes by name. They then map each row to a Transaction with a
 * null check per column, and close the cursor and release the pooled query in finally. Each read
 * skips rows whose removed is 1 or NULL.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Transaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TransactionDaoImpl implements AddressRepository {
  private final RoomDatabase __db;

  /**
   * Maps a Transaction onto the eleven placeholders of the insert; bind index n feeds the nth
   * column named in createQuery, so adding or reordering a column means changing the SQL text and
   * the bind calls together.
   */
  private final EntityInsertionAdapter<Transaction> __insertionAdapterOfTransaction;

  private final SharedSQLiteStatement __deleteAllStatement;

  public TransactionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransaction = new EntityInsertionAdapter<Transaction>(__db) {
      @Override
      public String createQuery() {
        // A Transaction whose id already exists replaces the stored row, so inserting an edited
        // entity again overwrites the earlier version.
        return "INSERT OR REPLACE INTO `transactions` (`id`,`address`,`company`,`date`,`sum`,`bonuses_paid`,`paid`,`descr`,`user`,`coupon`,`removed`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Transaction entity) {
        // Each getter is checked before binding, and a null is written as SQL NULL; for example a
        // Transaction without a coupon stores NULL in column 10.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getAddress());
        }
        if (entity.getCompany() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getCompany());
        }
        if (entity.getDate() == null) {
          statement.bindNull(4);
        } else {
          // date is bound as a plain long; the readers return the same long unchanged.
          statement.bindLong(4, entity.getDate());
        }
        if (entity.getSum() == null) {
          statement.bindNull(5);
        } else {
          // sum and paid are Floats widened to double for binding; the readers narrow them back
          // with getFloat.
          statement.bindDouble(5, entity.getSum());
        }
        if (entity.getBonusesPaid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getBonusesPaid());
        }
        if (entity.getPaid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getPaid());
        }
        if (entity.getDescr() == null) {
          statement.bindNull(8);
        } else {
          // descr is the only text column and the only value bound with bindString.
          statement.bindString(8, entity.getDescr());
        }
        if (entity.getUser() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getUser());
        }
        if (entity.getCoupon() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getCoupon());
        }
        final Integer _tmp;
        if (entity.getRemoved() == null) {
          _tmp = null;
        } else {
          // true becomes 1 and false becomes 0; this is the encoding that the removed != 1 filter
          // of every read depends on.
          _tmp = entity.getRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
      }
    };
    // Holds a reusable statement that deletes every row of transactions.
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from transactions";
        return _query;
      }
    };
  }

  @Override
  public List<Transaction> getByUser(final long userId) {
    // One placeholder takes the user id. The removed != 1 test excludes removed rows and also rows
    // whose removed is NULL, since a comparison with NULL is not true in SQL.
    final String _sql = "SELECT * FROM transactions WHERE user = ? AND removed != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Room throws here if this blocking query is run inside a suspending transaction, before any
    // cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once per query, so the row mapping does not depend on the
      // table's column order. A missing column throws IllegalArgumentException before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSum = CursorUtil.getColumnIndexOrThrow(_cursor, "sum");
      final int _cursorIndexOfBonusesPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses_paid");
      final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
      final int _cursorIndexOfDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      // The list is presized to the cursor's row count; a user with no live transactions gets an
      // empty list, never null.
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Transaction _item;
        final Long _tmpId;
        // Every column, id included, goes through an isNull check, so SQL NULL becomes a null
        // field instead of a default such as 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getLong(_cursorIndexOfAddress);
        }
        final Long _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getLong(_cursorIndexOfCompany);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final Float _tmpSum;
        if (_cursor.isNull(_cursorIndexOfSum)) {
          _tmpSum = null;
        } else {
          // REAL values are read as float; a stored 12.5 comes back as 12.5f, and values that need
          // double precision lose digits here.
          _tmpSum = _cursor.getFloat(_cursorIndexOfSum);
        }
        final Long _tmpBonusesPaid;
        if (_cursor.isNull(_cursorIndexOfBonusesPaid)) {
          _tmpBonusesPaid = null;
        } else {
          _tmpBonusesPaid = _cursor.getLong(_cursorIndexOfBonusesPaid);
        }
        final Float _tmpPaid;
        if (_cursor.isNull(_cursorIndexOfPaid)) {
          _tmpPaid = null;
        } else {
          _tmpPaid = _cursor.getFloat(_cursorIndexOfPaid);
        }
        final String _tmpDescr;
        if (_cursor.isNull(_cursorIndexOfDescr)) {
          _tmpDescr = null;
        } else {
          // descr is read with getString, matching the bindString used by the insert.
          _tmpDescr = _cursor.getString(_cursorIndexOfDescr);
        }
        final Long _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getLong(_cursorIndexOfUser);
        }
        final Long _tmpCoupon;
        if (_cursor.isNull(_cursorIndexOfCoupon)) {
          _tmpCoupon = null;
        } else {
          _tmpCoupon = _cursor.getLong(_cursorIndexOfCoupon);
        }
        final Boolean _tmpRemoved;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRemoved);
        }
        if (_tmp == null) {
          _tmpRemoved = null;
        } else {
            // Reverses the insert encoding: 1 gives true and 0 gives false, while NULL stays null.
            _tmpRemoved = _tmp != 0;
        }
        _item = new Transaction(_tmpId,_tmpAddress,_tmpCompany,_tmpDate,_tmpSum,_tmpBonusesPaid,_tmpPaid,_tmpDescr,_tmpUser,_tmpCoupon,_tmpRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on normal return and on exception, so the cursor is closed and the query goes back to
      // Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no type converter classes, because every column maps to Long, Float, String or Boolean
   * through the inline conversions above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Transaction> getByUserAndAddress(final long userId, final long addressId) {
    // Two placeholders take the user id at index 1 and the address id at index 2, in that binding
    // order. For example (5, 12) returns the live transactions of user 5 at address 12.
    final String _sql = "SELECT * FROM transactions WHERE user = ? AND address = ? AND removed != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, addressId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookup and row mapping are the same as in getByUser; only the WHERE clause and its
      // bindings differ.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSum = CursorUtil.getColumnIndexOrThrow(_cursor, "sum");
      final int _cursorIndexOfBonusesPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses_paid");
      final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
      final int _cursorIndexOfDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Transaction _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getLong(_cursorIndexOfAddress);
        }
        final Long _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getLong(_cursorIndexOfCompany);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final Float _tmpSum;
        if (_cursor.isNull(_cursorIndexOfSum)) {
          _tmpSum = null;
        } else {
          _tmpSum = _cursor.getFloat(_cursorIndexOfSum);
        }
        final Long _tmpBonusesPaid;
        if (_cursor.isNull(_cursorIndexOfBonusesPaid)) {
          _tmpBonusesPaid = null;
        } else {
          _tmpBonusesPaid = _cursor.getLong(_cursorIndexOfBonusesPaid);
        }
        final Float _tmpPaid;
        if (_cursor.isNull(_cursorIndexOfPaid)) {
          _tmpPaid = null;
        } else {
          _tmpPaid = _cursor.getFloat(_cursorIndexOfPaid);
        }
        final String _tmpDescr;
        if (_cursor.isNull(_cursorIndexOfDescr)) {
          _tmpDescr = null;
        } else {
          _tmpDescr = _cursor.getString(_cursorIndexOfDescr);
        }
        final Long _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getLong(_cursorIndexOfUser);
        }
        final Long _tmpCoupon;
        if (_cursor.isNull(_cursorIndexOfCoupon)) {
          _tmpCoupon = null;
        } else {
          _tmpCoupon = _cursor.getLong(_cursorIndexOfCoupon);
        }
        final Boolean _tmpRemoved;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRemoved);
        }
        if (_tmp == null) {
          _tmpRemoved = null;
        } else {
          // Any nonzero stored value maps to true, and a NULL stays null.
          _tmpRemoved = _tmp != 0;
        }
        _item = new Transaction(_tmpId,_tmpAddress,_tmpCompany,_tmpDate,_tmpSum,_tmpBonusesPaid,_tmpPaid,_tmpDescr,_tmpUser,_tmpCoupon,_tmpRemoved);
        _result.add(_item);
      }
      // When no live row matches both the user and the address, the list comes back empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The ids in companyIds are matched against the company column, not the id column, within one
   * user's transactions that are not marked removed.
   */
  @Override
  public List<Transaction> getByIdsForUser(final List<Long> companyIds, final long userId) {
    // The SQL is built at call time because the IN list needs one placeholder per id. For example,
    // companyIds [7, 9] gives SELECT * FROM transactions WHERE user = ? AND company IN (?,?) AND
    // removed != 1.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM transactions WHERE user = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND company IN (");
    final int _inputSize = companyIds.size();
    // With an empty companyIds this writes IN (), which SQLite accepts and which matches no rows,
    // so the method returns an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND removed != 1");
    final String _sql = _stringBuilder.toString();
    // One argument for the user plus one per id; for [7, 9] that is 3, with userId at index 1, 7
    // at index 2 and 9 at index 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The company ids fill the IN placeholders after the user argument.
    _argIndex = 2;
    for (final Long _item : companyIds) {
      // A null id binds SQL NULL, which matches no company under IN, so it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Room throws if this blocking query is run inside a suspending transaction; all arguments are
    // bound before the check.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSum = CursorUtil.getColumnIndexOrThrow(_cursor, "sum");
      final int _cursorIndexOfBonusesPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses_paid");
      final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
      final int _cursorIndexOfDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      // Row mapping is the same as in getByUser; each returned row belongs to userId and has a
      // company from companyIds.
      final List<Transaction> _result = new ArrayList<Transaction>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Transaction _item_1;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getLong(_cursorIndexOfAddress);
        }
        final Long _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getLong(_cursorIndexOfCompany);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final Float _tmpSum;
        if (_cursor.isNull(_cursorIndexOfSum)) {
          _tmpSum = null;
        } else {
          // Read as float, so this has the same precision as getByUser, for example 12.5 reads as
          // 12.5f.
          _tmpSum = _cursor.getFloat(_cursorIndexOfSum);
        }
        final Long _tmpBonusesPaid;
        if (_cursor.isNull(_cursorIndexOfBonusesPaid)) {
          _tmpBonusesPaid = null;
        } else {
          _tmpBonusesPaid = _cursor.getLong(_cursorIndexOfBonusesPaid);
        }
        final Float _tmpPaid;
        if (_cursor.isNull(_cursorIndexOfPaid)) {
          _tmpPaid = null;
        } else {
          _tmpPaid = _cursor.getFloat(_cursorIndexOfPaid);
        }
        final String _tmpDescr;
        if (_cursor.isNull(_cursorIndexOfDescr)) {
          _tmpDescr = null;
        } else {
          _tmpDescr = _cursor.getString(_cursorIndexOfDescr);
        }
        final Long _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getLong(_cursorIndexOfUser);
        }
        final Long _tmpCoupon;
        if (_cursor.isNull(_cursorIndexOfCoupon)) {
          _tmpCoupon = null;
        } else {
          _tmpCoupon = _cursor.getLong(_cursorIndexOfCoupon);
        }
        final Boolean _tmpRemoved;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRemoved);
        }
        if (_tmp == null) {
          _tmpRemoved = null;
        } else {
          // 1 maps to true and 0 to false; a NULL stays null.
          _tmpRemoved = _tmp != 0;
        }
        _item_1 = new Transaction(_tmpId,_tmpAddress,_tmpCompany,_tmpDate,_tmpSum,_tmpBonusesPaid,_tmpPaid,_tmpDescr,_tmpUser,_tmpCoupon,_tmpRemoved);
        _result.add(_item_1);
      }
      // The list is empty when the user has no live transactions with any of the given companies.
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen here even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
