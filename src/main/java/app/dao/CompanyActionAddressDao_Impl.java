/*
 * Reads rows of the company_actions_addresses table through a RoomDatabase and turns them into
 * CompanyActionsAddress objects. It also holds an upsert statement and a delete-all statement for
 * the same table. Each query method takes a pooled RoomSQLiteQuery, binds one long argument, runs
 * it on the calling thread and converts every cursor row column by column with null checks. The
 * cursor and the statement are then released in a finally block. All four queries keep only rows
 * whose removed flag is not 1; two return whole entities and two return a single projected column.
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

import app.model.CompanyActionsAddress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CompanyActionAddressDao_Impl implements AccountRepository {
  /**
   * Database that both prepared statements are built against and that every query runs on.
   */
  private final RoomDatabase db;

  /**
   * Writes one CompanyActionsAddress as a row. Because of OR REPLACE, an incoming row that
   * conflicts on a key overwrites the stored one instead of failing.
   */
  private final EntityInsertionAdapter<CompanyActionsAddress> __insertionAdapterOfCompanyActionsAddress;

  /**
   * Reusable DELETE with no WHERE clause, so running it empties the whole table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CompanyActionAddressDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfCompanyActionsAddress = new EntityInsertionAdapter<CompanyActionsAddress>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `company_actions_addresses` (`id`,`action`,`address`,`removed`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyActionsAddress value) {
        // Columns are bound by their 1-based position, in the same order as the INSERT column
        // list. Each null getter becomes SQL NULL, so no Long is ever unboxed from null here.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAction() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAction());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getAddress());
        }
        // The Boolean removed flag is stored as an integer: true becomes 1, false becomes 0 and
        // null stays NULL. The readers' removed != 1 test therefore keeps rows written with false.
        final Integer _tmp;
        if (value.getRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from company_actions_addresses";
        return _query;
      }
    };
  }

  /**
   * Reports that no type converter classes are needed, since every column here maps straight to a
   * long or an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns rows whose address column equals the argument. A row whose removed is NULL is also
   * left out, because NULL != 1 is not true in SQL. If nothing matches, the result is an empty
   * list, not null.
   */
  @Override
  public List<CompanyActionsAddress> getByUser(final long user) {
    final String _sql = "SELECT * from company_actions_addresses WHERE address = ? AND removed != 1";
    // Takes a query from Room's shared pool, sized for one argument; the finally block hands it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user);
    // Room's check that this blocking query is not being made inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A column missing from the
      // result throws here instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      // Sized to the row count up front, so the list does not grow while it is filled.
      final List<CompanyActionsAddress> _result = new ArrayList<CompanyActionsAddress>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompanyActionsAddress _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getLong(_cursorIndexOfAction);
        }
        final Long _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getLong(_cursorIndexOfAddress);
        }
        final Boolean _tmpRemoved;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRemoved);
        }
        // Any nonzero stored integer reads as true, 0 as false and NULL as null. For example, a
        // stored 2 comes back as true, even though the insertion adapter only writes 1 or 0.
        _tmpRemoved = _tmp == null ? null : _tmp != 0;
        _item = new CompanyActionsAddress(_tmpId,_tmpAction,_tmpAddress,_tmpRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same row mapping as getByUser, but compares the argument with the backquoted action
   * column instead of address.
   */
  @Override
  public List<CompanyActionsAddress> getByOwner(final long owner) {
    final String _sql = "SELECT * from company_actions_addresses WHERE `action` = ? AND removed != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, owner);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final List<CompanyActionsAddress> _result = new ArrayList<CompanyActionsAddress>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompanyActionsAddress _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getLong(_cursorIndexOfAction);
        }
        final Long _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getLong(_cursorIndexOfAddress);
        }
        final Boolean _tmpRemoved;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRemoved);
        }
        _tmpRemoved = _tmp == null ? null : _tmp != 0;
        _item = new CompanyActionsAddress(_tmpId,_tmpAction,_tmpAddress,_tmpRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Selects only the address column of rows whose action column equals the argument. A NULL
   * address shows up as a null element in the list.
   */
  @Override
  public List<Long> getIdsByUser(final long user) {
    final String _sql = "SELECT address from company_actions_addresses WHERE `action` = ? AND removed != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // Reads position 0 because the query selects exactly one column.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Selects the action column of live rows whose address equals the argument. There is no
   * DISTINCT, so two rows with the same pair give the value twice.
   */
  @Override
  public List<Long> getIdsByOwner(final long owner) {
    final String _sql = "SELECT `action` from company_actions_addresses WHERE address = ? AND removed != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, owner);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
