/*
 * Stores and reads rows of the user_coupons table through a Room database, mapping each row to a
 * UserCoupon with eleven nullable fields: long ids, a coupon_code string, several long columns
 * whose names end in _date, a price_bonuses long and two flags kept as 0/1 integers. The
 * constructor prepares an insert-or-replace adapter and a delete-all statement. The three reads
 * each bind their arguments to a pooled query, resolve column positions by name, turn rows into
 * UserCoupon objects and release the cursor and query in a finally block. getByUser and
 * getByCouponAndUser return lists that skip rows flagged removed, while getById returns at most
 * one row, removed or not, or null.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import android.database.Cursor;

import app.model.UserCoupon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each read blocks and returns its result directly on the calling thread.
 */
public final class UserCouponDaoImpl implements CouponUsageRepository {
  /**
   * Database that the insert adapter, the delete statement and every read in this class use.
   */
  private final RoomDatabase __db;

  /**
   * Binds one UserCoupon to the eleven placeholders in the same column order as the INSERT list;
   * changing either order without the other would put values in the wrong columns.
   */
  private final EntityInsertionAdapter<UserCoupon> __insertionAdapterOfUserCoupon;

  /**
   * Compiled DELETE with no WHERE clause, so running it clears all coupon rows, including ones
   * flagged removed.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserCouponDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserCoupon = new EntityInsertionAdapter<UserCoupon>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique constraint is deleted and this one
        // inserted, so a reinsert overwrites all eleven columns rather than failing.
        return "INSERT OR REPLACE INTO `user_coupons` (`id`,`user`,`coupon`,`coupon_code`,`received_date`,`begin_date`,`end_date`,`price_bonuses`,`used`,`used_date`,`removed`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final UserCoupon value) {
        // A null field goes to bindNull with only its position, while a set field also passes its value.
        // Each of the eleven fields follows this pattern.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUser() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUser());
        }
        if (value.getCoupon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCoupon());
        }
        if (value.getCouponCode() == null) {
          stmt.bindNull(4);
        } else {
          // coupon_code is the only text column, so it binds with bindString; every other non-flag
          // field binds as a long.
          stmt.bindString(4, value.getCouponCode());
        }
        if (value.getReceivedDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getReceivedDate());
        }
        if (value.getBeginDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getBeginDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getEndDate());
        }
        if (value.getPriceBonuses() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getPriceBonuses());
        }
        // Booleans are stored as 0/1 integers
        final Integer _tmp;
        // used and removed each get their own temporary so both flags can be converted in one
        // method: true binds 1, false binds 0 and null binds NULL.
        if (value.getUsed() == null) {
          _tmp = null;
        } else {
          _tmp = value.getUsed() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        // used_date is bound independently of used, so a row can be written with used false and a
        // used_date, or with used true and no used_date.
        if (value.getUsedDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getUsedDate());
        }
        final Integer _tmp_1;
        if (value.getRemoved() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getRemoved() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from user_coupons";
      }
    };
  }

  /**
   * Room reads this to learn which type converters the DAO needs; none are listed because each
   * field maps straight to a long, a string or a 0/1 integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<UserCoupon> getByUser(final long userId) {
    // Matches rows for one user and drops rows whose removed is 1 or NULL, since NULL != 1 is not
    // true in SQL; there is no ORDER BY, so the order of the list is not fixed.
    final String sql = "SELECT * FROM user_coupons WHERE user = ? AND removed != 1";
    // Pooled query with one argument slot, bound at position 1 and returned to the pool in the
    // finally block.
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Throws if called from inside a suspending transaction, where this blocking read is not
    // allowed.
    this.__db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All eleven column positions are resolved once by name before any row is read; a missing
      // column throws right away.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon");
      final int _cursorIndexOfCouponCode = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_code");
      final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "received_date");
      final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfPriceBonuses = CursorUtil.getColumnIndexOrThrow(_cursor, "price_bonuses");
      final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
      final int _cursorIndexOfUsedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "used_date");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      // Presized from the row count; no matching rows give an empty list, not null.
      final List<UserCoupon> _result = new ArrayList<UserCoupon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserCoupon _item;
        final Long _tmpId;
        // Each column is checked with isNull before reading so that SQL NULL becomes a null field
        // instead of a default number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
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
        final String _tmpCouponCode;
        if (_cursor.isNull(_cursorIndexOfCouponCode)) {
          _tmpCouponCode = null;
        } else {
          // Read with getString because coupon_code is bound as text on insert.
          _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode);
        }
        final Long _tmpReceivedDate;
        if (_cursor.isNull(_cursorIndexOfReceivedDate)) {
          _tmpReceivedDate = null;
        } else {
          _tmpReceivedDate = _cursor.getLong(_cursorIndexOfReceivedDate);
        }
        final Long _tmpBeginDate;
        if (_cursor.isNull(_cursorIndexOfBeginDate)) {
          _tmpBeginDate = null;
        } else {
          _tmpBeginDate = _cursor.getLong(_cursorIndexOfBeginDate);
        }
        final Long _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        }
        final Long _tmpPriceBonuses;
        if (_cursor.isNull(_cursorIndexOfPriceBonuses)) {
          _tmpPriceBonuses = null;
        } else {
          _tmpPriceBonuses = _cursor.getLong(_cursorIndexOfPriceBonuses);
        }
        final Boolean _tmpUsed;
        final Integer _tmp;
        // Flags are read as int and compared to 0: stored 1 gives true, 0 gives false, any other
        // nonzero value also gives true, and NULL stays null.
        if (_cursor.isNull(_cursorIndexOfUsed)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfUsed);
        }
        if (_tmp == null) {
          _tmpUsed = null;
        } else {
          _tmpUsed = _tmp != 0;
        }
        final Long _tmpUsedDate;
        if (_cursor.isNull(_cursorIndexOfUsedDate)) {
          _tmpUsedDate = null;
        } else {
          _tmpUsedDate = _cursor.getLong(_cursorIndexOfUsedDate);
        }
        final Boolean _tmpRemoved;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
        }
        if (_tmp_1 == null) {
          _tmpRemoved = null;
        } else {
          _tmpRemoved = _tmp_1 != 0;
        }
        // Constructor arguments follow the same eleven-column order as the INSERT list and the
        // binding above.
        _item = new UserCoupon(_tmpId,_tmpUser,_tmpCoupon,_tmpCouponCode,_tmpReceivedDate,_tmpBeginDate,_tmpEndDate,_tmpPriceBonuses,_tmpUsed,_tmpUsedDate,_tmpRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen even when a lookup or conversion
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserCoupon getById(final long id) {
    // Looks up by id alone, without the removed filter the list queries use, so a coupon flagged
    // removed is still returned; LIMIT 1 keeps at most one row.
    final String sql = "SELECT * FROM user_coupons WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon");
      final int _cursorIndexOfCouponCode = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_code");
      final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "received_date");
      final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfPriceBonuses = CursorUtil.getColumnIndexOrThrow(_cursor, "price_bonuses");
      final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
      final int _cursorIndexOfUsedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "used_date");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final UserCoupon _result;
      // Only the first row is converted; if nothing matches, moveToFirst fails and the method
      // returns null, which callers have to handle.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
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
        final String _tmpCouponCode;
        if (_cursor.isNull(_cursorIndexOfCouponCode)) {
          _tmpCouponCode = null;
        } else {
          _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode);
        }
        final Long _tmpReceivedDate;
        if (_cursor.isNull(_cursorIndexOfReceivedDate)) {
          _tmpReceivedDate = null;
        } else {
          _tmpReceivedDate = _cursor.getLong(_cursorIndexOfReceivedDate);
        }
        final Long _tmpBeginDate;
        if (_cursor.isNull(_cursorIndexOfBeginDate)) {
          _tmpBeginDate = null;
        } else {
          _tmpBeginDate = _cursor.getLong(_cursorIndexOfBeginDate);
        }
        final Long _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        }
        final Long _tmpPriceBonuses;
        if (_cursor.isNull(_cursorIndexOfPriceBonuses)) {
          _tmpPriceBonuses = null;
        } else {
          _tmpPriceBonuses = _cursor.getLong(_cursorIndexOfPriceBonuses);
        }
        final Boolean _tmpUsed;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfUsed)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfUsed);
        }
        if (_tmp == null) {
          _tmpUsed = null;
        } else {
          _tmpUsed = _tmp != 0;
        }
        final Long _tmpUsedDate;
        if (_cursor.isNull(_cursorIndexOfUsedDate)) {
          _tmpUsedDate = null;
        } else {
          _tmpUsedDate = _cursor.getLong(_cursorIndexOfUsedDate);
        }
        final Boolean _tmpRemoved;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
        }
        if (_tmp_1 == null) {
          _tmpRemoved = null;
        } else {
          _tmpRemoved = _tmp_1 != 0;
        }
        _result = new UserCoupon(_tmpId,_tmpUser,_tmpCoupon,_tmpCouponCode,_tmpReceivedDate,_tmpBeginDate,_tmpEndDate,_tmpPriceBonuses,_tmpUsed,_tmpUsedDate,_tmpRemoved);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserCoupon> getByCouponAndUser(final long userId, final long couponId) {
    // Both user and coupon must match and removed must not be 1; a list is returned because
    // nothing in this query limits the match to one row.
    final String sql = "SELECT * FROM user_coupons WHERE user = ? AND coupon = ? AND removed != 1";
    // Two slots are acquired: userId binds to position 1 and couponId to position 2, in the order
    // the placeholders appear in the SQL; swapping them would search for the user id in the coupon
    // column.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, couponId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon");
      final int _cursorIndexOfCouponCode = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon_code");
      final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "received_date");
      final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfPriceBonuses = CursorUtil.getColumnIndexOrThrow(_cursor, "price_bonuses");
      final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
      final int _cursorIndexOfUsedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "used_date");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final List<UserCoupon> _result = new ArrayList<UserCoupon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserCoupon _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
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
        final String _tmpCouponCode;
        if (_cursor.isNull(_cursorIndexOfCouponCode)) {
          _tmpCouponCode = null;
        } else {
          _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode);
        }
        final Long _tmpReceivedDate;
        if (_cursor.isNull(_cursorIndexOfReceivedDate)) {
          _tmpReceivedDate = null;
        } else {
          _tmpReceivedDate = _cursor.getLong(_cursorIndexOfReceivedDate);
        }
        final Long _tmpBeginDate;
        if (_cursor.isNull(_cursorIndexOfBeginDate)) {
          _tmpBeginDate = null;
        } else {
          _tmpBeginDate = _cursor.getLong(_cursorIndexOfBeginDate);
        }
        final Long _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        }
        final Long _tmpPriceBonuses;
        if (_cursor.isNull(_cursorIndexOfPriceBonuses)) {
          _tmpPriceBonuses = null;
        } else {
          _tmpPriceBonuses = _cursor.getLong(_cursorIndexOfPriceBonuses);
        }
        final Boolean _tmpUsed;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfUsed)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfUsed);
        }
        if (_tmp == null) {
          _tmpUsed = null;
        } else {
          _tmpUsed = _tmp != 0;
        }
        final Long _tmpUsedDate;
        if (_cursor.isNull(_cursorIndexOfUsedDate)) {
          _tmpUsedDate = null;
        } else {
          _tmpUsedDate = _cursor.getLong(_cursorIndexOfUsedDate);
        }
        final Boolean _tmpRemoved;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
        }
        if (_tmp_1 == null) {
          _tmpRemoved = null;
        } else {
          _tmpRemoved = _tmp_1 != 0;
        }
        _item = new UserCoupon(_tmpId,_tmpUser,_tmpCoupon,_tmpCouponCode,_tmpReceivedDate,_tmpBeginDate,_tmpEndDate,_tmpPriceBonuses,_tmpUsed,_tmpUsedDate,_tmpRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      // As in the other reads, cleanup runs in finally so the pooled query goes back to the pool
      // even when reading fails.
      _cursor.close();
      _statement.release();
    }
  }
}
