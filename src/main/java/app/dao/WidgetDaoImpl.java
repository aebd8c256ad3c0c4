/*
 * Stores and queries widget rows in the widgets table of a Room database. An upsert adapter binds
 * twelve Widgets fields: notice, url and button_title as text, the three Boolean flags as 0, 1 or
 * NULL, and the rest as integers. A shared statement clears the table. getByUser selects
 * non-removed widgets by address and getActiveByUser selects them by brand; both return unordered
 * lists built by the same row mapping, and both free the cursor and the pooled statement in
 * finally. No state is kept between calls besides the database and the two prepared statements.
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

import app.model.Widgets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements SubscriptionRepository over the widgets table.
 */
public final class WidgetDaoImpl implements SubscriptionRepository {
  private final RoomDatabase database;

  /**
   * Compiled upsert reused for every Widgets entity written through it.
   */
  private final EntityInsertionAdapter<Widgets> insertAdapter;

  /**
   * Shared statement that empties the widgets table when executed.
   */
  private final SharedSQLiteStatement deleteAdapter;

  public WidgetDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<Widgets>(database) {
      @Override
      public String createQuery() {
        // Twelve columns and placeholders; sort sits between use_browser and removed, so bind
        // positions 9 to 12 are not grouped by type.
        return "INSERT OR REPLACE INTO `widgets` (`id`,`brand`,`address`,`button_icon`,`notice`,`notice_lifetime_ms`,`url`,`button_title`,`highlighted`,`use_browser`,`sort`,`removed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Widgets entity) {
        // Absent Longs are bound as SQL NULL, since unboxing null for bindLong would throw.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getBrand() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getBrand());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getAddress());
        }
        if (entity.getButtonIcon() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getButtonIcon());
        }
        // Text fields use bindString, and a null String becomes SQL NULL rather than an empty
        // string.
        if (entity.getNotice() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getNotice());
        }
        // Stored as a raw integer; the value is written unchanged.
        if (entity.getNoticeLifetimeMs() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getNoticeLifetimeMs());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUrl());
        }
        if (entity.getButtonTitle() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getButtonTitle());
        }
        // Booleans are stored as 0/1
        final Integer _tmp;
        // Three-state mapping for highlighted: true becomes 1, false 0, and null stays NULL.
        if (entity.getHighlighted() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getHighlighted() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
        // Same mapping for use_browser at position 10, kept in its own temporary so it cannot
        // overwrite the highlighted value.
        final Integer _tmp_1;
        if (entity.getUseBrowser() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getUseBrowser() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_1);
        }
        // sort is bound at 11, between two Boolean columns, which follows the column list rather
        // than the field types.
        if (entity.getSort() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getSort());
        }
        // removed goes to the last placeholder, 12, with the same 1, 0 or NULL mapping.
        final Integer _tmp_2;
        if (entity.getRemoved() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getRemoved() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_2);
        }
      }
    };
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every widget is deleted whatever its removed flag is.
        final String query = "DELETE from widgets";
        return query;
      }
    };
  }

  /**
   * Empty because the columns map directly to Long, String or Boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Widgets> getByUser(final long addressID) {
    // Selects widgets for one address whose removed is not 1; a NULL removed is excluded too,
    // because NULL != 1 is not true in SQL. There is no ORDER BY even though a sort column exists,
    // so callers get rows in unspecified order.
    final String _sql = "SELECT * FROM widgets WHERE address = ? AND removed != 1";
    // Pooled query object for one argument; it goes back to the pool through release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, addressID);
    // Room's guard against running this blocking query inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    // The null argument means the query runs without a cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Indices are resolved by name; a column missing from the table throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfButtonIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "button_icon");
      final int _cursorIndexOfNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "notice");
      final int _cursorIndexOfNoticeLifetimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_lifetime_ms");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfButtonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "button_title");
      final int _cursorIndexOfHighlighted = CursorUtil.getColumnIndexOrThrow(_cursor, "highlighted");
      final int _cursorIndexOfUseBrowser = CursorUtil.getColumnIndexOrThrow(_cursor, "use_browser");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      // Presized to the row count; no matches gives an empty list.
      final List<Widgets> _result = new ArrayList<Widgets>(_cursor.getCount());
      // Each row maps its twelve columns the same way: NULL becomes null, text is read with
      // getString, and numbers with getLong or getInt.
      while (_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item = null;
        } else {
          _item = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _item_1;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getLong(_cursorIndexOfBrand);
        }
        final Long _item_2;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _item_2 = null;
        } else {
          _item_2 = _cursor.getLong(_cursorIndexOfAddress);
        }
        final Long _item_3;
        if (_cursor.isNull(_cursorIndexOfButtonIcon)) {
          _item_3 = null;
        } else {
          _item_3 = _cursor.getLong(_cursorIndexOfButtonIcon);
        }
        // A NULL notice becomes null; an empty stored string stays an empty string, so the two are
        // distinguishable.
        final String _item_4;
        if (_cursor.isNull(_cursorIndexOfNotice)) {
          _item_4 = null;
        } else {
          _item_4 = _cursor.getString(_cursorIndexOfNotice);
        }
        final Long _item_5;
        if (_cursor.isNull(_cursorIndexOfNoticeLifetimeMs)) {
          _item_5 = null;
        } else {
          _item_5 = _cursor.getLong(_cursorIndexOfNoticeLifetimeMs);
        }
        final String _item_6;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item_6 = null;
        } else {
          _item_6 = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _item_7;
        if (_cursor.isNull(_cursorIndexOfButtonTitle)) {
          _item_7 = null;
        } else {
          _item_7 = _cursor.getString(_cursorIndexOfButtonTitle);
        }
        // Boolean columns are read as Integer first, so NULL stays null instead of turning into
        // false.
        final Boolean _item_8;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHighlighted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHighlighted);
        }
        if (_tmp == null) {
          _item_8 = null;
        } else {
          // Any non-zero value counts as true, so 1 or 5 give true and 0 gives false.
          _item_8 = _tmp != 0;
        }
        final Boolean _item_9;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUseBrowser)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfUseBrowser);
        }
        if (_tmp_1 == null) {
          _item_9 = null;
        } else {
          _item_9 = _tmp_1 != 0;
        }
        // Read after the two flags to match the column order used by the constructor call below.
        final Long _item_10;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _item_10 = null;
        } else {
          _item_10 = _cursor.getLong(_cursorIndexOfSort);
        }
        // removed is mapped even though the query already excludes rows where it equals 1, so a
        // returned widget can only carry false, null or a non-zero value other than 1 that still
        // reads true.
        final Boolean _item_11;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRemoved);
        }
        if (_tmp_2 == null) {
          _item_11 = null;
        } else {
          _item_11 = _tmp_2 != 0;
        }
        // Arguments follow the column order id, brand, address, icon, notice, lifetime, url,
        // title, highlighted, use_browser, sort, removed.
        _result.add(new Widgets(_item,_item_1,_item_2,_item_3,_item_4,_item_5,_item_6,_item_7,_item_8,_item_9,_item_10,_item_11));
      }
      return _result;
    } finally {
      // Frees the cursor and returns the pooled statement whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Widgets> getActiveByUser(final long brandID) {
    // Filters on brand instead of address; the removed filter and the lack of ordering are the
    // same as in getByUser.
    final String _sql = "SELECT * FROM widgets WHERE brand = ? AND removed != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, brandID);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column lookup by name, identical to getByUser, so a schema change has to be reflected in
      // both methods.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfButtonIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "button_icon");
      final int _cursorIndexOfNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "notice");
      final int _cursorIndexOfNoticeLifetimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_lifetime_ms");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfButtonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "button_title");
      final int _cursorIndexOfHighlighted = CursorUtil.getColumnIndexOrThrow(_cursor, "highlighted");
      final int _cursorIndexOfUseBrowser = CursorUtil.getColumnIndexOrThrow(_cursor, "use_browser");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      // No matching brand gives an empty list, never null.
      final List<Widgets> _result = new ArrayList<Widgets>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item = null;
        } else {
          _item = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _item_1;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getLong(_cursorIndexOfBrand);
        }
        final Long _item_2;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _item_2 = null;
        } else {
          _item_2 = _cursor.getLong(_cursorIndexOfAddress);
        }
        final Long _item_3;
        if (_cursor.isNull(_cursorIndexOfButtonIcon)) {
          _item_3 = null;
        } else {
          _item_3 = _cursor.getLong(_cursorIndexOfButtonIcon);
        }
        // Text columns keep null and empty values separate, as in getByUser.
        final String _item_4;
        if (_cursor.isNull(_cursorIndexOfNotice)) {
          _item_4 = null;
        } else {
          _item_4 = _cursor.getString(_cursorIndexOfNotice);
        }
        final Long _item_5;
        if (_cursor.isNull(_cursorIndexOfNoticeLifetimeMs)) {
          _item_5 = null;
        } else {
          _item_5 = _cursor.getLong(_cursorIndexOfNoticeLifetimeMs);
        }
        final String _item_6;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item_6 = null;
        } else {
          _item_6 = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _item_7;
        if (_cursor.isNull(_cursorIndexOfButtonTitle)) {
          _item_7 = null;
        } else {
          _item_7 = _cursor.getString(_cursorIndexOfButtonTitle);
        }
        // highlighted, use_browser and removed each use the same NULL, 0 or non-zero to null,
        // false or true mapping.
        final Boolean _item_8;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHighlighted)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHighlighted);
        }
        if (_tmp == null) {
          _item_8 = null;
        } else {
          _item_8 = _tmp != 0;
        }
        final Boolean _item_9;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUseBrowser)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfUseBrowser);
        }
        if (_tmp_1 == null) {
          _item_9 = null;
        } else {
          _item_9 = _tmp_1 != 0;
        }
        // sort is returned as stored; this method does not order by it.
        final Long _item_10;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _item_10 = null;
        } else {
          _item_10 = _cursor.getLong(_cursorIndexOfSort);
        }
        final Boolean _item_11;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfRemoved);
        }
        if (_tmp_2 == null) {
          _item_11 = null;
        } else {
          _item_11 = _tmp_2 != 0;
        }
        // Same constructor argument order as getByUser; reordering columns would have to change
        // both calls.
        _result.add(new Widgets(_item,_item_1,_item_2,_item_3,_item_4,_item_5,_item_6,_item_7,_item_8,_item_9,_item_10,_item_11));
      }
      // The caller owns the returned list.
      return _result;
    } finally {
      // Closes the cursor before releasing, so the pooled statement is not reused while its cursor
      // is open.
      _cursor.close();
      _statement.release();
    }
  }
}
