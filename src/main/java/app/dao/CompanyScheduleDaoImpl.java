/*
 * Gives Room-backed access to company_addresses_schedule, whose rows carry an address, a brand, a
 * weekday, opening and closing times, a date and a holiday flag, all stored as integers. Two read
 * methods share one mapping, filtered by address or by brand, and each drops rows whose removed
 * flag is 1 or NULL. The constructor prepares an upsert adapter over all nine columns and a
 * statement that empties the table. Every read binds one long argument and runs on the calling
 * thread. Each one closes the cursor and releases the pooled statement in finally.
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import app.model.CompanyAddressSchedule;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Дао для получения информации о графике работы
 */
public final class CompanyScheduleDaoImpl implements ProductRepository {
  private final RoomDatabase __db;

  /**
   * Writes CompanyAddressSchedule entities with INSERT OR REPLACE, binding fields in the column
   * order of its query.
   */
  private final EntityInsertionAdapter<CompanyAddressSchedule> __insertionAdapterOfCompanyAddressSchedule;

  /**
   * Holds the table-wide delete as a shared statement, which Room compiles once and reuses.
   */
  private final SharedSQLiteStatement __deleteAdapter;

  public CompanyScheduleDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompanyAddressSchedule = new EntityInsertionAdapter<CompanyAddressSchedule>(__db) {
      @Override
      public String createQuery() {
        // On a conflict with an existing row, the old row is deleted and the new one inserted, so
        // a repeated write replaces the row rather than failing.
        return "INSERT OR REPLACE INTO `company_addresses_schedule` (`id`,`address`,`brand`,`weekday`,`open_time`,`close_time`,`date`,`holiday`,`removed`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CompanyAddressSchedule entity) {
        // Positions 1 to 9 follow the column list above, and every null field is bound as SQL
        // NULL, so absent times or dates are stored as NULL, not 0.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getAddress());
        }
        if (entity.getBrand() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getBrand());
        }
        if (entity.getWeekday() == null) {
          statement.bindNull(4);
        } else {
          // weekday, open_time, close_time and date are bound as raw longs, with no unit
          // conversion here.
          statement.bindLong(4, entity.getWeekday());
        }
        if (entity.getOpenTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getOpenTime());
        }
        if (entity.getCloseTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCloseTime());
        }
        if (entity.getDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getDate());
        }
        final Integer _tmp;
        // holiday is read into _tmp_1 for the null test; true is stored as 1 and false as 0.
        final Boolean _tmp_1 = entity.getHoliday();
        if (_tmp_1 == null) {
          _tmp = null;
        } else {
          _tmp = entity.getHoliday() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        final Integer _tmp_2;
        // removed uses the same 1/0/NULL encoding, so a row written with true is hidden from both
        // read queries below.
        if (entity.getRemoved() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getRemoved() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_2);
        }
      }
    };
    this.__deleteAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every schedule row is deleted, including rows already
        // marked removed.
        return "DELETE from company_addresses_schedule";
      }
    };
  }

  /**
   * Room asks this for the type converters the DAO needs; none are needed, so the list is empty
   * and immutable.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<CompanyAddressSchedule> getByCategory(final long address) {
    // Returns rows for one address only. Rows with removed NULL are dropped as well, since NULL !=
    // 1 is not true, and no ORDER BY is given, so weekday or date order is not guaranteed.
    final String _sql = "SELECT * FROM company_addresses_schedule WHERE address = ? AND removed != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, address);
    // Throws if called inside a suspending Room transaction; this method blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Name-based lookup keeps the mapping right whatever the column order of SELECT *, and a
      // renamed or missing column throws IllegalArgumentException here rather than misreading
      // data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfWeekday = CursorUtil.getColumnIndexOrThrow(_cursor, "weekday");
      final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "open_time");
      final int _cursorIndexOfCloseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "close_time");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "holiday");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      // Pre-sized to the row count, so no matching rows gives an empty list.
      final List<CompanyAddressSchedule> _result = new ArrayList<CompanyAddressSchedule>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CompanyAddressSchedule _item;
        // Each column gets its own isNull check, so a NULL stays null in the entity instead of
        // becoming a default number from getLong.
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getLong(_cursorIndexOfAddress);
        }
        final Long _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getLong(_cursorIndexOfBrand);
        }
        final Long _tmpWeekday;
        if (_cursor.isNull(_cursorIndexOfWeekday)) {
          _tmpWeekday = null;
        } else {
          _tmpWeekday = _cursor.getLong(_cursorIndexOfWeekday);
        }
        final Long _tmpOpenTime;
        if (_cursor.isNull(_cursorIndexOfOpenTime)) {
          _tmpOpenTime = null;
        } else {
          _tmpOpenTime = _cursor.getLong(_cursorIndexOfOpenTime);
        }
        final Long _tmpCloseTime;
        if (_cursor.isNull(_cursorIndexOfCloseTime)) {
          _tmpCloseTime = null;
        } else {
          _tmpCloseTime = _cursor.getLong(_cursorIndexOfCloseTime);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final Boolean _tmpHoliday;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHoliday)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHoliday);
        }
        // Integer to Boolean: NULL gives null, 0 gives false, and any other value such as 1 or 2
        // gives true.
        _tmpHoliday = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpRemoved;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
        }
        // Since the query keeps only removed values other than 1, this is false for 0 and true for
        // values like 2.
        _tmpRemoved = _tmp_1 == null ? null : _tmp_1 != 0;
        // Constructor arguments follow the order id, address, brand, weekday, open_time,
        // close_time, date, holiday, removed; swapping two Long arguments would still compile but
        // mix up fields.
        _item = new CompanyAddressSchedule(_tmpId,_tmpAddress,_tmpBrand,_tmpWeekday,_tmpOpenTime,_tmpCloseTime,_tmpDate,_tmpHoliday,_tmpRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success or failure, so the cursor is closed and the statement goes back to Room's
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CompanyAddressSchedule> getByBrand(final long brand) {
    // Identical to the address query except that the filter is on brand, so the schedules of every
    // address of that brand come back in one list.
    final String _sql = "SELECT * FROM company_addresses_schedule WHERE brand = ? AND removed != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, brand);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfWeekday = CursorUtil.getColumnIndexOrThrow(_cursor, "weekday");
      final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "open_time");
      final int _cursorIndexOfCloseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "close_time");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "holiday");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final List<CompanyAddressSchedule> _result = new ArrayList<CompanyAddressSchedule>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CompanyAddressSchedule _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getLong(_cursorIndexOfAddress);
        }
        final Long _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getLong(_cursorIndexOfBrand);
        }
        final Long _tmpWeekday;
        if (_cursor.isNull(_cursorIndexOfWeekday)) {
          _tmpWeekday = null;
        } else {
          _tmpWeekday = _cursor.getLong(_cursorIndexOfWeekday);
        }
        final Long _tmpOpenTime;
        if (_cursor.isNull(_cursorIndexOfOpenTime)) {
          _tmpOpenTime = null;
        } else {
          _tmpOpenTime = _cursor.getLong(_cursorIndexOfOpenTime);
        }
        final Long _tmpCloseTime;
        if (_cursor.isNull(_cursorIndexOfCloseTime)) {
          _tmpCloseTime = null;
        } else {
          _tmpCloseTime = _cursor.getLong(_cursorIndexOfCloseTime);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final Boolean _tmpHoliday;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHoliday)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHoliday);
        }
        _tmpHoliday = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpRemoved;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfRemoved);
        }
        _tmpRemoved = _tmp_1 == null ? null : _tmp_1 != 0;
        _item = new CompanyAddressSchedule(_tmpId,_tmpAddress,_tmpBrand,_tmpWeekday,_tmpOpenTime,_tmpCloseTime,_tmpDate,_tmpHoliday,_tmpRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
