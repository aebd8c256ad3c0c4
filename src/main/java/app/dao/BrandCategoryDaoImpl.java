/*
 * Reads and writes rows of the brands_categories table through a Room database, mapping each row
 * to a BrandsCategory with five nullable fields. The constructor builds an insert-or-replace
 * adapter and a delete-all statement on the same database. The three list queries and the count
 * share one path: bind arguments to a pooled query, run it, resolve column positions by name,
 * convert each row, then close the cursor and release the query in a finally block. Every read
 * skips rows whose removed flag is 1, and because SQL treats NULL != 1 as not true, rows with a
 * NULL flag are skipped too.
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

import app.model.BrandsCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each query method blocks and returns its result directly on the calling thread.
 */
public final class BrandCategoryDaoImpl implements FavoriteRepository {
  /**
   * Database that the insertion adapter and the delete statement are built on and that every query
   * runs against.
   */
  private final RoomDatabase __db;

  /**
   * Binds one BrandsCategory to the five placeholders of the insert in column order id, brand,
   * category, sort, removed; as a shared statement its compiled form is reused across inserts.
   */
  private final EntityInsertionAdapter<BrandsCategory> __insertionAdapterOfBrandsCategory;

  /**
   * Compiled DELETE with no WHERE clause, so running it drops every row of the table, removed or
   * live.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BrandCategoryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrandsCategory = new EntityInsertionAdapter<BrandsCategory>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one on a unique constraint causes
        // the old row to be deleted and this one inserted, instead of the insert failing.
        return "INSERT OR REPLACE INTO `brands_categories` (`id`,`brand`,`category`,`sort`,`removed`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final BrandsCategory value) {
        // Each boxed field is checked for null before binding, since unboxing a null Long for
        // bindLong would throw a NullPointerException; a null field is stored as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getBrand());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCategory());
        }
        if (value.getSort() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSort());
        }
        // Booleans are stored as 0/1 integers
        final Integer _tmp;
        // Trace: removed true binds 1, false binds 0 and null binds NULL; on the read side any
        // nonzero value turns back into true.
        if (value.getRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from brands_categories";
      }
    };
  }

  /**
   * Room asks for the type converters this DAO needs; the list is empty because every column maps
   * straight to a long or a 0/1 integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<BrandsCategory> getByUser(final long brandId) {
    // Filters on the brand column with the given id and orders by sort ascending; SQLite orders
    // NULL before any value, so rows with a NULL sort come first.
    final String sql = "SELECT * FROM brands_categories WHERE brand = ? AND removed != 1  ORDER BY sort ASC";
    // Acquires a pooled query with one argument slot; the release in the finally block returns it
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, brandId);
    // Room throws here if the call is made from inside a suspending transaction, where a blocking
    // query is not allowed.
    this.__db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal; the cursor stays
    // open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, and a missing column throws
      // at once rather than on the first row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      // Sized from the row count so the list does not grow while rows are added; no matching rows
      // give an empty list, not null.
      final List<BrandsCategory> _result = new ArrayList<BrandsCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BrandsCategory _item;
        final Long _tmpId;
        // Each column is tested with isNull first so that SQL NULL becomes a null Long instead of
        // whatever getLong would return for it.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getLong(_cursorIndexOfBrand);
        }
        final Long _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getLong(_cursorIndexOfCategory);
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
        if (_tmp == null) {
          _tmpRemoved = null;
        } else {
          // Any nonzero stored value reads as true: 1 gives true and 0 gives false.
          _tmpRemoved = _tmp != 0;
        }
        _item = new BrandsCategory(_tmpId,_tmpBrand,_tmpCategory,_tmpSort,_tmpRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen even when a column lookup or
      // conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countByUser(final long brandId) {
    // COUNT(id) counts only rows whose id is not NULL; for example, three live rows for brand 5,
    // one of them with a NULL id, give 2.
    final String sql = "SELECT COUNT(id) FROM brands_categories WHERE brand = ? AND removed != 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, brandId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // If moveToFirst finds no row, the method returns 0 instead of reading from an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BrandsCategory> getByProduct(final long categoryId) {
    // Matches on the category column and has no ORDER BY, so the order of the list is not fixed.
    final String sql = "SELECT * FROM brands_categories WHERE category = ? AND removed != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final List<BrandsCategory> _result = new ArrayList<BrandsCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BrandsCategory _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getLong(_cursorIndexOfBrand);
        }
        final Long _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getLong(_cursorIndexOfCategory);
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
        if (_tmp == null) {
          _tmpRemoved = null;
        } else {
          _tmpRemoved = _tmp != 0;
        }
        _item = new BrandsCategory(_tmpId,_tmpBrand,_tmpCategory,_tmpSort,_tmpRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BrandsCategory> getAll() {
    // Takes no arguments, so the query is acquired with zero slots; the list holds every row not
    // flagged removed across all brands and categories.
    final String sql = "SELECT * from brands_categories WHERE removed != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final List<BrandsCategory> _result = new ArrayList<BrandsCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BrandsCategory _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getLong(_cursorIndexOfBrand);
        }
        final Long _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getLong(_cursorIndexOfCategory);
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
        if (_tmp == null) {
          _tmpRemoved = null;
        } else {
          _tmpRemoved = _tmp != 0;
        }
        _item = new BrandsCategory(_tmpId,_tmpBrand,_tmpCategory,_tmpSort,_tmpRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
