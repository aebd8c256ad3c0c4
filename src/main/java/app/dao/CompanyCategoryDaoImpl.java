/*
 * Reads and writes the company_categories table through Room's SQLite helpers, turning rows into
 * CompanyCategory objects with nullable fields. It offers three lookups: by one id, which gives a
 * single object or null; by a list of ids, which builds its IN clause at run time; and of all
 * rows. Every lookup drops rows whose removed flag is 1 or NULL. The flags mark_all and removed
 * are stored as 0/1 integers and converted back to Boolean on read. Each lookup closes its cursor
 * and releases its pooled statement in a finally block.
 */
package app.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.RoomDatabase;
import android.database.Cursor;

import app.model.CompanyCategory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the CouponRepository interface over the company_categories table. Every call blocks
 * its thread until the query finishes.
 */
public final class CompanyCategoryDaoImpl implements CouponRepository {
    /**
     * The database that every statement and query in this class runs on.
     */
    private final RoomDatabase database;

    /**
     * Binds one CompanyCategory into the eight placeholders of the insert-or-replace statement.
     */
    private final EntityInsertionAdapter<CompanyCategory> insertionAdapter;

    /**
     * A reusable statement that empties the table.
     */
    private final SharedSQLiteStatement deleteAdapter;

    public CompanyCategoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CompanyCategory>(database) {
            @Override
            public String createQuery() {
                // A row whose key matches an existing one replaces it. The order of the eight
                // columns fixes the placeholder indices that bind uses.
                return "INSERT OR REPLACE INTO `company_categories` (`id`,`name`,`icon`,`map_icon`,`parent_id`,`sort`,`mark_all`,`removed`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CompanyCategory entity) {
                // Each nullable field is bound as SQL NULL when absent, which avoids unboxing a
                // null Long.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    // name is the only text column, so it is the only one bound with bindString.
                    statement.bindString(2, entity.getName());
                }
                if (entity.getIcon() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getIcon());
                }
                if (entity.getMapIcon() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getMapIcon());
                }
                if (entity.getParentId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getParentId());
                }
                if (entity.getSort() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getSort());
                }
                // mark_all is stored as 1 or 0, and null stays NULL. The reads turn any non-zero
                // value back into true.
                final Integer _tmp;
                if (entity.getMarkAll() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getMarkAll() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp);
                }
                final Integer _tmp_1;
                if (entity.getRemoved() == null) {
                    _tmp_1 = null;
                } else {
                    // A stored 1 here hides the category from every lookup in this class.
                    _tmp_1 = entity.getRemoved() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp_1);
                }
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Without a WHERE clause, this deletes every category row.
                final String _query = "DELETE from company_categories";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list because every column maps directly to an integer or text, so no type
     * converter is needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns the single live category with this id, or null when there is none or its removed
     * flag is 1 or NULL.
     */
    @Override
    public CompanyCategory getById(long id) {
        // LIMIT 1 stops after the first match, so at most one row is read even if the id were not
        // unique.
        final String _sql = "SELECT * FROM company_categories WHERE id = ? AND removed != 1 LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.database.assertNotSuspendingTransaction();
        // The result starts as null, and this null is what callers get when the cursor is empty.
        CompanyCategory _result = null;
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfMapIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "map_icon");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfMarkAll = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_all");
            final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
            // moveToFirst returns false on an empty result, which skips construction and leaves
            // _result null.
            if(_cursor.moveToFirst()) {
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Long _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getLong(_cursorIndexOfIcon);
                }
                final Long _tmpMapIcon;
                if (_cursor.isNull(_cursorIndexOfMapIcon)) {
                    _tmpMapIcon = null;
                } else {
                    _tmpMapIcon = _cursor.getLong(_cursorIndexOfMapIcon);
                }
                final Long _tmpParentId;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                }
                final Long _tmpSort;
                if (_cursor.isNull(_cursorIndexOfSort)) {
                    _tmpSort = null;
                } else {
                    _tmpSort = _cursor.getLong(_cursorIndexOfSort);
                }
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfMarkAll)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfMarkAll);
                }
                final Boolean _tmpMarkAll;
                if (_tmp == null) {
                    _tmpMarkAll = null;
                } else {
                    _tmpMarkAll = _tmp != 0;
                }
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfRemoved)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
                }
                final Boolean _tmpRemoved;
                if (_tmp_1 == null) {
                    _tmpRemoved = null;
                } else {
                    _tmpRemoved = _tmp_1 != 0;
                }
                // The constructor arguments follow the column order of the insert statement.
                _result = new CompanyCategory(_tmpId,_tmpName,_tmpIcon,_tmpMapIcon,_tmpParentId,_tmpSort,_tmpMarkAll,_tmpRemoved);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even when a read throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Fetches the live categories whose id appears in the list. No order is requested, so the
     * results need not follow the order of the input list.
     */
    @Override
    public List<CompanyCategory> getByIds(List<Long> ids) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The SQL is built at run time because the number of placeholders depends on the list
        // size.
        _stringBuilder.append("SELECT * FROM company_categories WHERE id IN (");
        final int _inputSize = ids.size();
        // This appends one placeholder per element. For example, ids [3, 7] produce `IN (?,?)`.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND removed != 1");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the list size, because the SQL has no other placeholders.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Elements are bound in iteration order starting at index 1. With [3, 7], 3 goes to slot 1
        // and 7 to slot 2.
        for (Long _item : ids) {
            if (_item == null) {
                // A null element is bound as NULL. It never equals any id, so it matches nothing.
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfMapIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "map_icon");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfMarkAll = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_all");
            final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
            // The list is presized to the row count. An id that is missing or removed simply adds
            // no entry.
            final List<CompanyCategory> _result = new ArrayList<CompanyCategory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CompanyCategory _item_1;
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Long _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getLong(_cursorIndexOfIcon);
                }
                final Long _tmpMapIcon;
                if (_cursor.isNull(_cursorIndexOfMapIcon)) {
                    _tmpMapIcon = null;
                } else {
                    _tmpMapIcon = _cursor.getLong(_cursorIndexOfMapIcon);
                }
                final Long _tmpParentId;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                }
                final Long _tmpSort;
                if (_cursor.isNull(_cursorIndexOfSort)) {
                    _tmpSort = null;
                } else {
                    _tmpSort = _cursor.getLong(_cursorIndexOfSort);
                }
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfMarkAll)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfMarkAll);
                }
                final Boolean _tmpMarkAll;
                if (_tmp == null) {
                    _tmpMarkAll = null;
                } else {
                    _tmpMarkAll = _tmp != 0;
                }
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfRemoved)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
                }
                final Boolean _tmpRemoved;
                if (_tmp_1 == null) {
                    _tmpRemoved = null;
                } else {
                    _tmpRemoved = _tmp_1 != 0;
                }
                _item_1 = new CompanyCategory(_tmpId,_tmpName,_tmpIcon,_tmpMapIcon,_tmpParentId,_tmpSort,_tmpMarkAll,_tmpRemoved);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every live category. Rows whose removed flag is 1 or NULL are left out.
     */
    @Override
    public List<CompanyCategory> getAll() {
        // The query has no placeholders, so the statement below is acquired with zero arguments.
        final String _sql = "SELECT * from company_categories WHERE removed != 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfMapIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "map_icon");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfMarkAll = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_all");
            final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
            // The list is presized to the cursor's row count to avoid resizing while it fills.
            final List<CompanyCategory> _result = new ArrayList<CompanyCategory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CompanyCategory _item;
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final Long _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getLong(_cursorIndexOfIcon);
                }
                final Long _tmpMapIcon;
                if (_cursor.isNull(_cursorIndexOfMapIcon)) {
                    _tmpMapIcon = null;
                } else {
                    _tmpMapIcon = _cursor.getLong(_cursorIndexOfMapIcon);
                }
                final Long _tmpParentId;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                }
                final Long _tmpSort;
                if (_cursor.isNull(_cursorIndexOfSort)) {
                    _tmpSort = null;
                } else {
                    _tmpSort = _cursor.getLong(_cursorIndexOfSort);
                }
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfMarkAll)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfMarkAll);
                }
                final Boolean _tmpMarkAll;
                if (_tmp == null) {
                    _tmpMarkAll = null;
                } else {
                    _tmpMarkAll = _tmp != 0;
                }
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfRemoved)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
                }
                final Boolean _tmpRemoved;
                if (_tmp_1 == null) {
                    _tmpRemoved = null;
                } else {
                    _tmpRemoved = _tmp_1 != 0;
                }
                _item = new CompanyCategory(_tmpId,_tmpName,_tmpIcon,_tmpMapIcon,_tmpParentId,_tmpSort,_tmpMarkAll,_tmpRemoved);
                _result.add(_item);
            }
            // The result is empty rather than null when the table holds no live rows.
            return _result;
        } finally {
            // The cursor is closed and the pooled statement released on every path out of the
            // method.
            _cursor.close();
            _statement.release();
        }
    }
}
