package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import app.model.Visited;
import a1.n_2;
import x0.f_2;
import x0.k_2;
import z0.b_2;
import z0.c_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stores Visited markers tagged by table_name. Repeated inserts for the same key replace the
 * earlier row.
 */
public final class VisitedDao implements VisitedRepository {
  private final RoomDatabase __db;

  private final f_2<Visited> __insertionAdapterOfVisited;

  public VisitedDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVisited = new f_2<Visited>(__db) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `visited` (`table_name`,`id`,`visited`,`record_id`) VALUES (?,?,?,?)";
      }

      // The id column is filled from getRecordId and the record_id column from getExtraId. Queries
      // on id therefore match record ids.
      @Override
      public void g(final n_2 statement, final Visited entity) {
        if (entity.getTableName() == null) {
          statement.D0(1);
        } else {
          statement.E(1, entity.getTableName());
        }
        if (entity.getRecordId() == null) {
          statement.D0(2);
        } else {
          statement.a0(2, entity.getRecordId());
        }
        final Integer _tmp;
        final Boolean _tmpVisited = entity.getVisited();
        if (_tmpVisited == null) {
          _tmp = null;
        } else {
          _tmp = _tmpVisited ? 1 : 0;
        }
        if (_tmp == null) {
          statement.D0(3);
        } else {
          statement.a0(3, _tmp);
        }
        if (entity.getExtraId() == null) {
          statement.D0(4);
        } else {
          statement.a0(4, entity.getExtraId());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns which ids from recordId already have a row for tableName, each at most once.
   */
  @Override
  public List<Integer> findExistingIds(final String tableName, final List<Long> recordId) {
    final StringBuilder _stringBuilder = z0.f_2.b();
    _stringBuilder.append("SELECT DISTINCT id from visited WHERE id IN (");
    final int _inputSize = recordId.size();
    z0.f_2.a(_stringBuilder, _inputSize);
    // The IN-list placeholders take positions 1 to n and tableName is bound last, at n + 1. With
    // three ids, tableName goes to position 4.
    _stringBuilder.append(") AND table_name = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final k_2 _statement = k_2.c(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : recordId) {
      if (_item == null) {
        _statement.D0(_argIndex);
      } else {
        _statement.a0(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    // table_name = NULL is never true in SQL, so a null tableName matches nothing.
    if (tableName == null) {
      _statement.D0(_argIndex);
    } else {
      _statement.E(_argIndex, tableName);
    }
    __db.d();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item_1;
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
      _statement.g();
    }
  }

  @Override
  public void insert(final Visited visited) {
    __db.d();
    __db.e();
    try {
      // C() is reached only if the insert did not throw. i() runs in finally either way.
      __insertionAdapterOfVisited.h(visited);
      __db.C();
    } finally {
      __db.i();
    }
  }

  @Override
  public void save(final Visited visited) {
    // Runs the interface's default implementation inside a transaction.
    __db.e();
    try {
      VisitedRepository.DefaultImpls.save(this, visited);
      __db.C();
    } finally {
      __db.i();
    }
  }
}
