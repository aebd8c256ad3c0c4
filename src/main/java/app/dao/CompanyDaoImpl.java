/*
 * Maps Company objects to and from rows of the SQLite table companies through Room, as an
 * implementation of ItemRepository. Each read method follows the same path. It acquires a pooled
 * RoomSQLiteQuery, binds 1-based arguments, checks that the thread is not inside a suspending
 * transaction, and runs the query. It then resolves column indexes by name and turns each row into
 * a Company, keeping SQL NULL as Java null. Finally it closes the cursor and releases the
 * statement in a finally block. Most lookups skip rows whose removed column is 1 or NULL. Booleans
 * are stored as 1 and 0. The constructor builds one insert statement and one delete-all statement,
 * and both share a single database handle.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model.Company;

/**
 * Instances hold only the database and two prepared write statements. Each query method opens and
 * closes its own cursor, so no read state carries over from one call to the next.
 */
public final class CompanyDaoImpl implements ItemRepository {
    /**
     * Every statement and query in this class runs against this database. The insert and delete
     * statements built in the constructor receive it too.
     */
    private final RoomDatabase db;

    /**
     * Each bind call writes one Company into the 13 columns of companies. If the row collides with
     * an existing one on a uniqueness constraint, it replaces that row instead of failing.
     */
    private final EntityInsertionAdapter<Company> insertAdapter;

    /**
     * This compiled statement empties the companies table. SharedSQLiteStatement reuses one
     * compiled form while no other caller holds it, and takes a new one otherwise.
     */
    private final SharedSQLiteStatement deleteAllAdapter;

