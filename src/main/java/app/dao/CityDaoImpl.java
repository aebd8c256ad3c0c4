/*
 * Runs a single query on the cities table and maps its first row into a City, taking a pooled
 * statement and a cursor for each call and releasing both.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.City;

import java.util.Collections;
import java.util.List;

/**
 * Room data access for the cities table.
 */
public final class CityDaoImpl implements TagRepository {
  private final RoomDatabase __db;

  public CityDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * No type converters are needed; every column is read as a plain number or string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * The first non-removed city with exactly this name, or null.
   */
  @Override
  public City getByName(final String name) {
    // removed != 1 is not true for NULL, so rows whose removed is NULL are left out too.
    final String _sql = "SELECT * FROM cities WHERE name = ? AND removed != 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An unmatched name returns null before any column index is looked up.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _latitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _longitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _removed = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      // Nullable columns become null fields; removed maps any nonzero integer to true.
      return new City(
          _cursor.isNull(_id) ? null : _cursor.getLong(_id),
          _cursor.isNull(_name) ? null : _cursor.getString(_name),
          _cursor.isNull(_latitude) ? null : _cursor.getDouble(_latitude),
          _cursor.isNull(_longitude) ? null : _cursor.getDouble(_longitude),
          _cursor.isNull(_removed) ? null : _cursor.getInt(_removed) != 0);
    } finally {
      // Runs on every path, including the early null return, so the cursor is closed and the
      // statement goes back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }
}
