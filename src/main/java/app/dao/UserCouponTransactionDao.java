/*
 * Stores and looks up links between a user coupon and a transaction in the
 * user_coupons_transactions table through Room. An insertion adapter writes the four columns with
 * INSERT OR REPLACE and encodes removed as 1, 0 or NULL, and a shared DELETE statement clears the
 * table. getByTransactionId runs a blocking query for one transaction id and turns at most one
 * matching row into a UserCouponTransaction, or returns null when no row matches.
 */
package app.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import app.model.UserCouponTransaction;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

public final class UserCouponTransactionDao implements TransactionLookup {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserCouponTransaction> __insertionAdapterOfUserCouponTransaction;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserCouponTransactionDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserCouponTransaction = new EntityInsertionAdapter<UserCouponTransaction>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_coupons_transactions` (`id`,`user_coupon`,`transaction_id`,`removed`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserCouponTransaction value) {
        // id is bound directly with no null branch, unlike the other three columns, which bind
        // NULL when their value is null.
        statement.bindLong(1, value.getId());
        if (value.getUserCoupon() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getUserCoupon());
        }
        if (value.getTransactionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getTransactionId());
        }
        // true is stored as 1 and false as 0, which matches the removed != 1 filter used when
        // reading.
        final Integer _tmp;
        if (value.getRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from user_coupons_transactions";
        return _query;
      }
    };
  }

  // No type converters are needed by this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public UserCouponTransaction getByTransactionId(long transactionId) {
    // Rows with removed 1 or NULL are skipped, since NULL != 1 is not true in SQL.
    final String _sql = "SELECT * FROM user_coupons_transactions WHERE `transaction_id` = ? AND removed != 1";
    // Pooled one-argument query, released in finally together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, transactionId);
    // Throws if called inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "user_coupon");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final UserCouponTransaction _result;
      // Only the first row is read; with several matches the query has no ORDER BY, so which one
      // is returned is up to SQLite, and no match gives null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        // Read without an isNull check into a primitive long, matching the model's non-null id
        // parameter.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpUserCoupon;
        if (_cursor.isNull(_cursorIndexOfUserCoupon)) {
          _tmpUserCoupon = null;
        } else {
          _tmpUserCoupon = _cursor.getLong(_cursorIndexOfUserCoupon);
        }
        final Long _tmpTransactionId;
        if (_cursor.isNull(_cursorIndexOfTransactionId)) {
          _tmpTransactionId = null;
        } else {
          _tmpTransactionId = _cursor.getLong(_cursorIndexOfTransactionId);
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
          // Any non-zero integer reads back as true.
          _tmpRemoved = _tmp != 0;
        }
        _result = new UserCouponTransaction(_tmpId,_tmpUserCoupon,_tmpTransactionId,_tmpRemoved);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
