/*
 * Reads and writes the brands table for Room, converting each row to a Brand, and for two relation
 * queries also attaches that brand's rows from the companies table. The constructor builds one
 * insert adapter and two shared write statements, all bound to the same RoomDatabase. Most reads
 * acquire a pooled RoomSQLiteQuery, bind their arguments, run it through DBUtil.query, copy every
 * column into a new Brand, then close the cursor and release the statement. Nearly every query
 * adds removed != 1, which in SQL also drops rows whose removed is NULL. The relation reads walk
 * the cursor twice: the first pass collects brand ids for loadCompanies, which fills a list per
 * id, and the second pass builds BrandProductGroup objects from those lists.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.model.Brand;
import app.model.Company;

import androidx.collection.LongSparseArray;

import io.reactivex.Flowable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.relation.BrandProductGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements BrandRepository on top of Room's runtime helpers. Each method builds SQL text and
 * column mapping inline, so the brands column list (16 columns) is repeated in the insert, in
 * every SELECT * reader and in the Brand constructor calls, and it must stay in the same order
 * everywhere.
 */
public final class BrandDaoImpl implements BrandRepository {
    /**
     * Database every query and statement runs against; deleteById also opens and ends its
     * transaction on it, and observeAll hands it to RxRoom so the Flowable can listen for changes
     * to the brands table.
     */
    private final RoomDatabase db;

    /**
     * Writes a whole Brand with INSERT OR REPLACE, so a new row that hits a unique or primary-key
     * conflict replaces the stored row instead of failing.
     */
    private final EntityInsertionAdapter<Brand> insertionAdapter;

    /**
     * Compiled once and shared: acquire hands out the statement and release gives it back, so
     * every caller must release it in a finally block or later callers cannot reuse it. The UPDATE
     * it runs sets confirmed_view to 1 for a single id.
     */
    private final SharedSQLiteStatement confirmViewStatement;

