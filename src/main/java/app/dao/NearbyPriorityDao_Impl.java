/*
 * Maps the rows of nearby_priorities that are not marked removed to NearbyPriorities objects. It
 * also holds an upsert adapter and a table-wide delete for the same table. getAll runs a fixed
 * query with no arguments on the caller's thread and resolves nine column positions by name. It
 * converts each nullable column, eight longs and one flag stored as an integer, then releases the
 * cursor and pooled query in finally. The adapter binds the same nine columns in the same order
 * the NearbyPriorities constructor receives them when a row is read back.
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

import app.model.NearbyPriorities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class NearbyPriorityDao_Impl implements BannerRepository {
  /**
   * Database that the adapter and the delete statement are built against and that getAll runs on.
   */
  private final RoomDatabase db;

  /**
   * Writes all nine columns with INSERT OR REPLACE, so a row that conflicts on a key overwrites
   * the stored one.
   */
  private final EntityInsertionAdapter<NearbyPriorities> __insertionAdapterOfNearbyPriorities;

  /**
   * DELETE with no WHERE clause, so running it empties nearby_priorities.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NearbyPriorityDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfNearbyPriorities = new EntityInsertionAdapter<NearbyPriorities>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `nearby_priorities` (`id`,`brand`,`company`,`address`,`prio`,`begin_date`,`end_date`,`activity_range`,`removed`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NearbyPriorities value) {
        // Parameters 1 to 8 are longs bound in INSERT column order, and each null getter becomes
        // SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getBrand());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCompany());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAddress());
        }
        if (value.getPrio() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPrio());
        }
        if (value.getBeginDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getBeginDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getEndDate());
        }
        if (value.getActivityRange() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getActivityRange());
        }
        // removed is stored as 1 for true, 0 for false and NULL for null. Only rows written with
        // false stay visible to getAll's removed = 0 filter.
        final Integer _tmp;
        if (value.getRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from nearby_priorities";
        return _query;
      }
    };
  }

  /**
   * Reports that no type converter classes are needed, since every column is a long or an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Filters with removed = 0, which is stricter than the != 1 test used by the other readers. A
   * row whose removed is NULL, or any value other than 0, is left out. An empty table gives an
   * empty list.
   */
  @Override
  public List<NearbyPriorities> getAll() {
    final String _sql = "SELECT * from nearby_priorities WHERE removed = 0";
    // Zero arguments are declared because the filter is a literal in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that this blocking query is not being made inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // All nine positions are resolved by name before the loop; a missing column throws instead
      // of misreading a field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPrio = CursorUtil.getColumnIndexOrThrow(_cursor, "prio");
      // begin_date, end_date and activity_range stay raw longs, with no unit or date conversion
      // applied.
      final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfActivityRange = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_range");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final List<NearbyPriorities> _result = new ArrayList<NearbyPriorities>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NearbyPriorities _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getLong(_cursorIndexOfBrand);
        }
        final Long _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getLong(_cursorIndexOfCompany);
        }
        final Long _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getLong(_cursorIndexOfAddress);
        }
        final Long _tmpPrio;
        if (_cursor.isNull(_cursorIndexOfPrio)) {
          _tmpPrio = null;
        } else {
          _tmpPrio = _cursor.getLong(_cursorIndexOfPrio);
        }
        final Long _tmpBeginDate;
        if (_cursor.isNull(_cursorIndexOfBeginDate)) {
          _tmpBeginDate = null;
        } else {
          _tmpBeginDate = _cursor.getLong(_cursorIndexOfBeginDate);
        }
        final Long _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
        }
        final Long _tmpActivityRange;
        if (_cursor.isNull(_cursorIndexOfActivityRange)) {
          _tmpActivityRange = null;
        } else {
          _tmpActivityRange = _cursor.getLong(_cursorIndexOfActivityRange);
        }
        final Boolean _tmpRemoved;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRemoved);
        }
        // Every row reaching this point has a stored removed of 0 because of the WHERE clause, so
        // this decoding yields false here. In general, nonzero gives true and NULL gives null.
        _tmpRemoved = _tmp == null ? null : _tmp != 0;
        _item = new NearbyPriorities(_tmpId,_tmpBrand,_tmpCompany,_tmpAddress,_tmpPrio,_tmpBeginDate,_tmpEndDate,_tmpActivityRange,_tmpRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
