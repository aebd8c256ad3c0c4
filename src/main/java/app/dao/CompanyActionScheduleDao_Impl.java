/*
 * Reads the rows of company_actions_schedule that are not marked removed and turns them into
 * CompanyActionsSchedule objects. It also keeps a reusable statement that deletes the whole table.
 * The one query binds a single long and runs on the caller's thread. It maps each row with
 * null-aware conversions for four long columns and two flags stored as integers. The cursor is
 * closed and the pooled query released in a finally block.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.CompanyActionsSchedule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CompanyActionScheduleDao_Impl implements SessionRepository {
  /**
   * Database that the delete statement is built against and that the query runs on.
   */
  private final RoomDatabase db;

  /**
   * DELETE with no WHERE clause, so running it empties company_actions_schedule entirely.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CompanyActionScheduleDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from company_actions_schedule";
        return _query;
      }
    };
  }

  /**
   * Reports that no type converter classes are needed; the dates are plain longs and the flags are
   * integers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Matches the argument against the action column and keeps rows whose removed is anything but 1.
   * A NULL removed is excluded too, since NULL != 1 is not true in SQL. If nothing matches, the
   * result is an empty empty list.
   */
  @Override
  public List<CompanyActionsSchedule> getByUser(final long user) {
    final String _sql = "SELECT * FROM company_actions_schedule WHERE `action` = ? AND removed != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user);
    // Room's check that this blocking query is not being made inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // All six positions are resolved by name before the loop; a missing column throws instead of
      // mapping the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      // begin_date and end_date are read as raw longs, with no date conversion applied here.
      final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfActionOff = CursorUtil.getColumnIndexOrThrow(_cursor, "action_off");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final List<CompanyActionsSchedule> _result = new ArrayList<CompanyActionsSchedule>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompanyActionsSchedule _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getLong(_cursorIndexOfAction);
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
        final Boolean _tmpActionOff;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActionOff)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActionOff);
        }
        // action_off decodes nonzero as true, 0 as false and NULL as null. For example, a stored 1
        // gives true.
        _tmpActionOff = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpRemoved;
        // A second temporary keeps the removed decoding separate from the action_off one above it.
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
        }
        _tmpRemoved = _tmp_1 == null ? null : _tmp_1 != 0;
        _item = new CompanyActionsSchedule(_tmpId,_tmpAction,_tmpBeginDate,_tmpEndDate,_tmpActionOff,_tmpRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
