/*
 * Stores gifts in the gifts table and serves them back through Room, both as one-shot reads and as
 * a live stream. The constructor prepares, against one RoomDatabase, an INSERT OR REPLACE adapter
 * that binds the ten Gift fields and a shared statement that deletes every row. Each read acquires
 * a pooled RoomSQLiteQuery, binds its arguments and runs it. It then resolves column positions
 * once and turns each row into a Gift with nullable longs, strings and 0/1-encoded Booleans. The
 * list reads and the stream leave out rows whose removed is 1 or NULL, getById does not filter on
 * it, and observeAll re-runs its query whenever the gifts table changes.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import io.reactivex.Flowable;
import app.model.Gift;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements StoreRepository; every method reads straight from the database, so results are not
 * cached between calls.
 */
public final class GiftDao implements StoreRepository {
  private final RoomDatabase __db;

  /**
   * Single-row insert compiled from createQuery; bind fills placeholders 1 to 10 in the order of
   * the column list.
   */
  private final EntityInsertionAdapter<Gift> __insertionAdapterOfGift;

  /**
   * Statement that empties gifts, compiled once by SharedSQLiteStatement and reused while no other
   * caller holds it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GiftDao(final RoomDatabase __db) {
    this.__db = __db;
    // The adapter is tied to __db; the statement built from createQuery is compiled when the
    // adapter first needs it.
    this.__insertionAdapterOfGift = new EntityInsertionAdapter<Gift>(__db) {
      @Override
      public String createQuery() {
        // The Java field description goes to the column descr, and the readers map descr back to
        // it, so renaming either side needs both places updated.
        return "INSERT OR REPLACE INTO `gifts` (`id`,`company`,`brand`,`name`,`descr`,`price_coins`,`photo`,`active`,`removed`,`create_date`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Gift entity) {
        // Each nullable field gets bindNull when absent, which leaves the column NULL rather than
        // 0 or an empty string.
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
        if (entity.getBrand() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getBrand());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        if (entity.getPriceCoins() == null) {
          statement.bindNull(6);
        } else {
          // Prices are bound as whole-number longs; no scaling is applied between the Long field
          // and the column.
          statement.bindLong(6, entity.getPriceCoins());
        }
        if (entity.getPhoto() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getPhoto());
        }
        // active and removed are Booleans stored as integers: true to 1, false to 0, null to NULL.
        // Example: active = true and removed = null bind 1 at index 8 and NULL at index 9.
        final Integer _tmp;
        final Boolean _tmpActive = entity.getActive();
        if (_tmpActive == null) {
          _tmp = null;
        } else {
          _tmp = _tmpActive ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        final Integer _tmp_1;
        final Boolean _tmpRemoved = entity.getRemoved();
        if (_tmpRemoved == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmpRemoved ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        // create_date is bound last, at index 10, matching its last place in the column list;
        // observeAll only emits rows where this value is set and nonzero.
        if (entity.getCreateDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getCreateDate());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so executing it removes every gift, including ones flagged removed.
        final String _query = "DELETE from gifts";
        return _query;
      }
    };
  }

  /**
   * Empty because no field needs a type converter; Booleans are converted inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns the gifts of every company in the list whose removed is neither 1 nor NULL, in the
   * order SQLite yields them rather than the order of the argument list.
   */
  @Override
  public List<Gift> getByIds(final List<Long> company) {
    // The IN list is built at call time because its length equals the list size; for [4, 7] the
    // SQL becomes IN (?,?) AND removed != 1 with 2 arguments.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM gifts WHERE company IN (");
    // An empty list yields IN (), which SQLite accepts and which matches no row, so the result is
    // an empty list.
    final int _inputSize = company.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // removed != 1 is not true for NULL either, so rows with removed unset are left out along with
    // those flagged 1.
    _stringBuilder.append(") AND removed != 1");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments precede the list, so the argument count is just the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Elements are bound in list order starting at 1; a null element binds NULL, and company IN
    // (NULL) matches nothing for that slot. Duplicate ids only repeat a value in the IN list and
    // do not duplicate rows.
    for (Long _item : company) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Room check that throws if a suspending transaction is in progress and this thread is not
    // part of it.
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are resolved by name once per query; getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing, so a schema mismatch shows before any row
      // is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
      final int _cursorIndexOfPriceCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "price_coins");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
      // Presized to the row count; no rows gives an empty list.
      final List<Gift> _result = new ArrayList<Gift>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Gift _item_1;
        final Long _tmpId;
        // Every column is checked with isNull before reading, since a primitive getter cannot
        // return null and its result for a NULL column is left to the cursor implementation.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getLong(_cursorIndexOfCompany);
        }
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
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Long _tmpPriceCoins;
        if (_cursor.isNull(_cursorIndexOfPriceCoins)) {
          _tmpPriceCoins = null;
        } else {
          _tmpPriceCoins = _cursor.getLong(_cursorIndexOfPriceCoins);
        }
        final Long _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getLong(_cursorIndexOfPhoto);
        }
        final Boolean _tmpActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        if (_tmp == null) {
          _tmpActive = null;
        } else {
          // Any nonzero integer reads as true; only 0 reads as false, and NULL stays null.
          _tmpActive = _tmp != 0;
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
        final Long _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        }
        // Arguments are positional and several share the type Long, so an order that does not
        // match Gift's constructor still compiles and misplaces values.
        _item_1 = new Gift(_tmpId,_tmpCompany,_tmpBrand,_tmpName,_tmpDescription,_tmpPriceCoins,_tmpPhoto,_tmpActive,_tmpRemoved,_tmpCreateDate);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The finally block closes the cursor and returns the query to the pool even if reading a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * One-argument list query; it builds rows exactly as getByIds does and applies the same removed
   * filter.
   */
  @Override
  public List<Gift> getByCity(final long city) {
    final String _sql = "SELECT * FROM gifts WHERE brand = ? AND removed != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as a long at placeholder 1; there is no null case because the parameter is a
    // primitive.
    _statement.bindLong(_argIndex, city);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
      final int _cursorIndexOfPriceCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "price_coins");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
      final List<Gift> _result = new ArrayList<Gift>(_cursor.getCount());
      // Rows are read in cursor order until moveToNext returns false; an empty cursor skips the
      // loop entirely.
      while (_cursor.moveToNext()) {
        final Gift _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getLong(_cursorIndexOfCompany);
        }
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
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Long _tmpPriceCoins;
        if (_cursor.isNull(_cursorIndexOfPriceCoins)) {
          _tmpPriceCoins = null;
        } else {
          _tmpPriceCoins = _cursor.getLong(_cursorIndexOfPriceCoins);
        }
        final Long _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getLong(_cursorIndexOfPhoto);
        }
        final Boolean _tmpActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        if (_tmp == null) {
          _tmpActive = null;
        } else {
          _tmpActive = _tmp != 0;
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
        final Long _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        }
        _item = new Gift(_tmpId,_tmpCompany,_tmpBrand,_tmpName,_tmpDescription,_tmpPriceCoins,_tmpPhoto,_tmpActive,_tmpRemoved,_tmpCreateDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Gift getById(final long id) {
    // LIMIT 1 stops after the first match, and unlike the list reads there is no removed filter,
    // so a gift flagged removed is still returned by id.
    final String _sql = "SELECT * FROM gifts WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
      final int _cursorIndexOfPriceCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "price_coins");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
      // Assigned on exactly one branch: a built Gift when a row exists, null otherwise.
      final Gift _result;
      // moveToFirst is false when no row matches, and the method then returns null rather than
      // throwing.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getLong(_cursorIndexOfCompany);
        }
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
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Long _tmpPriceCoins;
        if (_cursor.isNull(_cursorIndexOfPriceCoins)) {
          _tmpPriceCoins = null;
        } else {
          _tmpPriceCoins = _cursor.getLong(_cursorIndexOfPriceCoins);
        }
        final Long _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getLong(_cursorIndexOfPhoto);
        }
        final Boolean _tmpActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        if (_tmp == null) {
          _tmpActive = null;
        } else {
          _tmpActive = _tmp != 0;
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
        final Long _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        }
        // Only the first row is read; with LIMIT 1 there is at most one anyway.
        _result = new Gift(_tmpId,_tmpCompany,_tmpBrand,_tmpName,_tmpDescription,_tmpPriceCoins,_tmpPhoto,_tmpActive,_tmpRemoved,_tmpCreateDate);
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
   * Returns a Flowable that emits the current filtered gift list when subscribed and again after
   * each write to gifts.
   */
  @Override
  public Flowable<List<Gift>> observeAll() {
    // Only gifts with a set, nonzero create_date and a removed value other than 1 or NULL are
    // emitted; rows whose create_date is 0 or NULL stay hidden even though getAll returns them.
    final String _sql = "SELECT * from gifts WHERE (create_date != 0 AND create_date IS NOT NULL) AND removed != 1";
    // Acquired once, outside the Callable, and reused for every re-query the stream performs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlowable watches the table named in the array and runs call() again after each change,
    // emitting a fresh list; false means the query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"gifts"}, new Callable<List<Gift>>() {
      @Override
      public List<Gift> call() throws Exception {
        // Each emission opens a new cursor and closes it in finally, while the statement stays
        // acquired for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved on every emission, since each run reads from a new
          // cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
          final int _cursorIndexOfPriceCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "price_coins");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
          final List<Gift> _result = new ArrayList<Gift>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Gift _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpCompany;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpCompany = null;
            } else {
              _tmpCompany = _cursor.getLong(_cursorIndexOfCompany);
            }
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
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Long _tmpPriceCoins;
            if (_cursor.isNull(_cursorIndexOfPriceCoins)) {
              _tmpPriceCoins = null;
            } else {
              _tmpPriceCoins = _cursor.getLong(_cursorIndexOfPriceCoins);
            }
            final Long _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getLong(_cursorIndexOfPhoto);
            }
            final Boolean _tmpActive;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfActive);
            }
            if (_tmp == null) {
              _tmpActive = null;
            } else {
              _tmpActive = _tmp != 0;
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
            final Long _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            }
            // Same positional constructor call as the one-shot reads, so all four readers must
            // change together if Gift's fields change.
            _item = new Gift(_tmpId,_tmpCompany,_tmpBrand,_tmpName,_tmpDescription,_tmpPriceCoins,_tmpPhoto,_tmpActive,_tmpRemoved,_tmpCreateDate);
            _result.add(_item);
          }
          // Each change produces a new list instance; an empty table emits an empty list, not an
          // error.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing here instead of after each call keeps the shared statement valid for every
        // re-query; it goes back to the pool only when the Callable itself is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<Gift> getAll() {
    // Returns every gift whose removed is neither 1 nor NULL, with no create_date condition, so it
    // can include gifts that observeAll leaves out.
    final String _sql = "SELECT * from gifts WHERE removed != 1";
    // Zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
      final int _cursorIndexOfPriceCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "price_coins");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
      // Presized with the cursor count; for a table of 3 gifts where one has removed = 1, the list
      // holds 2 entries.
      final List<Gift> _result = new ArrayList<Gift>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Gift _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getLong(_cursorIndexOfCompany);
        }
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
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Long _tmpPriceCoins;
        if (_cursor.isNull(_cursorIndexOfPriceCoins)) {
          _tmpPriceCoins = null;
        } else {
          _tmpPriceCoins = _cursor.getLong(_cursorIndexOfPriceCoins);
        }
        final Long _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getLong(_cursorIndexOfPhoto);
        }
        final Boolean _tmpActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfActive);
        }
        if (_tmp == null) {
          _tmpActive = null;
        } else {
          _tmpActive = _tmp != 0;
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
          // Rows that pass the filter have a non-null removed, so this value is never null here;
          // it is false for 0 and true for any other stored value except 1.
          _tmpRemoved = _tmp_1 != 0;
        }
        final Long _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        }
        _item = new Gift(_tmpId,_tmpCompany,_tmpBrand,_tmpName,_tmpDescription,_tmpPriceCoins,_tmpPhoto,_tmpActive,_tmpRemoved,_tmpCreateDate);
        _result.add(_item);
      }
      // Result order is whatever SQLite returns, since the query has no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      // Release follows closing the cursor, inside finally, so it happens on both success and
      // failure.
      _statement.release();
    }
  }

}
