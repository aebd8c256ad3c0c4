/*
 * Loads user statuses from user_statuses through Room, on the calling thread. Both lookups build a
 * pooled query and pass it to __list, which maps rows to UserStatus and keeps NULL columns as
 * nulls. getById takes the first row, or null when there is none.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.UserStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the user_statuses table.
 */
public final class UserStatusDaoImpl implements LabelRepository {
  private final RoomDatabase __db;

  public UserStatusDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * The status with this id, removed or not; null when there is none.
   */
  @Override
  public UserStatus getById(final long id) {
    // Unlike getAll, this lookup has no removed filter, so the id of a removed status still
    // returns that status, with removed true.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_statuses WHERE id = ? LIMIT 1", 1);
    _statement.bindLong(1, id);
    final List<UserStatus> _result = __list(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<UserStatus> getAll() {
    // There are no arguments to bind, hence the 0. Rows whose removed is NULL fail removed != 1
    // and are left out along with the removed ones.
    return __list(RoomSQLiteQuery.acquire("SELECT * FROM user_statuses WHERE removed != 1", 0));
  }

  private List<UserStatus> __list(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved by name once per query and throw when the table lacks a
      // column, before any row is read.
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _alias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _minBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "min_bonus");
      final int _fontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "font_color");
      final int _removed = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final List<UserStatus> _result = new ArrayList<UserStatus>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new UserStatus(
            _cursor.isNull(_id) ? null : _cursor.getLong(_id),
            _cursor.isNull(_name) ? null : _cursor.getString(_name),
            _cursor.isNull(_alias) ? null : _cursor.getString(_alias),
            _cursor.isNull(_minBonus) ? null : _cursor.getLong(_minBonus),
            _cursor.isNull(_fontColor) ? null : _cursor.getString(_fontColor),
            _cursor.isNull(_removed) ? null : _cursor.getInt(_removed) != 0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
