/*
 * Provides access to the mobile_settings table, whose rows hold a param, a value and a removed
 * flag, through blocking lookups and RxJava Flowables. The blocking methods take a pooled query,
 * run it on the caller's thread, map rows to MobileSettings and release everything in finally. The
 * single-row lookups keep only the first row and return null when nothing matches. The two observe
 * methods pass a Callable to RxRoom.createFlowable watching mobile_settings, so the query runs
 * again after that table changes. Their pooled statement is released only when the Callable is
 * finalized.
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

import app.model.MobileSettings;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class MobileSettingDao_Impl implements SettingsRepository {
  /**
   * Database shared by the upsert adapter, the delete statement, the blocking queries and the
   * Flowable queries.
   */
  private final RoomDatabase db;

  /**
   * Upserts a MobileSettings row; because of OR REPLACE, a row that conflicts on a key overwrites
   * the stored one.
   */
  private final EntityInsertionAdapter<MobileSettings> __insertionAdapterOfMobileSettings;

  /**
   * DELETE with no WHERE clause, so running it removes every setting row.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MobileSettingDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfMobileSettings = new EntityInsertionAdapter<MobileSettings>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `mobile_settings` (`id`,`param`,`value`,`removed`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MobileSettings value) {
        // Positions 1 to 4 follow the INSERT column order. param and value are bound as text, and
        // any null getter becomes SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getParam() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParam());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        // removed is written as 1 or 0, or NULL when unset, which matches the removed != 1 filter
        // used by the readers.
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
        final String _query = "DELETE from mobile_settings";
        return _query;
      }
    };
  }

  /**
   * Reports that no type converter classes are needed, since the columns map straight to long,
   * String and integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Looks up the fixed param 'new_entity_notify_lifetime', so the query declares zero arguments.
   * If several live rows share that param, only the first one the cursor returns is used. If none
   * exist, the method returns null.
   */
  @Override
  public MobileSettings getDefault() {
    final String _sql = "SELECT * from mobile_settings WHERE param = 'new_entity_notify_lifetime' AND removed != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that this blocking query is not being made inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final MobileSettings _result;
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpParam;
        if (_cursor.isNull(_cursorIndexOfParam)) {
          _tmpParam = null;
        } else {
          _tmpParam = _cursor.getString(_cursorIndexOfParam);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final Boolean _tmpRemoved;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRemoved);
        }
        // Nonzero decodes as true, 0 as false and NULL as null.
        _tmpRemoved = _tmp == null ? null : _tmp != 0;
        _result = new MobileSettings(_tmpId,_tmpParam,_tmpValue,_tmpRemoved);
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
   * LIMIT 1 makes at most one row come back. A null field binds NULL, and because param = NULL is
   * never true in SQL, that call returns null.
   */
  @Override
  public MobileSettings getByField(final String field) {
    final String _sql = "SELECT * FROM mobile_settings WHERE param = ? AND removed != 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (field == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, field);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final MobileSettings _result;
      // moveToFirst returns false on an empty result, which is the only path that produces a null
      // return.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpParam;
        if (_cursor.isNull(_cursorIndexOfParam)) {
          _tmpParam = null;
        } else {
          _tmpParam = _cursor.getString(_cursorIndexOfParam);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final Boolean _tmpRemoved;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRemoved);
        }
        _tmpRemoved = _tmp == null ? null : _tmp != 0;
        _result = new MobileSettings(_tmpId,_tmpParam,_tmpValue,_tmpRemoved);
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
   * Same filter as getByField but without LIMIT, so every live row for the param is returned. For
   * example, two rows with the same param give a two-element list. A null field or no match gives
   * an empty list.
   */
  @Override
  public List<MobileSettings> getAllByField(final String field) {
    final String _sql = "SELECT * FROM mobile_settings WHERE param = ? AND removed != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (field == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, field);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final List<MobileSettings> _result = new ArrayList<MobileSettings>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MobileSettings _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpParam;
        if (_cursor.isNull(_cursorIndexOfParam)) {
          _tmpParam = null;
        } else {
          _tmpParam = _cursor.getString(_cursorIndexOfParam);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final Boolean _tmpRemoved;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRemoved);
        }
        _tmpRemoved = _tmp == null ? null : _tmp != 0;
        _item = new MobileSettings(_tmpId,_tmpParam,_tmpValue,_tmpRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same query as getDefault, but returns a Flowable that calls the Callable again when
   * Room reports a change in mobile_settings. The false argument means the query is not wrapped in
   * a transaction.
   */
  @Override
  public Flowable<MobileSettings> observeDefault() {
    final String _sql = "SELECT * from mobile_settings WHERE param = 'new_entity_notify_lifetime' AND removed != 1";
    // Taken once and reused for every rerun of call(), so it cannot be released after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(db, false, new String[]{"mobile_settings"}, new Callable<MobileSettings>() {
      // Returns the pooled query only when the Callable is garbage collected, because the Flowable
      // may call it again at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public MobileSettings call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParam = CursorUtil.getColumnIndexOrThrow(_cursor, "param");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final MobileSettings _result;
          if(_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpParam;
            if (_cursor.isNull(_cursorIndexOfParam)) {
              _tmpParam = null;
            } else {
              _tmpParam = _cursor.getString(_cursorIndexOfParam);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            final Boolean _tmpRemoved;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfRemoved);
            }
            _tmpRemoved = _tmp == null ? null : _tmp != 0;
            _result = new MobileSettings(_tmpId,_tmpParam,_tmpValue,_tmpRemoved);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement stays alive for the next
          // rerun.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Gives the value column of the first live row whose param is 'mobile_chat_enabled', rerunning
   * on each change to mobile_settings. The result is null when no row matches or when the stored
   * value is NULL.
   */
  @Override
  public Flowable<String> observeFieldNames() {
    final String _sql = "SELECT value from mobile_settings WHERE param = 'mobile_chat_enabled' AND removed != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(db, false, new String[]{"mobile_settings"}, new Callable<String>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            // Position 0 is the only selected column.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
