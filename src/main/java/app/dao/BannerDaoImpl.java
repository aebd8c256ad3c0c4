/*
 * Reads the one banner configuration row from the banner_system table of a Room database and maps
 * its nullable SQLite columns into the boxed fields of a Banner. getConfig takes a pooled query
 * and opens a cursor on it. It maps the first row if one exists, then closes the cursor and
 * releases the query in a finally block, so both are freed whether mapping returns or throws. The
 * constructor also builds a shared statement that deletes every row of the table.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.Banner;

import java.util.Collections;
import java.util.List;

public final class BannerDaoImpl implements ConfigProvider {
  private final RoomDatabase __db;

  /**
   * Holds a reusable statement that deletes every row of banner_system; SharedSQLiteStatement lets
   * one compiled statement serve repeated calls.
   */
  private final SharedSQLiteStatement __deleteAllStatement;

  public BannerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from banner_system";
        return _query;
      }
    };
  }

  @Override
  public Banner getConfig() {
    // The removed != 1 test also drops rows whose removed is NULL, because a comparison with NULL
    // is not true in SQL. When several rows qualify, the query does not fix which one LIMIT 1
    // returns.
    final String _sql = "SELECT * FROM banner_system WHERE removed != 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSecondsBeforeHide = CursorUtil.getColumnIndexOrThrow(_cursor, "seconds_before_hide");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final int _cursorIndexOfDailyShowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_show_count");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final Banner _result;
      // An empty table, or one where every row fails the removed filter, makes getConfig return
      // null, so callers have to handle a missing config.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpSecondsBeforeHide;
        if (_cursor.isNull(_cursorIndexOfSecondsBeforeHide)) {
          _tmpSecondsBeforeHide = null;
        } else {
          _tmpSecondsBeforeHide = _cursor.getLong(_cursorIndexOfSecondsBeforeHide);
        }
        final Long _tmpBanner;
        if (_cursor.isNull(_cursorIndexOfBanner)) {
          _tmpBanner = null;
        } else {
          _tmpBanner = _cursor.getLong(_cursorIndexOfBanner);
        }
        final Long _tmpDailyShowCount;
        if (_cursor.isNull(_cursorIndexOfDailyShowCount)) {
          _tmpDailyShowCount = null;
        } else {
          _tmpDailyShowCount = _cursor.getLong(_cursorIndexOfDailyShowCount);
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
          // Any nonzero integer maps to true and 0 maps to false; a NULL column stays null instead
          // of defaulting to false.
          _tmpRemoved = _tmp != 0;
        }
        _result = new Banner(_tmpId,_tmpSecondsBeforeHide,_tmpBanner,_tmpDailyShowCount,_tmpRemoved);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on return and on exception, so the cursor is closed and the query goes back to Room's
      // pool in both cases.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no type converter classes, because every column here is turned into a Long or Boolean
   * inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
