/*
 * Maps rows of the bonus_transactions table to BonusTransaction objects and back through Room's
 * SQLite helpers. Each read method binds its arguments to a pooled RoomSQLiteQuery, runs it on the
 * shared RoomDatabase, looks up every column index by name, then walks the cursor and turns each
 * row into an object with nullable fields. The four queries differ only in their WHERE clause, and
 * each one drops rows whose removed flag is 1 or NULL. Booleans are kept as integers in SQL and
 * converted in both directions. Each query closes its cursor and returns its statement to the pool
 * in a finally block, even when reading fails.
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

import app.model.BonusTransaction;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the OrderRepository interface over one table. Every method is synchronous and blocks
 * the calling thread until its query finishes.
 */
public final class BonusTransactionDaoImpl implements OrderRepository {
    /**
     * The shared database handle that every query, the insert adapter and the delete statement run
     * against.
     */
    private final RoomDatabase database;

    /**
     * Holds the prepared INSERT OR REPLACE statement and knows how to bind one BonusTransaction
     * into its ten placeholders.
     */
    private final EntityInsertionAdapter<BonusTransaction> insertionAdapter;

    /**
     * Holds a reusable statement that clears the whole table.
     */
    private final SharedSQLiteStatement deleteAdapter;

    /**
     * Builds both statement holders around the given database. Room prepares their SQL from
     * createQuery when they are first used, not here.
     */
    public BonusTransactionDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<BonusTransaction>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row whose key matches an existing one overwrites it instead
                // of failing. The column order here fixes placeholder indices 1 to 10, which bind
                // below must follow exactly.
                return "INSERT OR REPLACE INTO `bonus_transactions` (`id`,`user`,`transaction_id`,`bonuses`,`date`,`affects_account`,`descr`,`awaiting_activation`,`activation_date`,`removed`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BonusTransaction entity) {
                // Each nullable wrapper is checked first and bound as SQL NULL. Passing a null
                // Long straight to bindLong would unbox it and throw NullPointerException.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
                if (entity.getUser() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getUser());
                }
                if (entity.getTransaction_id() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getTransaction_id());
                }
                if (entity.getBonuses() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getBonuses());
                }
                if (entity.getDate() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getDate());
                }
                // Booleans become integers, with true as 1 and false as 0, and null stays NULL.
                // The queries compare these columns against 1, so any change to this encoding must
                // match their WHERE clauses.
                final Integer _tmp;
                if (entity.getAffectsAccount() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getAffectsAccount() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp);
                }
                if (entity.getDescr() == null) {
                    statement.bindNull(7);
                } else {
                    // descr is the only text column, so it is the only one bound with bindString.
                    statement.bindString(7, entity.getDescr());
                }
                final Integer _tmp_1;
                if (entity.getAwaitingActivation() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = entity.getAwaitingActivation() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp_1);
                }
                if (entity.getActivationDate() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getActivationDate());
                }
                final Integer _tmp_2;
                // A removed value of true is stored as 1, which hides the row from every query in
                // this class. NULL or 0 is stored as given, and NULL also hides the row, as the
                // queries show.
                if (entity.getRemoved() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.getRemoved() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmp_2);
                }
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The statement has no WHERE clause, so running it deletes every row, including
                // the ones the queries would hide.
                final String _query = "DELETE from bonus_transactions";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list because no column needs a custom type converter. Every field maps
     * directly to an integer, text or 0/1 value.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns the live rows for one user whose transaction_id equals the first argument. That
     * argument is compared to transaction_id, not to the id column. If nothing matches, the result
     * is an empty list, never null.
     */
    @Override
    public List<BonusTransaction> getByIdAndUser(long id, long user) {
        // `removed != 1` also drops rows where removed is NULL, because a comparison with NULL is
        // not true in SQL. Only rows that store 0 or another non-1 value pass.
        final String _sql = "SELECT * FROM bonus_transactions WHERE `transaction_id` = ? AND user = ? AND removed != 1";
        // Takes a pooled statement sized for two arguments. The statement must be released
        // afterwards so the pool can reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Placeholders are numbered from 1. Here id fills the transaction_id slot and user fills
        // the second slot.
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        _statement.bindLong(_argIndex, user);
        // Room's guard against running this blocking query inside a suspending transaction, where
        // it could deadlock.
        this.database.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and without a cancellation signal, so rows are
        // read lazily while the loop advances.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. If the table lacks any
            // of these ten columns, the lookup throws instead of reading wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
            final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
            final int _cursorIndexOfBonuses = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfAffectsAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "affects_account");
            final int _cursorIndexOfDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
            final int _cursorIndexOfAwaitingActivation = CursorUtil.getColumnIndexOrThrow(_cursor, "awaiting_activation");
            final int _cursorIndexOfActivationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_date");
            final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
            // The list starts at the row count so it does not grow while filling. A count of 0
            // gives an empty list that is returned as it is.
            final List<BonusTransaction> _result = new ArrayList<BonusTransaction>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BonusTransaction _item;
                final Long _tmpId;
                // isNull is checked before every read so that a NULL column becomes a Java null
                // rather than a number such as 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final Long _tmpUser;
                if (_cursor.isNull(_cursorIndexOfUser)) {
                    _tmpUser = null;
                } else {
                    _tmpUser = _cursor.getLong(_cursorIndexOfUser);
                }
                final Long _tmpTransactionId;
                if (_cursor.isNull(_cursorIndexOfTransactionId)) {
                    _tmpTransactionId = null;
                } else {
                    _tmpTransactionId = _cursor.getLong(_cursorIndexOfTransactionId);
                }
                final Long _tmpBonuses;
                if (_cursor.isNull(_cursorIndexOfBonuses)) {
                    _tmpBonuses = null;
                } else {
                    _tmpBonuses = _cursor.getLong(_cursorIndexOfBonuses);
                }
                final Long _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                }
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfAffectsAccount)) {
                    _tmp = null;
                } else {
                    // The flag is read as an int and then mapped: 0 gives false, and any other
                    // value gives true. For example, a stored 2 reads back as true, and NULL stays
                    // null.
                    _tmp = _cursor.getInt(_cursorIndexOfAffectsAccount);
                }
                final Boolean _tmpAffectsAccount;
                if (_tmp == null) {
                    _tmpAffectsAccount = null;
                } else {
                    _tmpAffectsAccount = _tmp != 0;
                }
                final String _tmpDescr;
                if (_cursor.isNull(_cursorIndexOfDescr)) {
                    _tmpDescr = null;
                } else {
                    _tmpDescr = _cursor.getString(_cursorIndexOfDescr);
                }
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfAwaitingActivation)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfAwaitingActivation);
                }
                final Boolean _tmpAwaitingActivation;
                if (_tmp_1 == null) {
                    _tmpAwaitingActivation = null;
                } else {
                    _tmpAwaitingActivation = _tmp_1 != 0;
                }
                final Long _tmpActivationDate;
                if (_cursor.isNull(_cursorIndexOfActivationDate)) {
                    _tmpActivationDate = null;
                } else {
                    _tmpActivationDate = _cursor.getLong(_cursorIndexOfActivationDate);
                }
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfRemoved)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfRemoved);
                }
                final Boolean _tmpRemoved;
                if (_tmp_2 == null) {
                    _tmpRemoved = null;
                } else {
                    _tmpRemoved = _tmp_2 != 0;
                }
                // The arguments must follow the constructor's parameter order. This mirrors the
                // column order of the insert statement.
                _item = new BonusTransaction(_tmpId,_tmpUser,_tmpTransactionId,_tmpBonuses,_tmpDate,_tmpAffectsAccount,_tmpDescr,_tmpAwaitingActivation,_tmpActivationDate,_tmpRemoved);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled statement happen even if reading throws.
            // Skipping release would keep the statement out of the pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a user's live rows whose affects_account flag is set. For example, a row with
     * affects_account 0 or NULL is left out, even for the right user.
     */
    @Override
    public List<BonusTransaction> getByUser(long user) {
        // `affects_account = 1` matches only a stored 1. The insert side writes true as 1, so
        // these are exactly the rows saved with the flag true.
        final String _sql = "SELECT * from bonus_transactions WHERE user = ? AND affects_account = 1 AND removed != 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, user);
        // This runs the same blocking-call guard as in the other queries, before the cursor is
        // opened.
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
            final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
            final int _cursorIndexOfBonuses = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfAffectsAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "affects_account");
            final int _cursorIndexOfDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
            final int _cursorIndexOfAwaitingActivation = CursorUtil.getColumnIndexOrThrow(_cursor, "awaiting_activation");
            final int _cursorIndexOfActivationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_date");
            final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
            final List<BonusTransaction> _result = new ArrayList<BonusTransaction>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BonusTransaction _item;
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final Long _tmpUser;
                if (_cursor.isNull(_cursorIndexOfUser)) {
                    _tmpUser = null;
                } else {
                    _tmpUser = _cursor.getLong(_cursorIndexOfUser);
                }
                final Long _tmpTransactionId;
                if (_cursor.isNull(_cursorIndexOfTransactionId)) {
                    _tmpTransactionId = null;
                } else {
                    _tmpTransactionId = _cursor.getLong(_cursorIndexOfTransactionId);
                }
                final Long _tmpBonuses;
                if (_cursor.isNull(_cursorIndexOfBonuses)) {
                    _tmpBonuses = null;
                } else {
                    _tmpBonuses = _cursor.getLong(_cursorIndexOfBonuses);
                }
                final Long _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                }
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfAffectsAccount)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfAffectsAccount);
                }
                final Boolean _tmpAffectsAccount;
                if (_tmp == null) {
                    _tmpAffectsAccount = null;
                } else {
                    _tmpAffectsAccount = _tmp != 0;
                }
                final String _tmpDescr;
                if (_cursor.isNull(_cursorIndexOfDescr)) {
                    _tmpDescr = null;
                } else {
                    _tmpDescr = _cursor.getString(_cursorIndexOfDescr);
                }
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfAwaitingActivation)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfAwaitingActivation);
                }
                final Boolean _tmpAwaitingActivation;
                if (_tmp_1 == null) {
                    _tmpAwaitingActivation = null;
                } else {
                    _tmpAwaitingActivation = _tmp_1 != 0;
                }
                final Long _tmpActivationDate;
                if (_cursor.isNull(_cursorIndexOfActivationDate)) {
                    _tmpActivationDate = null;
                } else {
                    _tmpActivationDate = _cursor.getLong(_cursorIndexOfActivationDate);
                }
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfRemoved)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfRemoved);
                }
                final Boolean _tmpRemoved;
                if (_tmp_2 == null) {
                    _tmpRemoved = null;
                } else {
                    _tmpRemoved = _tmp_2 != 0;
                }
                // This builds the object field by field, with the same null and boolean handling
                // as getByIdAndUser.
                _item = new BonusTransaction(_tmpId,_tmpUser,_tmpTransactionId,_tmpBonuses,_tmpDate,_tmpAffectsAccount,_tmpDescr,_tmpAwaitingActivation,_tmpActivationDate,_tmpRemoved);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released here whether or not the loop
            // finished.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a user's live rows whose awaiting_activation flag is set. The user argument is
     * matched against the user column, and the result is empty when nothing matches.
     */
    @Override
    public List<BonusTransaction> getByUserId(long user) {
        // `awaiting_activation = 1` leaves out rows where the flag is 0 or NULL. The user is the
        // only bound argument.
        final String _sql = "SELECT * FROM bonus_transactions WHERE awaiting_activation = 1 AND user = ? AND removed != 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, user);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
            final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
            final int _cursorIndexOfBonuses = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfAffectsAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "affects_account");
            final int _cursorIndexOfDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
            final int _cursorIndexOfAwaitingActivation = CursorUtil.getColumnIndexOrThrow(_cursor, "awaiting_activation");
            final int _cursorIndexOfActivationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_date");
            final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
            final List<BonusTransaction> _result = new ArrayList<BonusTransaction>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BonusTransaction _item;
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final Long _tmpUser;
                if (_cursor.isNull(_cursorIndexOfUser)) {
                    _tmpUser = null;
                } else {
                    _tmpUser = _cursor.getLong(_cursorIndexOfUser);
                }
                final Long _tmpTransactionId;
                if (_cursor.isNull(_cursorIndexOfTransactionId)) {
                    _tmpTransactionId = null;
                } else {
                    _tmpTransactionId = _cursor.getLong(_cursorIndexOfTransactionId);
                }
                final Long _tmpBonuses;
                if (_cursor.isNull(_cursorIndexOfBonuses)) {
                    _tmpBonuses = null;
                } else {
                    _tmpBonuses = _cursor.getLong(_cursorIndexOfBonuses);
                }
                final Long _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                }
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfAffectsAccount)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfAffectsAccount);
                }
                final Boolean _tmpAffectsAccount;
                if (_tmp == null) {
                    _tmpAffectsAccount = null;
                } else {
                    _tmpAffectsAccount = _tmp != 0;
                }
                final String _tmpDescr;
                if (_cursor.isNull(_cursorIndexOfDescr)) {
                    _tmpDescr = null;
                } else {
                    _tmpDescr = _cursor.getString(_cursorIndexOfDescr);
                }
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfAwaitingActivation)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfAwaitingActivation);
                }
                final Boolean _tmpAwaitingActivation;
                if (_tmp_1 == null) {
                    _tmpAwaitingActivation = null;
                } else {
                    // Only rows stored with 1 reach this point, so this field is always true for
                    // results of this query.
                    _tmpAwaitingActivation = _tmp_1 != 0;
                }
                final Long _tmpActivationDate;
                if (_cursor.isNull(_cursorIndexOfActivationDate)) {
                    _tmpActivationDate = null;
                } else {
                    _tmpActivationDate = _cursor.getLong(_cursorIndexOfActivationDate);
                }
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfRemoved)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfRemoved);
                }
                final Boolean _tmpRemoved;
                if (_tmp_2 == null) {
                    _tmpRemoved = null;
                } else {
                    _tmpRemoved = _tmp_2 != 0;
                }
                _item = new BonusTransaction(_tmpId,_tmpUser,_tmpTransactionId,_tmpBonuses,_tmpDate,_tmpAffectsAccount,_tmpDescr,_tmpAwaitingActivation,_tmpActivationDate,_tmpRemoved);
                _result.add(_item);
            }
            // An empty list means the user has no live rows awaiting activation.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Despite the method name, the single argument is compared with the user column. The method
     * returns that user's live rows that have no linked transaction.
     */
    @Override
    public List<BonusTransaction> getById(long user) {
        // A row counts as unlinked when transaction_id is either NULL or 0. Both forms must be
        // checked, because bind can write NULL and callers may also store 0.
        final String _sql = "SELECT * FROM bonus_transactions WHERE user = ? AND (`transaction_id` IS NULL OR `transaction_id` = 0) AND removed != 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, user);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
            final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
            final int _cursorIndexOfBonuses = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfAffectsAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "affects_account");
            final int _cursorIndexOfDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
            final int _cursorIndexOfAwaitingActivation = CursorUtil.getColumnIndexOrThrow(_cursor, "awaiting_activation");
            final int _cursorIndexOfActivationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_date");
            final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
            final List<BonusTransaction> _result = new ArrayList<BonusTransaction>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final BonusTransaction _item;
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final Long _tmpUser;
                if (_cursor.isNull(_cursorIndexOfUser)) {
                    _tmpUser = null;
                } else {
                    _tmpUser = _cursor.getLong(_cursorIndexOfUser);
                }
                final Long _tmpTransactionId;
                if (_cursor.isNull(_cursorIndexOfTransactionId)) {
                    _tmpTransactionId = null;
                } else {
                    // Given the WHERE clause, this value is always null or 0 for rows returned
                    // here.
                    _tmpTransactionId = _cursor.getLong(_cursorIndexOfTransactionId);
                }
                final Long _tmpBonuses;
                if (_cursor.isNull(_cursorIndexOfBonuses)) {
                    _tmpBonuses = null;
                } else {
                    _tmpBonuses = _cursor.getLong(_cursorIndexOfBonuses);
                }
                final Long _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                }
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfAffectsAccount)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfAffectsAccount);
                }
                final Boolean _tmpAffectsAccount;
                if (_tmp == null) {
                    _tmpAffectsAccount = null;
                } else {
                    _tmpAffectsAccount = _tmp != 0;
                }
                final String _tmpDescr;
                if (_cursor.isNull(_cursorIndexOfDescr)) {
                    _tmpDescr = null;
                } else {
                    _tmpDescr = _cursor.getString(_cursorIndexOfDescr);
                }
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfAwaitingActivation)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfAwaitingActivation);
                }
                final Boolean _tmpAwaitingActivation;
                if (_tmp_1 == null) {
                    _tmpAwaitingActivation = null;
                } else {
                    _tmpAwaitingActivation = _tmp_1 != 0;
                }
                final Long _tmpActivationDate;
                if (_cursor.isNull(_cursorIndexOfActivationDate)) {
                    _tmpActivationDate = null;
                } else {
                    _tmpActivationDate = _cursor.getLong(_cursorIndexOfActivationDate);
                }
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfRemoved)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfRemoved);
                }
                final Boolean _tmpRemoved;
                if (_tmp_2 == null) {
                    _tmpRemoved = null;
                } else {
                    _tmpRemoved = _tmp_2 != 0;
                }
                _item = new BonusTransaction(_tmpId,_tmpUser,_tmpTransactionId,_tmpBonuses,_tmpDate,_tmpAffectsAccount,_tmpDescr,_tmpAwaitingActivation,_tmpActivationDate,_tmpRemoved);
                _result.add(_item);
            }
            // The result is an empty list rather than null when the user has no unlinked rows.
            return _result;
        } finally {
            // Cleanup matches the other queries, so every path returns the statement to the pool.
            _cursor.close();
            _statement.release();
        }
    }
}
