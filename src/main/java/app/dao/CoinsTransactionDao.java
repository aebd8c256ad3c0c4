/*
 * Persists and queries coins transactions in the coins_transactions table through Room. The
 * constructor builds an INSERT OR REPLACE adapter and a shared statement that deletes every row,
 * both against one RoomDatabase; the adapter binds every CoinsTransaction field to a numbered
 * placeholder. getByUser runs a one-parameter SELECT and rebuilds each entity column by column
 * from the cursor. Nullable fields travel as SQL NULL in both directions. The two Boolean fields
 * are stored as the integers 0 and 1 and read back with any nonzero value meaning true.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import app.model.CoinsTransaction;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ReceiptRepository over the database handle it is given and caches no rows, so each
 * read reflects the table at the moment of the query.
 */
public final class CoinsTransactionDao implements ReceiptRepository {
  private final RoomDatabase __db;

  /**
   * Compiled insert for one entity at a time; createQuery supplies the SQL and bind fills its ten
   * placeholders in column order.
   */
  private final EntityInsertionAdapter<CoinsTransaction> __insertionAdapterOfCoinsTransaction;

  /**
   * Statement that empties coins_transactions; SharedSQLiteStatement compiles it once and hands
   * the same compiled statement to later callers while it is free.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CoinsTransactionDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoinsTransaction = new EntityInsertionAdapter<CoinsTransaction>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that collides on a primary key or unique constraint is deleted
        // and the new values are written in its place instead of the insert failing.
        return "INSERT OR REPLACE INTO `coins_transactions` (`id`,`user`,`descr`,`coins`,`date`,`manual`,`awaiting_activation`,`activation_date`,`gift_reservation`,`removed`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CoinsTransaction entity) {
        // Placeholder indexes are 1-based and follow the column list in createQuery, so reordering
        // either side without the other writes values into the wrong columns.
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
        if (entity.getDescr() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescr());
        }
        if (entity.getCoins() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getCoins());
        }
        if (entity.getDate() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getDate());
        }
        if (entity.getManual() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getManual());
        }
        // Boolean fields go through an Integer: true becomes 1, false becomes 0 and null stays
        // null, so the column gets SQL NULL rather than a default.
        final Integer _tmp;
        final Boolean _tmpAwaitingActivation = entity.getAwaitingActivation();
        if (_tmpAwaitingActivation == null) {
          _tmp = null;
        } else {
          _tmp = _tmpAwaitingActivation ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp);
        }
        if (entity.getActivationDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getActivationDate());
        }
        if (entity.getGiftReservation() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getGiftReservation());
        }
        final Integer _tmp_1;
        final Boolean _tmpRemoved = entity.getRemoved();
        if (_tmpRemoved == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmpRemoved ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from coins_transactions";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because every field maps directly to a long, a string or a 0/1
   * integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<CoinsTransaction> getByUser(final long user) {
    // removed != 1 also drops rows whose removed is NULL, because a comparison with NULL is not
    // true in SQL; only rows holding some value other than 1 come back.
    final String _sql = "SELECT * FROM coins_transactions WHERE user = ? AND removed != 1";
    // acquire takes a query object from Room's shared pool, sized for one argument; it must be
    // handed back with release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user);
    // Room check, made before the blocking query, that throws if a suspending transaction is in
    // progress and this thread is not inside it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop; getColumnIndexOrThrow fails at once
      // if a named column is missing instead of reading a wrong index later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
      final int _cursorIndexOfCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "coins");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfManual = CursorUtil.getColumnIndexOrThrow(_cursor, "manual");
      final int _cursorIndexOfAwaitingActivation = CursorUtil.getColumnIndexOrThrow(_cursor, "awaiting_activation");
      final int _cursorIndexOfActivationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_date");
      final int _cursorIndexOfGiftReservation = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_reservation");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      // Presized from the row count; an empty result gives an empty list, never null.
      final List<CoinsTransaction> _result = new ArrayList<CoinsTransaction>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CoinsTransaction _item;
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
        final String _tmpDescr;
        if (_cursor.isNull(_cursorIndexOfDescr)) {
          _tmpDescr = null;
        } else {
          _tmpDescr = _cursor.getString(_cursorIndexOfDescr);
        }
        final Long _tmpCoins;
        if (_cursor.isNull(_cursorIndexOfCoins)) {
          _tmpCoins = null;
        } else {
          _tmpCoins = _cursor.getLong(_cursorIndexOfCoins);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final Long _tmpManual;
        if (_cursor.isNull(_cursorIndexOfManual)) {
          _tmpManual = null;
        } else {
          _tmpManual = _cursor.getLong(_cursorIndexOfManual);
        }
        final Boolean _tmpAwaitingActivation;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAwaitingActivation)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAwaitingActivation);
        }
        if (_tmp == null) {
          _tmpAwaitingActivation = null;
        } else {
          // Any nonzero stored value reads as true, so a stored 2 comes back as true and is
          // written as 1 if the entity is inserted again.
          _tmpAwaitingActivation = _tmp != 0;
        }
        final Long _tmpActivationDate;
        if (_cursor.isNull(_cursorIndexOfActivationDate)) {
          _tmpActivationDate = null;
        } else {
          _tmpActivationDate = _cursor.getLong(_cursorIndexOfActivationDate);
        }
        final Long _tmpGiftReservation;
        if (_cursor.isNull(_cursorIndexOfGiftReservation)) {
          _tmpGiftReservation = null;
        } else {
          _tmpGiftReservation = _cursor.getLong(_cursorIndexOfGiftReservation);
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
        _item = new CoinsTransaction(_tmpId,_tmpUser,_tmpDescr,_tmpCoins,_tmpDate,_tmpManual,_tmpAwaitingActivation,_tmpActivationDate,_tmpGiftReservation,_tmpRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement run even when mapping a row throws, so the
      // pooled query object goes back in every case.
      _cursor.close();
      _statement.release();
    }
  }
}
