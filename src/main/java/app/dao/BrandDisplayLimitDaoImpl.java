/*
 * Reads one brand's display limit from brands_addresses_main_page_display_limits through a Room
 * database, returning null when there is no usable value.
 */
package app.dao;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

/**
 * Дао для получения лимита отображения адресов бренда на главной странице
 */
public final class BrandDisplayLimitDaoImpl implements BrandIdLookup {
  private final RoomDatabase __db;

  public BrandDisplayLimitDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Integer findIdByBrand(final long brand) {
    // Only rows whose removed is not 1 qualify, and a row with removed NULL is skipped too,
    // because NULL != 1 is not true in SQL.
    final String _sql = "SELECT display_limit FROM brands_addresses_main_page_display_limits WHERE removed != 1 AND brand == ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, brand);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // Null comes back both when no row matches and when the matching row's display_limit is
      // NULL, so callers cannot tell the two cases apart.
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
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
