/*
 * Persists and reads gift release records in the gifts_release table of a Room database. The
 * constructor sets up an upsert adapter that binds nine GiftRelease fields to positional
 * placeholders, storing the Boolean removed flag as 0, 1 or NULL. It also sets up a shared
 * statement that deletes every row. getByUser returns the non-removed releases of one user as a
 * list, while getById returns a single row by id, or null, without looking at the removed flag.
 * Both queries borrow a pooled RoomSQLiteQuery, read the cursor by column name, and close the
 * cursor and release the statement in finally.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.GiftRelease;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements PaymentRepository over gifts_release; it keeps no state besides the database and its
 * two prepared statements.
 */
public final class GiftReleaseDaoImpl implements PaymentRepository {
  private final RoomDatabase database;

  /**
   * Compiled upsert reused for every GiftRelease written through it.
   */
  private final EntityInsertionAdapter<GiftRelease> insertAdapter;

  /**
   * Shared statement that empties gifts_release when executed.
   */
  private final SharedSQLiteStatement deleteAdapter;

  public GiftReleaseDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<GiftRelease>(database) {
      @Override
      public String createQuery() {
        // Nine columns and nine placeholders; the bind order below has to match this list position
        // for position.
        return "INSERT OR REPLACE INTO `gifts_release` (`id`,`gift`,`address`,`user`,`reservation_begin_date`,`reservation_end_date`,`released_date`,`gift_price_coins`,`removed`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final GiftRelease entity) {
        // Each nullable Long is bound as SQL NULL when absent, since unboxing null for bindLong
        // would throw.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getGift() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getGift());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getAddress());
        }
        if (entity.getUser() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getUser());
        }
        // The three date fields are stored as plain integers; no conversion happens here, so
        // whatever Long the entity holds is written unchanged.
        if (entity.getReservationBeginDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getReservationBeginDate());
        }
        if (entity.getReservationEndDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getReservationEndDate());
        }
        if (entity.getReleasedDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getReleasedDate());
        }
        // Stored as an integer, so fractional amounts cannot be represented in this column.
        if (entity.getGiftPriceCoins() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getGiftPriceCoins());
        }
        // Booleans are stored as 0/1
        final Integer _tmp;
        // Three-state mapping: true becomes 1, false 0, and null stays NULL.
        if (entity.getRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Deletes all rows, ignoring the removed flag.
        final String query = "DELETE from gifts_release";
        return query;
      }
    };
  }

  /**
   * Empty because every column maps directly to Long or Boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<GiftRelease> getByUser(final long userID) {
    // Matches rows of one user whose removed is not 1; a NULL removed also fails the test, because
    // NULL != 1 is not true in SQL. There is no ORDER BY, so row order is not defined.
    final String _sql = "SELECT * FROM gifts_release WHERE user = ? AND removed != 1";
    // Pooled query object for one argument; it goes back to the pool through release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userID);
    // Room's guard against running this blocking query inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are found by name, so the mapping does not depend on table column order; a missing
      // column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGift = CursorUtil.getColumnIndexOrThrow(_cursor, "gift");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfReservationBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_begin_date");
      final int _cursorIndexOfReservationEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_end_date");
      final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "released_date");
      final int _cursorIndexOfGiftPriceCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_price_coins");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      // Presized to the row count; no matches gives an empty list, not null.
      final List<GiftRelease> _result = new ArrayList<GiftRelease>(_cursor.getCount());
      // Each row is mapped independently: a NULL column becomes a null field, and any other value
      // is read as a long.
      while (_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item = null;
        } else {
          _item = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _item_1;
        if (_cursor.isNull(_cursorIndexOfGift)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getLong(_cursorIndexOfGift);
        }
        final Long _item_2;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _item_2 = null;
        } else {
          _item_2 = _cursor.getLong(_cursorIndexOfAddress);
        }
        final Long _item_3;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _item_3 = null;
        } else {
          _item_3 = _cursor.getLong(_cursorIndexOfUser);
        }
        final Long _item_4;
        // Dates and the coin price are read back as raw longs exactly as written by the adapter.
        if (_cursor.isNull(_cursorIndexOfReservationBeginDate)) {
          _item_4 = null;
        } else {
          _item_4 = _cursor.getLong(_cursorIndexOfReservationBeginDate);
        }
        final Long _item_5;
        if (_cursor.isNull(_cursorIndexOfReservationEndDate)) {
          _item_5 = null;
        } else {
          _item_5 = _cursor.getLong(_cursorIndexOfReservationEndDate);
        }
        final Long _item_6;
        if (_cursor.isNull(_cursorIndexOfReleasedDate)) {
          _item_6 = null;
        } else {
          _item_6 = _cursor.getLong(_cursorIndexOfReleasedDate);
        }
        final Long _item_7;
        if (_cursor.isNull(_cursorIndexOfGiftPriceCoins)) {
          _item_7 = null;
        } else {
          _item_7 = _cursor.getLong(_cursorIndexOfGiftPriceCoins);
        }
        // The flag goes through an Integer first, so NULL can be kept separate from 0.
        final Boolean _item_8;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRemoved);
        }
        if (_tmp == null) {
          _item_8 = null;
        } else {
          // Any non-zero stored value counts as removed, so 1 or 2 give true and 0 gives false.
          _item_8 = _tmp != 0;
        }
        // Arguments follow the column order id, gift, address, user, begin, end, released, price,
        // removed.
        _result.add(new GiftRelease(_item,_item_1,_item_2,_item_3,_item_4,_item_5,_item_6,_item_7,_item_8));
      }
      return _result;
    } finally {
      // Runs on success and on exception, closing the cursor before handing the statement back to
      // the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GiftRelease getById(final long giftReleaseID) {
    // LIMIT 1 caps the cursor at one row; unlike getByUser there is no removed filter, so a
    // removed release is still returned.
    final String _sql = "SELECT * FROM gifts_release WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, giftReleaseID);
    database.assertNotSuspendingTransaction();
    // The null argument means the query runs without a cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGift = CursorUtil.getColumnIndexOrThrow(_cursor, "gift");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfReservationBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_begin_date");
      final int _cursorIndexOfReservationEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_end_date");
      final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "released_date");
      final int _cursorIndexOfGiftPriceCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_price_coins");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final GiftRelease _result;
      // moveToFirst returns false on an empty cursor, which sends control to the null result
      // below.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpGift;
        if (_cursor.isNull(_cursorIndexOfGift)) {
          _tmpGift = null;
        } else {
          _tmpGift = _cursor.getLong(_cursorIndexOfGift);
        }
        final Long _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getLong(_cursorIndexOfAddress);
        }
        final Long _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getLong(_cursorIndexOfUser);
        }
        final Long _tmpReservationBeginDate;
        if (_cursor.isNull(_cursorIndexOfReservationBeginDate)) {
          _tmpReservationBeginDate = null;
        } else {
          _tmpReservationBeginDate = _cursor.getLong(_cursorIndexOfReservationBeginDate);
        }
        final Long _tmpReservationEndDate;
        if (_cursor.isNull(_cursorIndexOfReservationEndDate)) {
          _tmpReservationEndDate = null;
        } else {
          _tmpReservationEndDate = _cursor.getLong(_cursorIndexOfReservationEndDate);
        }
        final Long _tmpReleasedDate;
        if (_cursor.isNull(_cursorIndexOfReleasedDate)) {
          _tmpReleasedDate = null;
        } else {
          _tmpReleasedDate = _cursor.getLong(_cursorIndexOfReleasedDate);
        }
        final Long _tmpGiftPriceCoins;
        if (_cursor.isNull(_cursorIndexOfGiftPriceCoins)) {
          _tmpGiftPriceCoins = null;
        } else {
          _tmpGiftPriceCoins = _cursor.getLong(_cursorIndexOfGiftPriceCoins);
        }
        final Boolean _tmpRemoved;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRemoved);
        }
        // Same three-state read as getByUser: NULL gives null, 0 gives false, and any other value
        // gives true.
        if (_tmp == null) {
          _tmpRemoved = null;
        } else {
          _tmpRemoved = _tmp != 0;
        }
        // Field order matches getByUser's mapping; the two must be kept in step if columns change.
        _result = new GiftRelease(_tmpId,_tmpGift,_tmpAddress,_tmpUser,_tmpReservationBeginDate,_tmpReservationEndDate,_tmpReleasedDate,_tmpGiftPriceCoins,_tmpRemoved);
      } else {
        // An unknown id yields null, so callers have to check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and pooled statement are freed even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
