/*
 * Reads stories from the stories table through Room in two ways: the children of one parent story
 * in ascending sort order, and a limited number of top-level stories in descending sort order.
 * Both skip rows whose removed flag is 1 or NULL, then map each row into a Story through one
 * shared column layout. The instance holds only the database. Each call acquires a pooled
 * statement, queries on the calling thread and releases the statement in finally.
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;
import ru.norradex.android.domain.model.Story;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class StoryDaoImpl implements StoryRepository {
  private final RoomDatabase __db;

  public StoryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Room reads this to find the type converters the DAO needs; it needs none, so the list is empty
   * and immutable.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Story> getByUser(final long parent) {
    // ASC puts rows with NULL sort first, because SQLite orders NULL below any number. A parent of
    // 0 matches stories that store 0, never those with NULL parent_story, since == never matches
    // NULL.
    final String _sql = "SELECT * FROM stories WHERE removed != 1 AND parent_story == ? ORDER BY sort ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parent);
    // Throws when called from inside a suspending Room transaction; the query blocks the caller.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name, so SELECT * maps correctly whatever the table's column
      // order, and a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentStory = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_story");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfSystemData = CursorUtil.getColumnIndexOrThrow(_cursor, "system_data");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final List<Story> _result = new ArrayList<Story>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Story _item;
        // id is read as a primitive long with no isNull check, unlike the other columns, which
        // keep NULL as null.
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpParentStory;
        if (_cursor.isNull(_cursorIndexOfParentStory)) {
          _tmpParentStory = null;
        } else {
          _tmpParentStory = _cursor.getLong(_cursorIndexOfParentStory);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final Long _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getLong(_cursorIndexOfPhoto);
        }
        // system_data is passed through as a raw string and is not parsed here.
        final String _tmpSystemData;
        if (_cursor.isNull(_cursorIndexOfSystemData)) {
          _tmpSystemData = null;
        } else {
          _tmpSystemData = _cursor.getString(_cursorIndexOfSystemData);
        }
        final Long _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getLong(_cursorIndexOfSort);
        }
        final Boolean _tmpRemoved;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRemoved);
        }
        // NULL maps to null and any nonzero value to true; after the filter, a returned row is
        // false for 0 and true for other values like 2.
        _tmpRemoved = _tmp == null ? null : _tmp != 0;
        // Arguments follow the order id, parent_story, title, date, photo, system_data, sort,
        // removed.
        _item = new Story(_tmpId,_tmpParentStory,_tmpTitle,_tmpDate,_tmpPhoto,_tmpSystemData,_tmpSort,_tmpRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Story> getRecent(final int count) {
    // Top-level means parent_story is NULL or 0, and DESC puts NULL sort last. With count 5 and
    // top-level sorts 1 to 8, rows with sort 8, 7, 6, 5 and 4 come back in that order.
    final String _sql = "SELECT * FROM stories WHERE removed != 1 AND (parent_story IS NULL OR parent_story == 0) ORDER BY sort DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // count is bound as a long; SQLite returns no rows for LIMIT 0 and treats a negative limit as
    // no limit.
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentStory = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_story");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfSystemData = CursorUtil.getColumnIndexOrThrow(_cursor, "system_data");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      // Pre-sized from the row count, which is at most count when count is positive, so an empty
      // result gives an empty list.
      final List<Story> _result = new ArrayList<Story>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Story _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpParentStory;
        if (_cursor.isNull(_cursorIndexOfParentStory)) {
          _tmpParentStory = null;
        } else {
          _tmpParentStory = _cursor.getLong(_cursorIndexOfParentStory);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final Long _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getLong(_cursorIndexOfPhoto);
        }
        final String _tmpSystemData;
        if (_cursor.isNull(_cursorIndexOfSystemData)) {
          _tmpSystemData = null;
        } else {
          _tmpSystemData = _cursor.getString(_cursorIndexOfSystemData);
        }
        final Long _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getLong(_cursorIndexOfSort);
        }
        final Boolean _tmpRemoved;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRemoved);
        }
        _tmpRemoved = _tmp == null ? null : _tmp != 0;
        _item = new Story(_tmpId,_tmpParentStory,_tmpTitle,_tmpDate,_tmpPhoto,_tmpSystemData,_tmpSort,_tmpRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
