/*
 * Reads company_actions rows into CompanyAction objects. Each public method only builds a
 * statement, either through acquire with one bound id or alias, or through __in for id lists, and
 * hands it to __list, which runs it, maps every row and releases the statement and cursor.
 * observeAll wraps the same mapping in a Flowable that Room reruns when the table changes.
 * Single-row lookups take the first element of the mapped list, or null when it is empty.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.model.CompanyAction;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the company_actions table (promotions of a brand or of one company).
 */
public final class CompanyActionDaoImpl implements ProfileRepository {
  private final RoomDatabase __db;

  public CompanyActionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * No type converters are needed; every column is read as a plain number or string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * The action with this id, removed or not, or null.
   */
  @Override
  public CompanyAction getById(final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM company_actions WHERE id = ? LIMIT 1", 1);
    _statement.bindLong(1, id);
    // LIMIT 1 keeps the list to at most one action.
    final List<CompanyAction> _result = __list(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  /**
   * The non-removed actions of the brand with this id.
   */
  @Override
  public List<CompanyAction> getByUser(final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM company_actions WHERE brand = ? AND removed != 1", 1);
    _statement.bindLong(1, id);
    return __list(_statement);
  }

  /**
   * Matches the alias exactly, removed or not, and returns null when none matches.
   */
  @Override
  public CompanyAction getByAlias(final String alias) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM company_actions WHERE alias = ? LIMIT 1", 1);
    _statement.bindString(1, alias);
    final List<CompanyAction> _result = __list(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  /**
   * Matches the action's own id, whereas getByIdsSorted matches the company column.
   */
  @Override
  public List<CompanyAction> getByIds(final List<Long> ids) {
    return __list(__in("SELECT * FROM company_actions WHERE id IN (", ") AND removed != 1", ids));
  }

  /**
   * Re-emits on every change of company_actions: the shown, dated actions.
   */
  @Override
  public Flowable<List<CompanyAction>> observeAll() {
    // false runs the query outside a transaction; only changes to company_actions trigger a rerun.
    // Rows with show_begin_date 0 or NULL are left out.
    return RxRoom.createFlowable(__db, false, new String[] {"company_actions"}, new Callable<List<CompanyAction>>() {
      @Override
      public List<CompanyAction> call() {
        return __list(RoomSQLiteQuery.acquire("SELECT * from company_actions WHERE (show_begin_date != 0 AND show_begin_date IS NOT NULL) AND removed != 1", 0));
      }
    });
  }

  /**
   * The non-removed actions of the companies with these ids, earliest start first.
   */
  @Override
  public List<CompanyAction> getByIdsSorted(final List<Long> ids) {
    // SQLite sorts NULL begin_date first in ascending order, and ties keep no defined order.
    return __list(__in("SELECT * FROM company_actions WHERE company IN (", ") AND removed != 1 ORDER BY begin_date ASC", ids));
  }

  @Override
  public List<CompanyAction> getAll() {
    // Every non-removed action, dated or not; removed != 1 also leaves out rows whose removed is
    // NULL.
    return __list(RoomSQLiteQuery.acquire("SELECT * from company_actions WHERE removed != 1", 0));
  }

  /**
   * Builds the IN list with one placeholder per id between head and tail. For ids [4, null, 9] the
   * SQL reads "... id IN (?,?,?) ..." and binds 4, NULL and 9 at positions 1 to 3. A NULL
   * placeholder matches no row, since comparing with NULL is never true.
   */
  private static RoomSQLiteQuery __in(final String head, final String tail, final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(head);
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(tail);
    // The argument count must equal the number of placeholders appended above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), ids.size());
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return _statement;
  }

  /**
   * Runs the statement and maps each row; the statement is released here, so callers must not
   * reuse it.
   */
  private List<CompanyAction> __list(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException when the result lacks that column, so every
      // statement passed in must select all columns.
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _company = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _brand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _text = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _beginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_date");
      final int _beginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
      final int _endTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _wdays = CursorUtil.getColumnIndexOrThrow(_cursor, "wdays");
      final int _endDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _showBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "show_begin_date");
      final int _multiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses_multiplier");
      final int _addendumPerc = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses_addendum_perc");
      final int _addendumAbs = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses_addendum_abs");
      final int _photo = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _conditionsFile = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_file");
      final int _alias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _removed = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final List<CompanyAction> _result = new ArrayList<CompanyAction>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // id is read without a null check; every other column becomes null when NULL, the
        // multiplier and percent addendum are read as floats, and removed is true for any nonzero
        // integer.
        _result.add(new CompanyAction(
            _cursor.getLong(_id),
            _cursor.isNull(_company) ? null : _cursor.getLong(_company),
            _cursor.isNull(_brand) ? null : _cursor.getLong(_brand),
            _cursor.isNull(_title) ? null : _cursor.getString(_title),
            _cursor.isNull(_text) ? null : _cursor.getString(_text),
            _cursor.isNull(_beginDate) ? null : _cursor.getLong(_beginDate),
            _cursor.isNull(_beginTime) ? null : _cursor.getLong(_beginTime),
            _cursor.isNull(_endTime) ? null : _cursor.getLong(_endTime),
            _cursor.isNull(_wdays) ? null : _cursor.getString(_wdays),
            _cursor.isNull(_endDate) ? null : _cursor.getLong(_endDate),
            _cursor.isNull(_showBeginDate) ? null : _cursor.getLong(_showBeginDate),
            _cursor.isNull(_multiplier) ? null : _cursor.getFloat(_multiplier),
            _cursor.isNull(_addendumPerc) ? null : _cursor.getFloat(_addendumPerc),
            _cursor.isNull(_addendumAbs) ? null : _cursor.getLong(_addendumAbs),
            _cursor.isNull(_photo) ? null : _cursor.getLong(_photo),
            _cursor.isNull(_conditionsFile) ? null : _cursor.getString(_conditionsFile),
            _cursor.isNull(_alias) ? null : _cursor.getString(_alias),
            _cursor.isNull(_removed) ? null : _cursor.getInt(_removed) != 0));
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is always closed and the statement released.
      _cursor.close();
      _statement.release();
    }
  }
}