    /**
     * Builds both write statements from the given database. SharedSQLiteStatement compiles its SQL
     * only when the statement is first acquired, so construction touches no table.
     */
    public CompanyDaoImpl(final RoomDatabase db) {
        this.db = db;
        // The column order in the INSERT text fixes the placeholder numbers used in bind:
        // placeholder 1 is id and 13 is removed. Adding or moving a column means changing both
        // places in step.
        this.insertAdapter = new EntityInsertionAdapter<Company>(db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, SQLite deletes a conflicting row and inserts this one.
                // Re-inserting an existing row therefore overwrites every column, and a field left
                // null in the new object becomes NULL instead of keeping its earlier value.
                return "INSERT OR REPLACE INTO `companies` (`id`,`brand`,`name`,`inn`,`bonuses_max_percent`,`bonuses_income_max_percent`,`bonuses_activation_delay`,`conditions_preview`,`conditions_intro`,`conditions_file`,`scan_cheque_available`,`create_date`,`removed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds each getter to its 1-based placeholder. Every boxed field is checked first,
            // because passing a null Long or Float straight to bindLong or bindDouble would unbox
            // it and throw a NullPointerException.
            @Override
            public void bind(SupportSQLiteStatement statement, Company entity) {
                // id is bound directly, with no null branch, unlike every other column.
                statement.bindLong(1, entity.getId());
                if (entity.getBrand() == null) {
                    statement.bindNull(2);
                } else {
                    // brand is stored as an integer. It is the value that the brand = ? queries
                    // later compare against.
                    statement.bindLong(2, entity.getBrand());
                }
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                // inn is stored as text, so leading zeros and the exact characters are kept as
                // given.
                if (entity.getInn() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getInn());
                }
                if (entity.getBonusesMaxPercent() == null) {
                    statement.bindNull(5);
                } else {
                    // The maximum bonus percent is stored as a whole number through bindLong.
                    statement.bindLong(5, entity.getBonusesMaxPercent());
                }
                if (entity.getBonusesIncomeMaxPercent() == null) {
                    statement.bindNull(6);
                } else {
                    // The income percentage is widened to double for binding and read back with
                    // getFloat, so it round-trips at float precision; for example, 12.5 comes back
                    // as 12.5.
                    statement.bindDouble(6, entity.getBonusesIncomeMaxPercent());
                }
                if (entity.getBonusesActivationDelay() == null) {
                    statement.bindNull(7);
                } else {
                    // The activation delay is stored as an integer with no unit conversion in this
                    // class.
                    statement.bindLong(7, entity.getBonusesActivationDelay());
                }
                // The three conditions texts follow the same rule: null becomes NULL, while an
                // empty string is stored as empty text, not as NULL.
                if (entity.getConditionsPreview() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getConditionsPreview());
                }
                if (entity.getConditionsIntro() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getConditionsIntro());
                }
                if (entity.getConditionsFile() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getConditionsFile());
                }
                // SQLite has no boolean type, so scanChequeAvailable passes through an Integer:
                // true becomes 1, false becomes 0, and null stays null. That keeps a missing value
                // distinct from false.
                final Integer _tmp;
                if (entity.getScanChequeAvailable() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getScanChequeAvailable() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp);
                }
                // The creation date is bound as a raw long, exactly as Company holds it.
                if (entity.getCreateDate() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getCreateDate());
                }
                // removed uses the same mapping. Writing removed = true stores 1, which is the
                // value the read queries' removed != 1 condition leaves out.
                final Integer _tmp_1;
                if (entity.getRemoved() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getRemoved() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, _tmp_1);
                }
            }
        };
        // This statement deletes every row in companies, whatever its removed value, and binds no
        // arguments.
        this.deleteAllAdapter = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from companies";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list because every column maps directly to a long, double, float, string or
     * 0/1 integer inside this class, so no converter classes are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns the Company with this id, or null when no row has that id or its removed column is 1
     * or NULL.
     */
    @Override
    public Company getById(long id) {
        // For removed = 1 the condition removed != 1 is false, and for NULL it is unknown. SQL
        // keeps only rows where WHERE is true, so a NULL row is skipped just like a 1 row, while 0
        // passes. LIMIT 1 caps the cursor at one row.
        final String _sql = "SELECT * FROM companies WHERE id = ? AND removed != 1 LIMIT 1";
        // acquire hands out a pooled query object sized for one argument. It must go back through
        // release, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // SQLite argument positions start at 1, matching the single ? in the SQL.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Throws when the calling thread belongs to a suspending Room transaction, so this
        // blocking query does not run on that thread.
        this.db.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor into memory. null passes no cancellation
        // signal, so the query runs to completion.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        // All cursor reads sit inside try, so the cursor and statement are freed even if a column
        // lookup or conversion throws.
        try {
            // Column indexes are resolved by name once, before any row is read.
            // getColumnIndexOrThrow throws IllegalArgumentException if the SELECT * result lacks
            // one of these columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfInn = CursorUtil.getColumnIndexOrThrow(_cursor, "inn");
            final int _cursorIndexOfBonusesMaxPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses_max_percent");
            final int _cursorIndexOfBonusesIncomeMaxPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses_income_max_percent");
            final int _cursorIndexOfBonusesActivationDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses_activation_delay");
            final int _cursorIndexOfConditionsPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_preview");
            final int _cursorIndexOfConditionsIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_intro");
            final int _cursorIndexOfConditionsFile = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_file");
            final int _cursorIndexOfScanChequeAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_cheque_available");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
            final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
            final Company _result;
            // moveToFirst returns false on an empty cursor, which sends the method to the null
            // result instead of building a Company.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                // id is read with no isNull check, while each of the twelve other columns gets
                // one.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final Long _tmpBrand;
                // isNull is checked first because getLong returns a primitive and cannot report
                // NULL. Without the check, a missing brand would come back as a number.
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
                final Float _tmpBonusesIncomeMaxPercent;
                if (_cursor.isNull(_cursorIndexOfBonusesIncomeMaxPercent)) {
                    _tmpBonusesIncomeMaxPercent = null;
                } else {
                    // getFloat narrows the stored value to float before boxing it into the Float
                    // field.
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
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfScanChequeAvailable)) {
                    _tmp = null;
                } else {
                    // The stored integer is read into an Integer so that NULL can stay null before
                    // the boolean test below.
                    _tmp = _cursor.getInt(_cursorIndexOfScanChequeAvailable);
                }
                // Any non-zero value counts as true: stored 1 or 2 both give TRUE, 0 gives FALSE,
                // and NULL gives null.
                _tmpScanChequeAvailable = _tmp == null ? null : _tmp != 0;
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
                // Because the WHERE clause drops rows with removed 1 or NULL, a row reaching here
                // decodes to false for 0, and to true only for another non-zero value such as 2.
                _tmpRemoved = _tmp_1 == null ? null : _tmp_1 != 0;
                // The constructor arguments follow the table's column order. Swapping parameters
                // of the same type, such as the three conditions strings, would compile yet store
                // values in the wrong fields.
                _result = new Company(_tmpId,_tmpBrand,_tmpName,_tmpInn,_tmpBonusesMaxPercent,_tmpBonusesIncomeMaxPercent,_tmpBonusesActivationDelay,_tmpConditionsPreview,_tmpConditionsIntro,_tmpConditionsFile,_tmpScanChequeAvailable,_tmpCreateDate,_tmpRemoved);
            } else {
                // No matching row leaves the result null, and callers have to handle that case.
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor frees its database window. Releasing the statement then returns
            // the query object to Room's pool, so it must not be used afterwards.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Collects every Company with this brand whose removed column is neither 1 nor NULL. An
     * unmatched brand gives an empty list, never null. With no ORDER BY, row order is whatever
     * SQLite yields.
     */
    @Override
    public List<Company> getByCategory(long brand) {
        // brand is compared with =, so rows whose brand is NULL are never returned, whatever value
        // is passed.
        final String _sql = "SELECT * FROM companies WHERE brand = ? AND removed != 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, brand);
        this.db.assertNotSuspendingTransaction();
        // The cursor is opened right after the thread check, with the single brand argument
        // already bound.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfInn = CursorUtil.getColumnIndexOrThrow(_cursor, "inn");
            final int _cursorIndexOfBonusesMaxPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses_max_percent");
            final int _cursorIndexOfBonusesIncomeMaxPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses_income_max_percent");
            final int _cursorIndexOfBonusesActivationDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses_activation_delay");
            final int _cursorIndexOfConditionsPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_preview");
            final int _cursorIndexOfConditionsIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_intro");
            final int _cursorIndexOfConditionsFile = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_file");
            final int _cursorIndexOfScanChequeAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_cheque_available");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
            final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
            // The list is presized from getCount, which is 0 for an empty result. The loop below
            // adds exactly one Company per row.
            final List<Company> _result = new ArrayList<Company>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one.
            // The loop ends when moveToNext returns false.
            while (_cursor.moveToNext()) {
                final Company _item;
                final long _tmpId;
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
                final Float _tmpBonusesIncomeMaxPercent;
                if (_cursor.isNull(_cursorIndexOfBonusesIncomeMaxPercent)) {
                    _tmpBonusesIncomeMaxPercent = null;
                } else {
                    // The income percentage is narrowed to float as in getById, so a stored 7.25
                    // yields 7.25f.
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
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfScanChequeAvailable)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfScanChequeAvailable);
                }
                // Decodes scan_cheque_available the same way for every row: NULL to null, 0 to
                // false, anything else to true.
                _tmpScanChequeAvailable = _tmp == null ? null : _tmp != 0;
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
                // removed is decoded here even though the WHERE clause already limits it to values
                // other than 1 and NULL.
                _tmpRemoved = _tmp_1 == null ? null : _tmp_1 != 0;
                _item = new Company(_tmpId,_tmpBrand,_tmpName,_tmpInn,_tmpBonusesMaxPercent,_tmpBonusesIncomeMaxPercent,_tmpBonusesActivationDelay,_tmpConditionsPreview,_tmpConditionsIntro,_tmpConditionsFile,_tmpScanChequeAvailable,_tmpCreateDate,_tmpRemoved);
                // Items are appended in cursor order, so the list matches the order SQLite
                // produced.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both resources are freed even when an exception leaves the loop early, and in that
            // case the partly built list is discarded.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one Company by id with no removed condition. Unlike getById, it also returns rows
     * whose removed column is 1 or NULL, and it gives null only when the id is absent.
     */
    @Override
    public Company getByAlias(long id) {
        // Without a removed condition, the returned object's removed field is the only sign of
        // whether the row holds 1 there.
        final String _sql = "SELECT * FROM companies WHERE id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.db.assertNotSuspendingTransaction();
        // The query runs with the id bound at position 1 and no cursor copy.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfInn = CursorUtil.getColumnIndexOrThrow(_cursor, "inn");
            final int _cursorIndexOfBonusesMaxPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses_max_percent");
            final int _cursorIndexOfBonusesIncomeMaxPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses_income_max_percent");
            final int _cursorIndexOfBonusesActivationDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses_activation_delay");
            final int _cursorIndexOfConditionsPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_preview");
            final int _cursorIndexOfConditionsIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_intro");
            final int _cursorIndexOfConditionsFile = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_file");
            final int _cursorIndexOfScanChequeAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_cheque_available");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
            final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
            final Company _result;
            // LIMIT 1 together with moveToFirst yields at most one object.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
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
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfScanChequeAvailable)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfScanChequeAvailable);
                }
                _tmpScanChequeAvailable = _tmp == null ? null : _tmp != 0;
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
                // Here removed can decode to true for a stored 1 and to null for NULL, since
                // nothing in the WHERE clause excludes either.
                _tmpRemoved = _tmp_1 == null ? null : _tmp_1 != 0;
                // The same 13-argument construction is used as in getById, so both methods return
                // identical objects for a live row.
                _result = new Company(_tmpId,_tmpBrand,_tmpName,_tmpInn,_tmpBonusesMaxPercent,_tmpBonusesIncomeMaxPercent,_tmpBonusesActivationDelay,_tmpConditionsPreview,_tmpConditionsIntro,_tmpConditionsFile,_tmpScanChequeAvailable,_tmpCreateDate,_tmpRemoved);
            } else {
                _result = null;
            }
            // The result is null only when the id has no row at all, whatever its removed value.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the Companies whose id is in ids and whose removed column is neither 1 nor NULL.
     * Order follows SQLite, not the list, and ids with no live row are simply missing from the
     * result.
     */
    @Override
    public List<Company> getByIds(List<Long> ids) {
        // The SQL is built on each call because the number of ? placeholders depends on the list
        // length.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM companies WHERE id IN (");
        // ids must not be null, since size() is called on it directly.
        final int _inputSize = ids.size();
        // appendPlaceholders writes n comma-separated question marks. For ids [4, 7, 9] the SQL
        // becomes SELECT * FROM companies WHERE id IN (?,?,?) AND removed != 1.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND removed != 1");
        final String _sql = _stringBuilder.toString();
        // There is one argument per placeholder, so an empty list binds nothing.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Binding walks the list in order, so the k-th element fills placeholder k, counting from
        // 1.
        int _argIndex = 1;
        for (Long _item : ids) {
            // A null element is bound as NULL, which never equals an id, so it adds no rows.
            // Repeated ids do not repeat rows, because IN only tests membership.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            // The index moves forward for null and non-null elements alike, so positions stay
            // aligned with the placeholders.
            _argIndex++;
        }
        // The thread check comes after binding and before the query runs, as in the fixed-SQL
        // methods.
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfInn = CursorUtil.getColumnIndexOrThrow(_cursor, "inn");
            final int _cursorIndexOfBonusesMaxPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses_max_percent");
            final int _cursorIndexOfBonusesIncomeMaxPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses_income_max_percent");
            final int _cursorIndexOfBonusesActivationDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses_activation_delay");
            final int _cursorIndexOfConditionsPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_preview");
            final int _cursorIndexOfConditionsIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_intro");
            final int _cursorIndexOfConditionsFile = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_file");
            final int _cursorIndexOfScanChequeAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_cheque_available");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
            final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
            // The list is sized from the matched row count. That can be smaller than ids.size()
            // when ids repeat, miss, contain null, or point to removed rows.
            final List<Company> _result = new ArrayList<Company>(_cursor.getCount());
            // Each row passes through the same column decoding as getById before it is added.
            while (_cursor.moveToNext()) {
                final Company _item_1;
                final long _tmpId;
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
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfScanChequeAvailable)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfScanChequeAvailable);
                }
                // The boolean decoding matches the other readers: non-zero is true and NULL is
                // null.
                _tmpScanChequeAvailable = _tmp == null ? null : _tmp != 0;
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
                _tmpRemoved = _tmp_1 == null ? null : _tmp_1 != 0;
                // The item variable is named _item_1 because _item already names the loop variable
                // over ids in this method.
                _item_1 = new Company(_tmpId,_tmpBrand,_tmpName,_tmpInn,_tmpBonusesMaxPercent,_tmpBonusesIncomeMaxPercent,_tmpBonusesActivationDelay,_tmpConditionsPreview,_tmpConditionsIntro,_tmpConditionsFile,_tmpScanChequeAvailable,_tmpCreateDate,_tmpRemoved);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing the statement also drops the bindings made for this list.
            _statement.release();
        }
    }

    /**
     * Counts rows with this brand whose removed column is neither 1 nor NULL and whose id is not
     * NULL, because COUNT(id) ignores NULLs. No Company objects are built.
     */
    @Override
    public int countByCategory(long brand) {
        // An aggregate without GROUP BY always yields exactly one row, so LIMIT 1 changes nothing,
        // and an unmatched brand yields a row holding 0.
        final String _sql = "SELECT COUNT(id) FROM companies WHERE brand = ? AND removed != 1 LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, brand);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _result;
            // Because of that single row, moveToFirst succeeds. The else value 0 equals what COUNT
            // itself returns for no matches.
            if (_cursor.moveToFirst()) {
                // Column 0 is read by position, since the SELECT has only one result column.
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

    /**
     * Runs the same SQL as getById: the argument is compared with the id column, rows with removed
     * 1 or NULL are skipped, and null comes back when nothing matches.
     */
    @Override
    public Company getFirstByCategory(long id) {
        // LIMIT 1 with an equality test on id yields at most one row.
        final String _sql = "SELECT * FROM companies WHERE id = ? AND removed != 1 LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.db.assertNotSuspendingTransaction();
        // The query runs with the argument bound at position 1.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfInn = CursorUtil.getColumnIndexOrThrow(_cursor, "inn");
            final int _cursorIndexOfBonusesMaxPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses_max_percent");
            final int _cursorIndexOfBonusesIncomeMaxPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses_income_max_percent");
            final int _cursorIndexOfBonusesActivationDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses_activation_delay");
            final int _cursorIndexOfConditionsPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_preview");
            final int _cursorIndexOfConditionsIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_intro");
            final int _cursorIndexOfConditionsFile = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_file");
            final int _cursorIndexOfScanChequeAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_cheque_available");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
            final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
            final Company _result;
            // An empty cursor, meaning no live row with this id, yields null.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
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
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfScanChequeAvailable)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfScanChequeAvailable);
                }
                // Yields null, false or true from NULL, 0 or any other stored value.
                _tmpScanChequeAvailable = _tmp == null ? null : _tmp != 0;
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
                // As in getById, the filter limits removed here to stored values other than 1 and
                // NULL.
                _tmpRemoved = _tmp_1 == null ? null : _tmp_1 != 0;
                // The same column-to-argument order applies as in every other reader in this
                // class.
                _result = new Company(_tmpId,_tmpBrand,_tmpName,_tmpInn,_tmpBonusesMaxPercent,_tmpBonusesIncomeMaxPercent,_tmpBonusesActivationDelay,_tmpConditionsPreview,_tmpConditionsIntro,_tmpConditionsFile,_tmpScanChequeAvailable,_tmpCreateDate,_tmpRemoved);
            } else {
                _result = null;
            }
            // The result is either one Company or null.
            return _result;
        } finally {
            _cursor.close();
            // The query object returns to the pool after the cursor is closed.
            _statement.release();
        }
    }

    /**
     * Lists every Company with this brand, including rows whose removed column is 1 or NULL, since
     * the SQL has no removed condition. getByCategory returns the same rows minus those.
     */
    @Override
    public List<Company> getByBrand(long brand) {
        // brand = ? still drops rows whose brand is NULL.
        final String _sql = "SELECT * FROM companies WHERE brand = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, brand);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfInn = CursorUtil.getColumnIndexOrThrow(_cursor, "inn");
            final int _cursorIndexOfBonusesMaxPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses_max_percent");
            final int _cursorIndexOfBonusesIncomeMaxPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses_income_max_percent");
            final int _cursorIndexOfBonusesActivationDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses_activation_delay");
            final int _cursorIndexOfConditionsPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_preview");
            final int _cursorIndexOfConditionsIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_intro");
            final int _cursorIndexOfConditionsFile = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions_file");
            final int _cursorIndexOfScanChequeAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "scan_cheque_available");
            final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
            final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
            // The list is sized from the row count, which includes rows marked removed.
            final List<Company> _result = new ArrayList<Company>(_cursor.getCount());
            // The loop runs once per matching row, and an unmatched brand gives an empty list.
            while (_cursor.moveToNext()) {
                final Company _item;
                final long _tmpId;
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
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfScanChequeAvailable)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfScanChequeAvailable);
                }
                // scan_cheque_available is decoded with the same NULL, 0 and non-zero rule as the
                // other methods.
                _tmpScanChequeAvailable = _tmp == null ? null : _tmp != 0;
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
                // removed can be true here for rows stored with 1. Callers that want only live
                // rows must check this field.
                _tmpRemoved = _tmp_1 == null ? null : _tmp_1 != 0;
                _item = new Company(_tmpId,_tmpBrand,_tmpName,_tmpInn,_tmpBonusesMaxPercent,_tmpBonusesIncomeMaxPercent,_tmpBonusesActivationDelay,_tmpConditionsPreview,_tmpConditionsIntro,_tmpConditionsFile,_tmpScanChequeAvailable,_tmpCreateDate,_tmpRemoved);
                // Every row is kept, whatever its removed value.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is released after the cursor closes, whether the loop finished or
            // threw.
            _statement.release();
        }
    }

    /**
     * Counts distinct rows whose id is in ids and whose removed column is neither 1 nor NULL. For
     * example, ids [3, 3, 8], where both rows exist with removed 0, gives 2, not 3.
     */
    @Override
    public int countByIds(List<Long> ids) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // COUNT(id) counts matched rows, not list entries, so duplicates in ids are not counted
        // twice.
        _stringBuilder.append("SELECT COUNT(id) FROM companies WHERE id IN (");
        final int _inputSize = ids.size();
        // The placeholders are built as in getByIds: one ? per element of ids.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // Because the count comes back as a single row, LIMIT 1 has no effect.
        _stringBuilder.append(") AND removed != 1 LIMIT 1");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Null elements are bound as NULL and never match, so they make the count smaller than
        // ids.size().
        for (Long _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _result;
            // The aggregate always returns one row, so this branch is taken even when nothing
            // matches.
            if (_cursor.moveToFirst()) {
                // Reads the count from the only result column by position.
                _result = _cursor.getInt(0);
            } else {
                // Falls back to 0, matching COUNT's own value for no matches.
                _result = 0;
            }
            return _result;
        } finally {
            // Freeing the resources here also covers the case where getInt throws.
            _cursor.close();
            _statement.release();
        }
    }

}
