/*
 * Reads and writes rows of the companies_categories table through a Room database passed to the
 * constructor. The constructor prepares two things: an upsert adapter that binds a
 * CompaniesCategory's five fields to the INSERT OR REPLACE placeholders, and a reusable statement
 * that empties the table. Each query method borrows a pooled RoomSQLiteQuery, binds one id, runs
 * it synchronously on the calling thread and maps each cursor row. It then closes the cursor and
 * releases the statement in a finally block. Rows whose removed flag is 1 are filtered out in SQL,
 * not in Java.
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

import app.model.CompaniesCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements CartRepository over companies_categories; every list it returns is a new ArrayList
 * that belongs to the caller.
 */
public final class CompanyCategoryDaoImpl2 implements CartRepository {
  private final RoomDatabase database;

  /**
   * Holds the compiled upsert; Room's EntityInsertionAdapter keeps one statement and calls bind
   * for each entity before executing it.
   */
  private final EntityInsertionAdapter<CompaniesCategory> insertAdapter;

  /**
   * Statement that clears the table; as a SharedSQLiteStatement it is compiled once and reused
   * across calls.
   */
  private final SharedSQLiteStatement deleteAdapter;

  public CompanyCategoryDaoImpl2(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<CompaniesCategory>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that conflicts on a unique or primary key and
        // writes the new one, so saving the same key twice leaves one row with the later values.
        return "INSERT OR REPLACE INTO `companies_categories` (`id`,`company`,`category`,`sort`,`removed`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CompaniesCategory entity) {
        // Placeholders are 1-based and follow the column list order; each absent field is bound as
        // SQL NULL, because unboxing a null Long for bindLong would throw NullPointerException.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getCompany() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getCompany());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getCategory());
        }
        if (entity.getSort() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getSort());
        }
        // Booleans are stored as 0/1
        final Integer _tmp;
        // Three-state mapping: true becomes 1, false 0, and null stays NULL, matching the read
        // side that turns NULL back into null.
        if (entity.getRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // No WHERE clause, so executing it removes every row, including rows whose removed flag is
        // 1.
        final String query = "DELETE from companies_categories";
        return query;
      }
    };
  }

  /**
   * Empty because every column maps directly to Long or Boolean, so no type converters are
   * involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> getIdsByUser(final long categoryID) {
    // Selects only the category column for rows whose company equals the bound argument, ordered
    // by sort ascending. Rows with a NULL removed are dropped too, because NULL != 1 is not true
    // in SQL.
    final String _sql = "SELECT category FROM companies_categories WHERE company = ? AND removed != 1 ORDER BY sort ASC";
    // Takes a query object from Room's shared pool sized for one argument; it has to go back
    // through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryID);
    // Room's guard against running this blocking query from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    // The null argument means the query runs without a cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Presized to the row count; when no row matches, the result is an empty list, never null.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // Column 0 is the only selected column; a NULL category comes back as a null element
        // rather than 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is never leaked and the pooled statement is
      // returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CompaniesCategory> getByUser(final long categoryID) {
    // Filters on category rather than company and has no ORDER BY, so rows come back in whatever
    // order SQLite produces.
    final String _sql = "SELECT * FROM companies_categories WHERE category = ? AND removed != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryID);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Indices are resolved by name because SELECT * yields table order; the OrThrow lookup
      // raises IllegalArgumentException if a column is missing, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      // An empty cursor gives an empty list.
      final List<CompaniesCategory> _result = new ArrayList<CompaniesCategory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item = null;
        } else {
          _item = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _item_1;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getLong(_cursorIndexOfCompany);
        }
        final Long _item_2;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _item_2 = null;
        } else {
          _item_2 = _cursor.getLong(_cursorIndexOfCategory);
        }
        final Long _item_3;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _item_3 = null;
        } else {
          _item_3 = _cursor.getLong(_cursorIndexOfSort);
        }
        final Boolean _item_4;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRemoved);
        }
        if (_tmp == null) {
          _item_4 = null;
        } else {
          // Any non-zero integer reads as true, so 1 or 2 give true, 0 gives false, and NULL stays
          // null.
          _item_4 = _tmp != 0;
        }
        // Constructor arguments follow the order id, company, category, sort, removed.
        _result.add(new CompaniesCategory(_item,_item_1,_item_2,_item_3,_item_4));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CompaniesCategory> getByCart(final long companyID) {
    // Same filter and sort order as getIdsByUser but returns whole rows; rows with equal sort
    // values have no defined relative order.
    final String _sql = "SELECT * FROM companies_categories WHERE company = ? AND removed != 1 ORDER BY sort ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, companyID);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      // Mapping below repeats getByUser column for column; a change to one should be mirrored in
      // the other.
      final List<CompaniesCategory> _result = new ArrayList<CompaniesCategory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item = null;
        } else {
          _item = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _item_1;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getLong(_cursorIndexOfCompany);
        }
        final Long _item_2;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _item_2 = null;
        } else {
          _item_2 = _cursor.getLong(_cursorIndexOfCategory);
        }
        final Long _item_3;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _item_3 = null;
        } else {
          _item_3 = _cursor.getLong(_cursorIndexOfSort);
        }
        final Boolean _item_4;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRemoved);
        }
        if (_tmp == null) {
          _item_4 = null;
        } else {
          _item_4 = _tmp != 0;
        }
        _result.add(new CompaniesCategory(_item,_item_1,_item_2,_item_3,_item_4));
      }
      return _result;
    } finally {
      // Closing the cursor before releasing keeps the pooled statement from being reused while its
      // cursor is still open.
      _cursor.close();
      _statement.release();
    }
  }
}
