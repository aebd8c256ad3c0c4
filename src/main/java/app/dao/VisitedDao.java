/*
 * Keeps entries keyed by a table name and ids in the visited table through Room. An INSERT OR
 * REPLACE adapter maps a Visited onto the table_name, id, visited and record_id columns. insert
 * runs that adapter inside a transaction, and insertIfAbsent wraps the interface's default logic
 * in one. findExistingIds reports which of a given set of ids already have a row for a given table
 * name.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import app.model.Visited;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VisitedDao implements VisitedRepository {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Visited> __insertionAdapterOfVisited;

  public VisitedDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVisited = new EntityInsertionAdapter<Visited>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `visited` (`table_name`,`id`,`visited`,`record_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Visited entity) {
        // The mapping is not by name: recordId is written to column id and extraId to record_id,
        // and findExistingIds queries column id.
        if (entity.getTableName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTableName());
        }
        if (entity.getRecordId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getRecordId());
        }
        // visited is stored as 1, 0 or NULL for true, false or null.
        final Integer _tmp;
        final Boolean _tmpVisited = entity.getVisited();
        if (_tmpVisited == null) {
          _tmp = null;
        } else {
          _tmp = _tmpVisited ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        if (entity.getExtraId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getExtraId());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Integer> findExistingIds(final String tableName, final List<Long> recordId) {
    // For table name t and recordId [10, 11, 12], the SQL ends IN (?,?,?) AND table_name = ? with
    // 4 arguments: the ids at 1 to 3 and t at 4.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT DISTINCT id from visited WHERE id IN (");
    final int _inputSize = recordId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND table_name = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : recordId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Sets the index explicitly to the slot after the list, which the loop has already reached, so
    // the table name always lands last.
    _argIndex = 1 + _inputSize;
    if (tableName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tableName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item_1;
        // Reads column 0, the only one selected; DISTINCT removes repeats, so each stored id
        // appears once, in no guaranteed order.
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getInt(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final Visited visited) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful() is reached only if the insert did not throw. endTransaction()
      // runs in finally either way.
      __insertionAdapterOfVisited.insert(visited);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertIfAbsent(final Visited visited) {
    // Runs the interface's default implementation inside a transaction.
    __db.beginTransaction();
    try {
      // Passes this DAO as the repository, so any repository calls the default logic makes go to
      // these methods within the open transaction.
      VisitedRepository.DefaultImpls.insertIfAbsent(this, visited);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