    /**
     * Shared statement whose SQL removes every row of brands with no WHERE clause; it follows the
     * same acquire and release rule as confirmViewStatement.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Only wires up the adapter and the two shared statements; no SQL runs here, because each
     * createQuery is called by Room when a statement is first compiled.
     */
    public BrandDaoImpl(RoomDatabase db) {
        this.db = db;
        // Anonymous subclass that supplies the SQL text and the per-Brand binding; Room compiles
        // the statement and calls bind once for each entity inserted.
        insertionAdapter = new EntityInsertionAdapter<Brand>(db) {
            @Override
            public String createQuery() {
                // The 16 placeholders are filled by position in bind below, so the column order
                // here, the bind indices 1 to 16 and the Brand field getters must match one for
                // one. Adding a column means changing all three.
                return "INSERT OR REPLACE INTO `brands` (`id`,`name`,`descr`,`keywords`,`logo`,`create_date`,`site_url`,`site_url_raw`,`rating_avg`,`phone_public`,`conditions_preview`,`conditions_file`,`confirmed_view`,`alias`,`sort`,`removed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Brand value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    // Unboxes the Long id into the first placeholder; a null id takes the bindNull
                    // branch above instead, so no NullPointerException is raised here.
                    stmt.bindLong(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getDescr() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDescr());
                }
                if (value.getKeywords() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getKeywords());
                }
                if (value.getLogo() == null) {
                    stmt.bindNull(5);
                } else {
                    // Logo is stored as an integer, not text, so it goes through bindLong like id
                    // and create_date.
                    stmt.bindLong(5, value.getLogo());
                }
                if (value.getCreateDate() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getCreateDate());
                }
                if (value.getSiteUrl() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSiteUrl());
                }
                if (value.getSiteUrlRaw() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSiteUrlRaw());
                }
                // Rating is a primitive float with no null case, so it is always bound and is
                // widened to double for bindDouble; a Brand rated 4.5 stores 4.5 in rating_avg.
                stmt.bindDouble(9, value.getRating());
                if (value.getPhonePublic() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPhonePublic());
                }
                if (value.getConditionsPreview() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getConditionsPreview());
                }
                if (value.getConditionsFile() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getConditionsFile());
                }
                final int _tmp;
                // The primitive boolean is stored as 1 or 0. observeAll filters on confirmed_view
                // != 1, so a Brand inserted with this flag true leaves that stream's results.
                _tmp = value.isConfirmedView() ? 1 : 0;
                stmt.bindLong(13, _tmp);
                if (value.getAlias() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getAlias());
                }
                if (value.getSort() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getSort());
                }
                // removed is a three-state Boolean: null binds NULL, true binds 1, false binds 0.
                // Only a stored 0 passes the removed != 1 filter used by most reads, because NULL
                // != 1 evaluates to NULL and the row is dropped.
                final Integer _tmp_1;
                if (value.getRemoved() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getRemoved() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, _tmp_1);
                }
            }
        };
        // The single placeholder is the brand id. deleteById is the caller shown here.
        this.confirmViewStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Rows with no matching id are untouched; executeUpdateDelete then reports 0 rows
                // changed.
                final String _query = "UPDATE brands SET confirmed_view = 1 WHERE id = ?";
                return _query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so running it empties brands completely, including rows
                // whose removed is NULL or 0.
                final String _query = "DELETE from brands";
                return _query;
            }
        };
    }

    @Override
    public Brand getById(final long id) {
        // LIMIT 1 caps the result at one row even if ids were duplicated, and moveToFirst below
        // reads only that row.
        final String _sql = "SELECT * FROM brands WHERE id = ? AND removed != 1 LIMIT 1";
        // Takes a pooled query object sized for one argument; the matching release in finally
        // returns it to the pool and must run even when reading throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Room's guard that this blocking call is not made from inside a suspending transaction on
        // the current thread; it throws rather than risk a deadlock.
        db.assertNotSuspendingTransaction();
        // The false flag means the cursor is read in a single forward pass, so Room does not need
        // to copy it into memory first.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Indices are looked up by name because SELECT * does not fix column positions in the
            // SQL text; a renamed or missing column throws here before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
            final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
            final int _cursorIndexOfSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "site_url");
            final int _cursorIndexOfSiteUrlRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "site_url_raw");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_avg");
            final int _cursorIndexOfPhonePublic = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_public");
            final int _cursorIndexOfConditionsPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_preview");
            final int _cursorIndexOfConditionsFile = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_file");
            final int _cursorIndexOfConfirmedView = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmed_view");
            final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
            final Brand _result;
            // An empty result leaves the cursor unable to move to the first row, which is the only
            // path that yields null.
            if (_cursor.moveToFirst()) {
                final Long _tmpId;
                // Each nullable column is tested with isNull before reading, because getLong on a
                // NULL cell would give 0 and silently turn an absent id into id 0.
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
                final String _tmpDescr;
                if (_cursor.isNull(_cursorIndexOfDescr)) {
                    _tmpDescr = null;
                } else {
                    _tmpDescr = _cursor.getString(_cursorIndexOfDescr);
                }
                final String _tmpKeywords;
                if (_cursor.isNull(_cursorIndexOfKeywords)) {
                    _tmpKeywords = null;
                } else {
                    _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
                }
                final Long _tmpLogo;
                if (_cursor.isNull(_cursorIndexOfLogo)) {
                    _tmpLogo = null;
                } else {
                    _tmpLogo = _cursor.getLong(_cursorIndexOfLogo);
                }
                final Long _tmpCreateDate;
                if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                    _tmpCreateDate = null;
                } else {
                    _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
                }
                final String _tmpSiteUrl;
                if (_cursor.isNull(_cursorIndexOfSiteUrl)) {
                    _tmpSiteUrl = null;
                } else {
                    _tmpSiteUrl = _cursor.getString(_cursorIndexOfSiteUrl);
                }
                final String _tmpSiteUrlRaw;
                if (_cursor.isNull(_cursorIndexOfSiteUrlRaw)) {
                    _tmpSiteUrlRaw = null;
                } else {
                    _tmpSiteUrlRaw = _cursor.getString(_cursorIndexOfSiteUrlRaw);
                }
                final float _tmpRating;
                // Read without an isNull check, matching the primitive float in Brand, so there is
                // no null form of rating on the way back either.
                _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
                final String _tmpPhonePublic;
                if (_cursor.isNull(_cursorIndexOfPhonePublic)) {
                    _tmpPhonePublic = null;
                } else {
                    _tmpPhonePublic = _cursor.getString(_cursorIndexOfPhonePublic);
                }
                final String _tmpConditionsPreview;
                if (_cursor.isNull(_cursorIndexOfConditionsPreview)) {
                    _tmpConditionsPreview = null;
                } else {
                    _tmpConditionsPreview = _cursor.getString(_cursorIndexOfConditionsPreview);
                }
                final String _tmpConditionsFile;
                if (_cursor.isNull(_cursorIndexOfConditionsFile)) {
                    _tmpConditionsFile = null;
                } else {
                    _tmpConditionsFile = _cursor.getString(_cursorIndexOfConditionsFile);
                }
                final boolean _tmpConfirmedView;
                final int _tmp;
                // Any nonzero integer counts as true, so a stored 2 would read back as confirmed
                // even though the insert only writes 0 or 1.
                _tmp = _cursor.getInt(_cursorIndexOfConfirmedView);
                _tmpConfirmedView = _tmp != 0;
                final String _tmpAlias;
                if (_cursor.isNull(_cursorIndexOfAlias)) {
                    _tmpAlias = null;
                } else {
                    _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                }
                final Long _tmpSort;
                if (_cursor.isNull(_cursorIndexOfSort)) {
                    _tmpSort = null;
                } else {
                    _tmpSort = _cursor.getLong(_cursorIndexOfSort);
                }
                final Boolean _tmpRemoved;
                final Integer _tmp_1;
                // Restores the three-state removed flag: NULL stays null and any other value
                // becomes value != 0. Since the query already excluded 1 and NULL, this branch
                // yields false in practice for rows returned here.
                if (_cursor.isNull(_cursorIndexOfRemoved)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
                }
                if (_tmp_1 == null) {
                    _tmpRemoved = null;
                } else {
                    _tmpRemoved = _tmp_1 != 0;
                }
                // The 16 arguments follow the table's column order; swapping two of the same type,
                // such as name and descr, would compile but put data in the wrong field.
                _result = new Brand(_tmpId,_tmpName,_tmpDescr,_tmpKeywords,_tmpLogo,_tmpCreateDate,_tmpSiteUrl,_tmpSiteUrlRaw,_tmpRating,_tmpPhonePublic,_tmpConditionsPreview,_tmpConditionsFile,_tmpConfirmedView,_tmpAlias,_tmpSort,_tmpRemoved);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor comes before releasing the statement so the pooled query object
            // is not handed to another caller while this cursor still refers to it.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Brand getByAlias(final long id) {
        // LIMIT 1 with no removed clause: a brand with id 7 and removed = 1 is returned here but
        // not by getById(7).
        final String _sql = "SELECT * FROM brands WHERE id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The long parameter goes straight into the id placeholder; no alias text is bound
        // anywhere in this method.
        _statement.bindLong(_argIndex, id);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
            final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
            final int _cursorIndexOfSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "site_url");
            final int _cursorIndexOfSiteUrlRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "site_url_raw");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_avg");
            final int _cursorIndexOfPhonePublic = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_public");
            final int _cursorIndexOfConditionsPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_preview");
            final int _cursorIndexOfConditionsFile = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_file");
            final int _cursorIndexOfConfirmedView = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmed_view");
            final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
            final Brand _result;
            // Same single-row handling as getById: no matching id gives null, otherwise only the
            // first row is turned into a Brand.
            if (_cursor.moveToFirst()) {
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
                final String _tmpDescr;
                if (_cursor.isNull(_cursorIndexOfDescr)) {
                    _tmpDescr = null;
                } else {
                    _tmpDescr = _cursor.getString(_cursorIndexOfDescr);
                }
                final String _tmpKeywords;
                if (_cursor.isNull(_cursorIndexOfKeywords)) {
                    _tmpKeywords = null;
                } else {
                    _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
                }
                final Long _tmpLogo;
                if (_cursor.isNull(_cursorIndexOfLogo)) {
                    _tmpLogo = null;
                } else {
                    _tmpLogo = _cursor.getLong(_cursorIndexOfLogo);
                }
                final Long _tmpCreateDate;
                if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                    _tmpCreateDate = null;
                } else {
                    _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
                }
                final String _tmpSiteUrl;
                if (_cursor.isNull(_cursorIndexOfSiteUrl)) {
                    _tmpSiteUrl = null;
                } else {
                    _tmpSiteUrl = _cursor.getString(_cursorIndexOfSiteUrl);
                }
                final String _tmpSiteUrlRaw;
                if (_cursor.isNull(_cursorIndexOfSiteUrlRaw)) {
                    _tmpSiteUrlRaw = null;
                } else {
                    _tmpSiteUrlRaw = _cursor.getString(_cursorIndexOfSiteUrlRaw);
                }
                final float _tmpRating;
                _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
                final String _tmpPhonePublic;
                if (_cursor.isNull(_cursorIndexOfPhonePublic)) {
                    _tmpPhonePublic = null;
                } else {
                    _tmpPhonePublic = _cursor.getString(_cursorIndexOfPhonePublic);
                }
                final String _tmpConditionsPreview;
                if (_cursor.isNull(_cursorIndexOfConditionsPreview)) {
                    _tmpConditionsPreview = null;
                } else {
                    _tmpConditionsPreview = _cursor.getString(_cursorIndexOfConditionsPreview);
                }
                final String _tmpConditionsFile;
                if (_cursor.isNull(_cursorIndexOfConditionsFile)) {
                    _tmpConditionsFile = null;
                } else {
                    _tmpConditionsFile = _cursor.getString(_cursorIndexOfConditionsFile);
                }
                final boolean _tmpConfirmedView;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfConfirmedView);
                _tmpConfirmedView = _tmp != 0;
                final String _tmpAlias;
                if (_cursor.isNull(_cursorIndexOfAlias)) {
                    _tmpAlias = null;
                } else {
                    _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                }
                final Long _tmpSort;
                if (_cursor.isNull(_cursorIndexOfSort)) {
                    _tmpSort = null;
                } else {
                    _tmpSort = _cursor.getLong(_cursorIndexOfSort);
                }
                final Boolean _tmpRemoved;
                final Integer _tmp_1;
                // The removed value is passed through as it is stored, so callers of this method
                // can see true here.
                if (_cursor.isNull(_cursorIndexOfRemoved)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
                }
                if (_tmp_1 == null) {
                    _tmpRemoved = null;
                } else {
                    _tmpRemoved = _tmp_1 != 0;
                }
                _result = new Brand(_tmpId,_tmpName,_tmpDescr,_tmpKeywords,_tmpLogo,_tmpCreateDate,_tmpSiteUrl,_tmpSiteUrlRaw,_tmpRating,_tmpPhonePublic,_tmpConditionsPreview,_tmpConditionsFile,_tmpConfirmedView,_tmpAlias,_tmpSort,_tmpRemoved);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Brand> getByIds(List<Long> ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The IN list is built as text because its length depends on the input; only the
        // placeholders are added to the SQL, and the values are bound below, so id values never
        // become part of the SQL text.
        _stringBuilder.append("SELECT * FROM brands WHERE id IN (");
        final int _inputSize = ids.size();
        // Appends one ? per element separated by commas: for three ids the SQL becomes SELECT *
        // FROM brands WHERE id IN (?,?,?) AND removed != 1.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND removed != 1");
        final String _sql = _stringBuilder.toString();
        // Argument count equals the list size, one per placeholder; the pooled query must be
        // acquired with exactly this count so every index bound in the loop exists.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds in list order starting at index 1. A null element is bound as NULL, and id IN
        // (NULL) never matches, so it contributes no row.
        for (Long _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
            final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
            final int _cursorIndexOfSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "site_url");
            final int _cursorIndexOfSiteUrlRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "site_url_raw");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_avg");
            final int _cursorIndexOfPhonePublic = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_public");
            final int _cursorIndexOfConditionsPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_preview");
            final int _cursorIndexOfConditionsFile = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_file");
            final int _cursorIndexOfConfirmedView = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmed_view");
            final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
            // Pre-sizes the list to the row count so appends inside the loop do not trigger
            // resizing.
            final List<Brand> _result = new ArrayList<Brand>(_cursor.getCount());
            // moveToNext from the initial position before the first row visits every row exactly
            // once and stops after the last.
            while (_cursor.moveToNext()) {
                final Brand _item_1;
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
                final String _tmpDescr;
                if (_cursor.isNull(_cursorIndexOfDescr)) {
                    _tmpDescr = null;
                } else {
                    _tmpDescr = _cursor.getString(_cursorIndexOfDescr);
                }
                final String _tmpKeywords;
                if (_cursor.isNull(_cursorIndexOfKeywords)) {
                    _tmpKeywords = null;
                } else {
                    _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
                }
                final Long _tmpLogo;
                if (_cursor.isNull(_cursorIndexOfLogo)) {
                    _tmpLogo = null;
                } else {
                    _tmpLogo = _cursor.getLong(_cursorIndexOfLogo);
                }
                final Long _tmpCreateDate;
                if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                    _tmpCreateDate = null;
                } else {
                    _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
                }
                final String _tmpSiteUrl;
                if (_cursor.isNull(_cursorIndexOfSiteUrl)) {
                    _tmpSiteUrl = null;
                } else {
                    _tmpSiteUrl = _cursor.getString(_cursorIndexOfSiteUrl);
                }
                final String _tmpSiteUrlRaw;
                if (_cursor.isNull(_cursorIndexOfSiteUrlRaw)) {
                    _tmpSiteUrlRaw = null;
                } else {
                    _tmpSiteUrlRaw = _cursor.getString(_cursorIndexOfSiteUrlRaw);
                }
                final float _tmpRating;
                _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
                final String _tmpPhonePublic;
                if (_cursor.isNull(_cursorIndexOfPhonePublic)) {
                    _tmpPhonePublic = null;
                } else {
                    _tmpPhonePublic = _cursor.getString(_cursorIndexOfPhonePublic);
                }
                final String _tmpConditionsPreview;
                if (_cursor.isNull(_cursorIndexOfConditionsPreview)) {
                    _tmpConditionsPreview = null;
                } else {
                    _tmpConditionsPreview = _cursor.getString(_cursorIndexOfConditionsPreview);
                }
                final String _tmpConditionsFile;
                if (_cursor.isNull(_cursorIndexOfConditionsFile)) {
                    _tmpConditionsFile = null;
                } else {
                    _tmpConditionsFile = _cursor.getString(_cursorIndexOfConditionsFile);
                }
                final boolean _tmpConfirmedView;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfConfirmedView);
                _tmpConfirmedView = _tmp != 0;
                final String _tmpAlias;
                if (_cursor.isNull(_cursorIndexOfAlias)) {
                    _tmpAlias = null;
                } else {
                    _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                }
                final Long _tmpSort;
                if (_cursor.isNull(_cursorIndexOfSort)) {
                    _tmpSort = null;
                } else {
                    _tmpSort = _cursor.getLong(_cursorIndexOfSort);
                }
                final Boolean _tmpRemoved;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfRemoved)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
                }
                if (_tmp_1 == null) {
                    _tmpRemoved = null;
                } else {
                    _tmpRemoved = _tmp_1 != 0;
                }
                // Each row becomes its own Brand; no deduplication is needed because SQL returns a
                // matching row once no matter how many times its id appears in the list.
                _item_1 = new Brand(_tmpId,_tmpName,_tmpDescr,_tmpKeywords,_tmpLogo,_tmpCreateDate,_tmpSiteUrl,_tmpSiteUrlRaw,_tmpRating,_tmpPhonePublic,_tmpConditionsPreview,_tmpConditionsFile,_tmpConfirmedView,_tmpAlias,_tmpSort,_tmpRemoved);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Flowable<List<Brand>> observeAll() {
        // A row is listed only if confirmed_view is not 1, create_date is neither 0 nor NULL, and
        // removed is exactly non-1 and non-NULL. A row with create_date 0 is hidden even when
        // unconfirmed, and deleteById drops a row from this list by setting its confirmed_view to
        // 1.
        final String _sql = "SELECT * from brands WHERE confirmed_view != 1 AND (create_date != 0 AND create_date IS NOT NULL) AND removed != 1";
        // Acquired once, outside the Callable, because the same bound query object is re-run on
        // every emission; it is released in finalize rather than in finally for the same reason.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The false argument means the query does not run inside a transaction; the table array
        // tells Room which invalidations re-trigger the Callable, so changes to companies do not
        // cause a new emission.
        return RxRoom.createFlowable(db, false, new String[]{"brands"}, new Callable<List<Brand>>() {
            @Override
            public List<Brand> call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
                    final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
                    final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
                    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
                    final int _cursorIndexOfSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "site_url");
                    final int _cursorIndexOfSiteUrlRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "site_url_raw");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_avg");
                    final int _cursorIndexOfPhonePublic = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_public");
                    final int _cursorIndexOfConditionsPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_preview");
                    final int _cursorIndexOfConditionsFile = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_file");
                    final int _cursorIndexOfConfirmedView = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmed_view");
                    final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                    final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
                    // A new list is built on every call, so lists already emitted are not modified
                    // by later emissions.
                    final List<Brand> _result = new ArrayList<Brand>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Brand _item;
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
                        final String _tmpDescr;
                        if (_cursor.isNull(_cursorIndexOfDescr)) {
                            _tmpDescr = null;
                        } else {
                            _tmpDescr = _cursor.getString(_cursorIndexOfDescr);
                        }
                        final String _tmpKeywords;
                        if (_cursor.isNull(_cursorIndexOfKeywords)) {
                            _tmpKeywords = null;
                        } else {
                            _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
                        }
                        final Long _tmpLogo;
                        if (_cursor.isNull(_cursorIndexOfLogo)) {
                            _tmpLogo = null;
                        } else {
                            _tmpLogo = _cursor.getLong(_cursorIndexOfLogo);
                        }
                        final Long _tmpCreateDate;
                        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                            _tmpCreateDate = null;
                        } else {
                            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
                        }
                        final String _tmpSiteUrl;
                        if (_cursor.isNull(_cursorIndexOfSiteUrl)) {
                            _tmpSiteUrl = null;
                        } else {
                            _tmpSiteUrl = _cursor.getString(_cursorIndexOfSiteUrl);
                        }
                        final String _tmpSiteUrlRaw;
                        if (_cursor.isNull(_cursorIndexOfSiteUrlRaw)) {
                            _tmpSiteUrlRaw = null;
                        } else {
                            _tmpSiteUrlRaw = _cursor.getString(_cursorIndexOfSiteUrlRaw);
                        }
                        final float _tmpRating;
                        _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
                        final String _tmpPhonePublic;
                        if (_cursor.isNull(_cursorIndexOfPhonePublic)) {
                            _tmpPhonePublic = null;
                        } else {
                            _tmpPhonePublic = _cursor.getString(_cursorIndexOfPhonePublic);
                        }
                        final String _tmpConditionsPreview;
                        if (_cursor.isNull(_cursorIndexOfConditionsPreview)) {
                            _tmpConditionsPreview = null;
                        } else {
                            _tmpConditionsPreview = _cursor.getString(_cursorIndexOfConditionsPreview);
                        }
                        final String _tmpConditionsFile;
                        if (_cursor.isNull(_cursorIndexOfConditionsFile)) {
                            _tmpConditionsFile = null;
                        } else {
                            _tmpConditionsFile = _cursor.getString(_cursorIndexOfConditionsFile);
                        }
                        final boolean _tmpConfirmedView;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfConfirmedView);
                        _tmpConfirmedView = _tmp != 0;
                        final String _tmpAlias;
                        if (_cursor.isNull(_cursorIndexOfAlias)) {
                            _tmpAlias = null;
                        } else {
                            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                        }
                        final Long _tmpSort;
                        if (_cursor.isNull(_cursorIndexOfSort)) {
                            _tmpSort = null;
                        } else {
                            _tmpSort = _cursor.getLong(_cursorIndexOfSort);
                        }
                        final Boolean _tmpRemoved;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfRemoved)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
                        }
                        if (_tmp_1 == null) {
                            _tmpRemoved = null;
                        } else {
                            _tmpRemoved = _tmp_1 != 0;
                        }
                        _item = new Brand(_tmpId,_tmpName,_tmpDescr,_tmpKeywords,_tmpLogo,_tmpCreateDate,_tmpSiteUrl,_tmpSiteUrlRaw,_tmpRating,_tmpPhonePublic,_tmpConditionsPreview,_tmpConditionsFile,_tmpConfirmedView,_tmpAlias,_tmpSort,_tmpRemoved);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; releasing the statement at this point would
                    // break the next re-run of the query.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Brand getByParent(long id) {
        // Identical text to getById's query, so the parameter is compared to brands.id and not to
        // any parent column.
        final String _sql = "SELECT * FROM brands WHERE id = ? AND removed != 1 LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
            final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
            final int _cursorIndexOfSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "site_url");
            final int _cursorIndexOfSiteUrlRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "site_url_raw");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_avg");
            final int _cursorIndexOfPhonePublic = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_public");
            final int _cursorIndexOfConditionsPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_preview");
            final int _cursorIndexOfConditionsFile = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_file");
            final int _cursorIndexOfConfirmedView = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmed_view");
            final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
            final Brand _result;
            // At most one row exists because of LIMIT 1; an empty cursor leads to the null branch
            // below.
            if (_cursor.moveToFirst()) {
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
                final String _tmpDescr;
                if (_cursor.isNull(_cursorIndexOfDescr)) {
                    _tmpDescr = null;
                } else {
                    _tmpDescr = _cursor.getString(_cursorIndexOfDescr);
                }
                final String _tmpKeywords;
                if (_cursor.isNull(_cursorIndexOfKeywords)) {
                    _tmpKeywords = null;
                } else {
                    _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
                }
                final Long _tmpLogo;
                if (_cursor.isNull(_cursorIndexOfLogo)) {
                    _tmpLogo = null;
                } else {
                    _tmpLogo = _cursor.getLong(_cursorIndexOfLogo);
                }
                final Long _tmpCreateDate;
                if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                    _tmpCreateDate = null;
                } else {
                    _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
                }
                final String _tmpSiteUrl;
                if (_cursor.isNull(_cursorIndexOfSiteUrl)) {
                    _tmpSiteUrl = null;
                } else {
                    _tmpSiteUrl = _cursor.getString(_cursorIndexOfSiteUrl);
                }
                final String _tmpSiteUrlRaw;
                if (_cursor.isNull(_cursorIndexOfSiteUrlRaw)) {
                    _tmpSiteUrlRaw = null;
                } else {
                    _tmpSiteUrlRaw = _cursor.getString(_cursorIndexOfSiteUrlRaw);
                }
                final float _tmpRating;
                _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
                final String _tmpPhonePublic;
                if (_cursor.isNull(_cursorIndexOfPhonePublic)) {
                    _tmpPhonePublic = null;
                } else {
                    _tmpPhonePublic = _cursor.getString(_cursorIndexOfPhonePublic);
                }
                final String _tmpConditionsPreview;
                if (_cursor.isNull(_cursorIndexOfConditionsPreview)) {
                    _tmpConditionsPreview = null;
                } else {
                    _tmpConditionsPreview = _cursor.getString(_cursorIndexOfConditionsPreview);
                }
                final String _tmpConditionsFile;
                if (_cursor.isNull(_cursorIndexOfConditionsFile)) {
                    _tmpConditionsFile = null;
                } else {
                    _tmpConditionsFile = _cursor.getString(_cursorIndexOfConditionsFile);
                }
                final boolean _tmpConfirmedView;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfConfirmedView);
                _tmpConfirmedView = _tmp != 0;
                final String _tmpAlias;
                if (_cursor.isNull(_cursorIndexOfAlias)) {
                    _tmpAlias = null;
                } else {
                    _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                }
                final Long _tmpSort;
                if (_cursor.isNull(_cursorIndexOfSort)) {
                    _tmpSort = null;
                } else {
                    _tmpSort = _cursor.getLong(_cursorIndexOfSort);
                }
                final Boolean _tmpRemoved;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfRemoved)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
                }
                if (_tmp_1 == null) {
                    _tmpRemoved = null;
                } else {
                    _tmpRemoved = _tmp_1 != 0;
                }
                _result = new Brand(_tmpId,_tmpName,_tmpDescr,_tmpKeywords,_tmpLogo,_tmpCreateDate,_tmpSiteUrl,_tmpSiteUrlRaw,_tmpRating,_tmpPhonePublic,_tmpConditionsPreview,_tmpConditionsFile,_tmpConfirmedView,_tmpAlias,_tmpSort,_tmpRemoved);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<BrandProductGroup> getLogosByBrandIds(List<Long> ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Uses the same IN-list construction as getByIds; a null entry in ids is bound as NULL and
        // matches no brand.
        _stringBuilder.append("SELECT * from brands WHERE id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND removed != 1");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Long _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        db.assertNotSuspendingTransaction();
        // Passes true, unlike the single-pass reads, because this cursor is walked twice and
        // rewound in between, once to gather ids and once to build groups.
        final Cursor _cursor = DBUtil.query(db, _statement, true, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
            final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
            final int _cursorIndexOfSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "site_url");
            final int _cursorIndexOfSiteUrlRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "site_url_raw");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_avg");
            final int _cursorIndexOfPhonePublic = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_public");
            final int _cursorIndexOfConditionsPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_preview");
            final int _cursorIndexOfConditionsFile = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_file");
            final int _cursorIndexOfConfirmedView = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmed_view");
            final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
            // Keyed by brand id; each value is the list loadCompanies will fill, and the same list
            // object is later handed to the matching BrandProductGroup.
            final LongSparseArray<ArrayList<Company>> _collectionCompanies = new LongSparseArray<ArrayList<Company>>();
            // First pass only registers keys: an empty list is put once per distinct non-null id,
            // so a repeated id does not create a second list.
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final long _key = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<Company> _tmpCompaniesCollection = _collectionCompanies.get(_key);
                    if (_tmpCompaniesCollection == null) {
                        _tmpCompaniesCollection = new ArrayList<Company>();
                        _collectionCompanies.put(_key, _tmpCompaniesCollection);
                    }
                }
            }
            // Rewinds to before the first row so the second loop's moveToNext starts at row 0;
            // without it the second loop would see no rows.
            _cursor.moveToPosition(-1);
            // Must run between the two passes: the first pass supplies the keys it queries, and
            // the second pass reads the lists it has filled.
            loadCompanies(_collectionCompanies);
            // Sized to the row count, so the result has one group per brand row, in cursor order.
            final List<BrandProductGroup> _result = new ArrayList<BrandProductGroup>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Brand _tmpBrand;
                // A Brand is built unless every one of the 16 columns is NULL, in which case the
                // group holds a null brand. Rows from this query have a non-null id, so in
                // practice a Brand is built for each.
                if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescr) && _cursor.isNull(_cursorIndexOfKeywords) && _cursor.isNull(_cursorIndexOfLogo) && _cursor.isNull(_cursorIndexOfCreateDate) && _cursor.isNull(_cursorIndexOfSiteUrl) && _cursor.isNull(_cursorIndexOfSiteUrlRaw) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfPhonePublic) && _cursor.isNull(_cursorIndexOfConditionsPreview) && _cursor.isNull(_cursorIndexOfConditionsFile) && _cursor.isNull(_cursorIndexOfConfirmedView) && _cursor.isNull(_cursorIndexOfAlias) && _cursor.isNull(_cursorIndexOfSort) && _cursor.isNull(_cursorIndexOfRemoved)) {
                    _tmpBrand = null;
                } else {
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
                    final String _tmpDescr;
                    if (_cursor.isNull(_cursorIndexOfDescr)) {
                        _tmpDescr = null;
                    } else {
                        _tmpDescr = _cursor.getString(_cursorIndexOfDescr);
                    }
                    final String _tmpKeywords;
                    if (_cursor.isNull(_cursorIndexOfKeywords)) {
                        _tmpKeywords = null;
                    } else {
                        _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
                    }
                    final Long _tmpLogo;
                    if (_cursor.isNull(_cursorIndexOfLogo)) {
                        _tmpLogo = null;
                    } else {
                        _tmpLogo = _cursor.getLong(_cursorIndexOfLogo);
                    }
                    final Long _tmpCreateDate;
                    if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                        _tmpCreateDate = null;
                    } else {
                        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
                    }
                    final String _tmpSiteUrl;
                    if (_cursor.isNull(_cursorIndexOfSiteUrl)) {
                        _tmpSiteUrl = null;
                    } else {
                        _tmpSiteUrl = _cursor.getString(_cursorIndexOfSiteUrl);
                    }
                    final String _tmpSiteUrlRaw;
                    if (_cursor.isNull(_cursorIndexOfSiteUrlRaw)) {
                        _tmpSiteUrlRaw = null;
                    } else {
                        _tmpSiteUrlRaw = _cursor.getString(_cursorIndexOfSiteUrlRaw);
                    }
                    final float _tmpRating;
                    _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
                    final String _tmpPhonePublic;
                    if (_cursor.isNull(_cursorIndexOfPhonePublic)) {
                        _tmpPhonePublic = null;
                    } else {
                        _tmpPhonePublic = _cursor.getString(_cursorIndexOfPhonePublic);
                    }
                    final String _tmpConditionsPreview;
                    if (_cursor.isNull(_cursorIndexOfConditionsPreview)) {
                        _tmpConditionsPreview = null;
                    } else {
                        _tmpConditionsPreview = _cursor.getString(_cursorIndexOfConditionsPreview);
                    }
                    final String _tmpConditionsFile;
                    if (_cursor.isNull(_cursorIndexOfConditionsFile)) {
                        _tmpConditionsFile = null;
                    } else {
                        _tmpConditionsFile = _cursor.getString(_cursorIndexOfConditionsFile);
                    }
                    final boolean _tmpConfirmedView;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfConfirmedView);
                    _tmpConfirmedView = _tmp != 0;
                    final String _tmpAlias;
                    if (_cursor.isNull(_cursorIndexOfAlias)) {
                        _tmpAlias = null;
                    } else {
                        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                    }
                    final Long _tmpSort;
                    if (_cursor.isNull(_cursorIndexOfSort)) {
                        _tmpSort = null;
                    } else {
                        _tmpSort = _cursor.getLong(_cursorIndexOfSort);
                    }
                    final Boolean _tmpRemoved;
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfRemoved)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
                    }
                    if (_tmp_1 == null) {
                        _tmpRemoved = null;
                    } else {
                        _tmpRemoved = _tmp_1 != 0;
                    }
                    _tmpBrand = new Brand(_tmpId,_tmpName,_tmpDescr,_tmpKeywords,_tmpLogo,_tmpCreateDate,_tmpSiteUrl,_tmpSiteUrlRaw,_tmpRating,_tmpPhonePublic,_tmpConditionsPreview,_tmpConditionsFile,_tmpConfirmedView,_tmpAlias,_tmpSort,_tmpRemoved);
                }
                // The companies list is found by the row's id; a NULL id or an id absent from the
                // map falls back to a new empty list, so each group gets a non-null list.
                ArrayList<Company> _tmpCompaniesCollection_1;
                if (! _cursor.isNull(_cursorIndexOfId)) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    _tmpCompaniesCollection_1 = _collectionCompanies.get(_tmpKey);
                } else {
                    _tmpCompaniesCollection_1 = null;
                }
                if (_tmpCompaniesCollection_1 == null) {
                    _tmpCompaniesCollection_1 = new ArrayList<Company>();
                }
                final BrandProductGroup _item_1;
                // The list stored here is the same object that loadCompanies appended to, so later
                // edits to it through the group also change the map's entry.
                _item_1 = new BrandProductGroup(_tmpBrand,_tmpCompaniesCollection_1);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Brand> getAll() {
        // No LIMIT and no other filter, so the whole qualifying table is read into memory at once.
        final String _sql = "SELECT * from brands WHERE removed != 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
            final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
            final int _cursorIndexOfSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "site_url");
            final int _cursorIndexOfSiteUrlRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "site_url_raw");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_avg");
            final int _cursorIndexOfPhonePublic = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_public");
            final int _cursorIndexOfConditionsPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_preview");
            final int _cursorIndexOfConditionsFile = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_file");
            final int _cursorIndexOfConfirmedView = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmed_view");
            final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
            // For an empty table, getCount is 0, the loop never runs and an empty list is
            // returned, not null.
            final List<Brand> _result = new ArrayList<Brand>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Brand _item;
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
                final String _tmpDescr;
                if (_cursor.isNull(_cursorIndexOfDescr)) {
                    _tmpDescr = null;
                } else {
                    _tmpDescr = _cursor.getString(_cursorIndexOfDescr);
                }
                final String _tmpKeywords;
                if (_cursor.isNull(_cursorIndexOfKeywords)) {
                    _tmpKeywords = null;
                } else {
                    _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
                }
                final Long _tmpLogo;
                if (_cursor.isNull(_cursorIndexOfLogo)) {
                    _tmpLogo = null;
                } else {
                    _tmpLogo = _cursor.getLong(_cursorIndexOfLogo);
                }
                final Long _tmpCreateDate;
                if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                    _tmpCreateDate = null;
                } else {
                    _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
                }
                final String _tmpSiteUrl;
                if (_cursor.isNull(_cursorIndexOfSiteUrl)) {
                    _tmpSiteUrl = null;
                } else {
                    _tmpSiteUrl = _cursor.getString(_cursorIndexOfSiteUrl);
                }
                final String _tmpSiteUrlRaw;
                if (_cursor.isNull(_cursorIndexOfSiteUrlRaw)) {
                    _tmpSiteUrlRaw = null;
                } else {
                    _tmpSiteUrlRaw = _cursor.getString(_cursorIndexOfSiteUrlRaw);
                }
                final float _tmpRating;
                _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
                final String _tmpPhonePublic;
                if (_cursor.isNull(_cursorIndexOfPhonePublic)) {
                    _tmpPhonePublic = null;
                } else {
                    _tmpPhonePublic = _cursor.getString(_cursorIndexOfPhonePublic);
                }
                final String _tmpConditionsPreview;
                if (_cursor.isNull(_cursorIndexOfConditionsPreview)) {
                    _tmpConditionsPreview = null;
                } else {
                    _tmpConditionsPreview = _cursor.getString(_cursorIndexOfConditionsPreview);
                }
                final String _tmpConditionsFile;
                if (_cursor.isNull(_cursorIndexOfConditionsFile)) {
                    _tmpConditionsFile = null;
                } else {
                    _tmpConditionsFile = _cursor.getString(_cursorIndexOfConditionsFile);
                }
                final boolean _tmpConfirmedView;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfConfirmedView);
                _tmpConfirmedView = _tmp != 0;
                final String _tmpAlias;
                if (_cursor.isNull(_cursorIndexOfAlias)) {
                    _tmpAlias = null;
                } else {
                    _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                }
                final Long _tmpSort;
                if (_cursor.isNull(_cursorIndexOfSort)) {
                    _tmpSort = null;
                } else {
                    _tmpSort = _cursor.getLong(_cursorIndexOfSort);
                }
                final Boolean _tmpRemoved;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfRemoved)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
                }
                if (_tmp_1 == null) {
                    _tmpRemoved = null;
                } else {
                    _tmpRemoved = _tmp_1 != 0;
                }
                _item = new Brand(_tmpId,_tmpName,_tmpDescr,_tmpKeywords,_tmpLogo,_tmpCreateDate,_tmpSiteUrl,_tmpSiteUrlRaw,_tmpRating,_tmpPhonePublic,_tmpConditionsPreview,_tmpConditionsFile,_tmpConfirmedView,_tmpAlias,_tmpSort,_tmpRemoved);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Long getIdByAlias(String alias) {
        // Selects only id, so the cursor has a single column and it is read by position 0 below
        // rather than by name.
        final String _sql = "SELECT id FROM brands WHERE alias = ? AND removed != 1 LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The null check is needed because bindString needs a value; the NULL branch keeps the
        // call from throwing, but it cannot match any row.
        if (alias == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, alias);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final Long _result;
            if (_cursor.moveToFirst()) {
                final Long _tmp;
                // A matching row whose id is NULL also produces null, so a null result does not
                // prove the alias is absent.
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(0);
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

    /**
     * Fills, in place, each list in the map with the companies whose brand column equals that
     * list's key; it returns nothing and relies on the lists being shared with the caller. Keys
     * with no companies keep their empty lists.
     */
    private void loadCompanies(LongSparseArray<ArrayList<Company>> map) {
        // An empty map would produce IN () with no parameters, so it returns before building any
        // SQL.
        if (map.isEmpty()) {
            return;
        }
        // Too many keys for one query: load them in batches that fit the bind parameter limit
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Each batch map holds the same list objects as the outer map, so filling a batch
            // fills the caller's lists. With N = MAX_BIND_PARAMETER_CNT and 2N + 5 keys, this
            // sends batches of N, N and then 5 keys.
            LongSparseArray<ArrayList<Company>> _tmpInnerMap = new LongSparseArray<ArrayList<Company>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(map.keyAt(_mapIndex), map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // A full batch is loaded at once through a recursive call; that call takes the
                // single-query path because its size equals the limit rather than exceeding it.
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadCompanies(_tmpInnerMap);
                    // Starts a fresh batch map rather than clearing the old one, since the
                    // recursive call has already used it.
                    _tmpInnerMap = new LongSparseArray<ArrayList<Company>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Loads the final partial batch; when the key count is an exact multiple of N, the
            // counter is 0 here and no empty query is made.
            if (_tmpIndex > 0) {
                loadCompanies(_tmpInnerMap);
            }
            // Batching handled every key, so the single-query path below must not run again for
            // the full map.
            return;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Columns are listed explicitly, unlike the brands reads, so their positions are known and
        // the fixed indices below depend on this exact order.
        _stringBuilder.append("SELECT `id`,`brand`,`name`,`inn`,`bonuses_max_percent`,`bonuses_income_max_percent`,`bonuses_activation_delay`,`conditions_preview`,`conditions_intro`,`conditions_file`,`scan_cheque_available`,`create_date`,`removed` FROM `companies` WHERE `brand` IN (");
        final int _inputSize = map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One placeholder per key; the batching above keeps this count within
        // MAX_BIND_PARAMETER_CNT.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds keys in the map's own index order; keyAt gives primitive longs, so no NULL is ever
        // bound here.
        for (int i = 0; i < map.size(); i++) {
            long _item = map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
        try {
            // getColumnIndex returns -1 instead of throwing when the column is absent, and in that
            // case the lists are left empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "brand");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Positions 0 to 12 mirror the SELECT list above; reordering that list without
            // updating these constants would read values into the wrong Company fields.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfBrand = 1;
            final int _cursorIndexOfName = 2;
            final int _cursorIndexOfInn = 3;
            final int _cursorIndexOfBonusesMaxPercent = 4;
            final int _cursorIndexOfBonusesIncomeMaxPercent = 5;
            final int _cursorIndexOfBonusesActivationDelay = 6;
            final int _cursorIndexOfConditionsPreview = 7;
            final int _cursorIndexOfConditionsIntro = 8;
            final int _cursorIndexOfConditionsFile = 9;
            final int _cursorIndexOfScanChequeAvailable = 10;
            final int _cursorIndexOfCreateDate = 11;
            final int _cursorIndexOfRemoved = 12;
            while (_cursor.moveToNext()) {
                // A company row with NULL brand cannot belong to any key and is skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    // Lookup by the row's brand id; a value that was not requested returns null
                    // and the row is skipped, which keeps rows outside this batch out of the
                    // result.
                    final ArrayList<Company> _tmpRelation = map.get(_cursor.getLong(_itemKeyIndex));
                    if (_tmpRelation != null) {
                        final Company _item_1;
                        final long _tmpId;
                        // Company id is read as a primitive long without an isNull check, so a
                        // NULL id would become 0.
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final Long _tmpBrand;
                        if (_cursor.isNull(_cursorIndexOfBrand)) {
                            _tmpBrand = null;
                        } else {
                            _tmpBrand = _cursor.getLong(_cursorIndexOfBrand);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpInn;
                        if (_cursor.isNull(_cursorIndexOfInn)) {
                            _tmpInn = null;
                        } else {
                            _tmpInn = _cursor.getString(_cursorIndexOfInn);
                        }
                        final Long _tmpBonusesMaxPercent;
                        if (_cursor.isNull(_cursorIndexOfBonusesMaxPercent)) {
                            _tmpBonusesMaxPercent = null;
                        } else {
                            _tmpBonusesMaxPercent = _cursor.getLong(_cursorIndexOfBonusesMaxPercent);
                        }
                        // bonuses_income_max_percent is kept as a nullable Float, unlike the brand
                        // rating, so an absent value stays null.
                        final Float _tmpBonusesIncomeMaxPercent;
                        if (_cursor.isNull(_cursorIndexOfBonusesIncomeMaxPercent)) {
                            _tmpBonusesIncomeMaxPercent = null;
                        } else {
                            _tmpBonusesIncomeMaxPercent = _cursor.getFloat(_cursorIndexOfBonusesIncomeMaxPercent);
                        }
                        final Long _tmpBonusesActivationDelay;
                        if (_cursor.isNull(_cursorIndexOfBonusesActivationDelay)) {
                            _tmpBonusesActivationDelay = null;
                        } else {
                            _tmpBonusesActivationDelay = _cursor.getLong(_cursorIndexOfBonusesActivationDelay);
                        }
                        final String _tmpConditionsPreview;
                        if (_cursor.isNull(_cursorIndexOfConditionsPreview)) {
                            _tmpConditionsPreview = null;
                        } else {
                            _tmpConditionsPreview = _cursor.getString(_cursorIndexOfConditionsPreview);
                        }
                        final String _tmpConditionsIntro;
                        if (_cursor.isNull(_cursorIndexOfConditionsIntro)) {
                            _tmpConditionsIntro = null;
                        } else {
                            _tmpConditionsIntro = _cursor.getString(_cursorIndexOfConditionsIntro);
                        }
                        final String _tmpConditionsFile;
                        if (_cursor.isNull(_cursorIndexOfConditionsFile)) {
                            _tmpConditionsFile = null;
                        } else {
                            _tmpConditionsFile = _cursor.getString(_cursorIndexOfConditionsFile);
                        }
                        final Boolean _tmpScanChequeAvailable;
                        // scan_cheque_available follows the same three-state mapping as removed:
                        // NULL gives null and any other integer gives value != 0.
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfScanChequeAvailable)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfScanChequeAvailable);
                        }
                        if (_tmp == null) {
                            _tmpScanChequeAvailable = null;
                        } else {
                            _tmpScanChequeAvailable = _tmp != 0;
                        }
                        final Long _tmpCreateDate;
                        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                            _tmpCreateDate = null;
                        } else {
                            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
                        }
                        final Boolean _tmpRemoved;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfRemoved)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
                        }
                        if (_tmp_1 == null) {
                            _tmpRemoved = null;
                        } else {
                            _tmpRemoved = _tmp_1 != 0;
                        }
                        // Appends to the caller's list; because the same key may appear in several
                        // batches only when keys are duplicated, which LongSparseArray prevents,
                        // each company is added to one list at most once.
                        _item_1 = new Company(_tmpId,_tmpBrand,_tmpName,_tmpInn,_tmpBonusesMaxPercent,_tmpBonusesIncomeMaxPercent,_tmpBonusesActivationDelay,_tmpConditionsPreview,_tmpConditionsIntro,_tmpConditionsFile,_tmpScanChequeAvailable,_tmpCreateDate,_tmpRemoved);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // Only the cursor is closed in this method; the query object acquired for it is not
            // passed to release.
            _cursor.close();
        }
    }

    @Override
    public BrandProductGroup getLogoByBrand(long id) {
        // There is no LIMIT 1 here, so if several rows shared the id, all their ids would be
        // passed to loadCompanies even though only the first row becomes the result.
        final String _sql = "SELECT * from brands WHERE id = ? AND removed != 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        db.assertNotSuspendingTransaction();
        // true is passed because the cursor is walked, rewound and read again below.
        final Cursor _cursor = DBUtil.query(db, _statement, true, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
            final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
            final int _cursorIndexOfSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "site_url");
            final int _cursorIndexOfSiteUrlRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "site_url_raw");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_avg");
            final int _cursorIndexOfPhonePublic = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_public");
            final int _cursorIndexOfConditionsPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_preview");
            final int _cursorIndexOfConditionsFile = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_file");
            final int _cursorIndexOfConfirmedView = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmed_view");
            final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
            // For a normal lookup the map ends with one key, so loadCompanies issues a single
            // query over companies with one placeholder.
            final LongSparseArray<ArrayList<Company>> _collectionCompanies = new LongSparseArray<ArrayList<Company>>();
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    final long _key = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<Company> _tmpCompaniesCollection = _collectionCompanies.get(_key);
                    if (_tmpCompaniesCollection == null) {
                        _tmpCompaniesCollection = new ArrayList<Company>();
                        _collectionCompanies.put(_key, _tmpCompaniesCollection);
                    }
                }
            }
            // The rewind is followed by moveToFirst, which positions on row 0 regardless, so the
            // result is taken from the first row.
            _cursor.moveToPosition(-1);
            loadCompanies(_collectionCompanies);
            final BrandProductGroup _result;
            // An empty cursor reaches the else branch and returns null; in that case loadCompanies
            // was called with an empty map and returned at once.
            if (_cursor.moveToFirst()) {
                final Brand _tmpBrand;
                // A Brand is built unless all 16 columns are NULL; with a matching id the id
                // column is non-null, so a Brand is built.
                if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescr) && _cursor.isNull(_cursorIndexOfKeywords) && _cursor.isNull(_cursorIndexOfLogo) && _cursor.isNull(_cursorIndexOfCreateDate) && _cursor.isNull(_cursorIndexOfSiteUrl) && _cursor.isNull(_cursorIndexOfSiteUrlRaw) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfPhonePublic) && _cursor.isNull(_cursorIndexOfConditionsPreview) && _cursor.isNull(_cursorIndexOfConditionsFile) && _cursor.isNull(_cursorIndexOfConfirmedView) && _cursor.isNull(_cursorIndexOfAlias) && _cursor.isNull(_cursorIndexOfSort) && _cursor.isNull(_cursorIndexOfRemoved)) {
                    _tmpBrand = null;
                } else {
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
                    final String _tmpDescr;
                    if (_cursor.isNull(_cursorIndexOfDescr)) {
                        _tmpDescr = null;
                    } else {
                        _tmpDescr = _cursor.getString(_cursorIndexOfDescr);
                    }
                    final String _tmpKeywords;
                    if (_cursor.isNull(_cursorIndexOfKeywords)) {
                        _tmpKeywords = null;
                    } else {
                        _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
                    }
                    final Long _tmpLogo;
                    if (_cursor.isNull(_cursorIndexOfLogo)) {
                        _tmpLogo = null;
                    } else {
                        _tmpLogo = _cursor.getLong(_cursorIndexOfLogo);
                    }
                    final Long _tmpCreateDate;
                    if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                        _tmpCreateDate = null;
                    } else {
                        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
                    }
                    final String _tmpSiteUrl;
                    if (_cursor.isNull(_cursorIndexOfSiteUrl)) {
                        _tmpSiteUrl = null;
                    } else {
                        _tmpSiteUrl = _cursor.getString(_cursorIndexOfSiteUrl);
                    }
                    final String _tmpSiteUrlRaw;
                    if (_cursor.isNull(_cursorIndexOfSiteUrlRaw)) {
                        _tmpSiteUrlRaw = null;
                    } else {
                        _tmpSiteUrlRaw = _cursor.getString(_cursorIndexOfSiteUrlRaw);
                    }
                    final float _tmpRating;
                    _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
                    final String _tmpPhonePublic;
                    if (_cursor.isNull(_cursorIndexOfPhonePublic)) {
                        _tmpPhonePublic = null;
                    } else {
                        _tmpPhonePublic = _cursor.getString(_cursorIndexOfPhonePublic);
                    }
                    final String _tmpConditionsPreview;
                    if (_cursor.isNull(_cursorIndexOfConditionsPreview)) {
                        _tmpConditionsPreview = null;
                    } else {
                        _tmpConditionsPreview = _cursor.getString(_cursorIndexOfConditionsPreview);
                    }
                    final String _tmpConditionsFile;
                    if (_cursor.isNull(_cursorIndexOfConditionsFile)) {
                        _tmpConditionsFile = null;
                    } else {
                        _tmpConditionsFile = _cursor.getString(_cursorIndexOfConditionsFile);
                    }
                    final boolean _tmpConfirmedView;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfConfirmedView);
                    _tmpConfirmedView = _tmp != 0;
                    final String _tmpAlias;
                    if (_cursor.isNull(_cursorIndexOfAlias)) {
                        _tmpAlias = null;
                    } else {
                        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                    }
                    final Long _tmpSort;
                    if (_cursor.isNull(_cursorIndexOfSort)) {
                        _tmpSort = null;
                    } else {
                        _tmpSort = _cursor.getLong(_cursorIndexOfSort);
                    }
                    final Boolean _tmpRemoved;
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfRemoved)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
                    }
                    if (_tmp_1 == null) {
                        _tmpRemoved = null;
                    } else {
                        _tmpRemoved = _tmp_1 != 0;
                    }
                    _tmpBrand = new Brand(_tmpId,_tmpName,_tmpDescr,_tmpKeywords,_tmpLogo,_tmpCreateDate,_tmpSiteUrl,_tmpSiteUrlRaw,_tmpRating,_tmpPhonePublic,_tmpConditionsPreview,_tmpConditionsFile,_tmpConfirmedView,_tmpAlias,_tmpSort,_tmpRemoved);
                }
                ArrayList<Company> _tmpCompaniesCollection_1;
                if (! _cursor.isNull(_cursorIndexOfId)) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    _tmpCompaniesCollection_1 = _collectionCompanies.get(_tmpKey);
                } else {
                    _tmpCompaniesCollection_1 = null;
                }
                // The empty fallback list means a brand with no companies still gets a group with
                // an empty list, never a null one.
                if (_tmpCompaniesCollection_1 == null) {
                    _tmpCompaniesCollection_1 = new ArrayList<Company>();
                }
                _result = new BrandProductGroup(_tmpBrand,_tmpCompaniesCollection_1);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteById(long id) {
        // Checked before acquiring the shared statement, so a wrong-thread call throws without
        // holding the statement.
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = confirmViewStatement.acquire();
        int _argIndex = 1;
        // Binding happens before the transaction starts; the bound value stays on the statement
        // until it is released.
        _stmt.bindLong(_argIndex, id);
        db.beginTransaction();
        try {
            // Returns the count of changed rows, which is discarded here.
            _stmt.executeUpdateDelete();
            // Without this call, endTransaction rolls the update back, so it must come after the
            // update succeeds and before finally.
            db.setTransactionSuccessful();
        } finally {
            // Ends the transaction first, committing or rolling back, and only then gives the
            // shared statement back so the next caller gets it in a clean state.
            db.endTransaction();
            confirmViewStatement.release(_stmt);
        }
    }

    /**
     * Reports that no type converters are needed: every column here maps directly to an integer,
     * real or text value, with booleans stored as 0 or 1 by hand in the code above.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
