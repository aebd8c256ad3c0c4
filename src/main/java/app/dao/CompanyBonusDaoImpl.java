/*
 * Writes company bonus rules to the companies_bonuses table of a Room database and reads them
 * back. An insertion adapter writes a CompanyBonuses entity with INSERT OR REPLACE. It binds
 * absent fields as SQL NULL and the Boolean removed flag as 1 or 0. getByCompany reads the rows
 * for one company that are not marked removed, reversing those encodings column by column. It
 * releases the pooled query and closes the cursor in a finally block.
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

import app.model.CompanyBonuses;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CompanyBonusDaoImpl implements CompanyRepository {
  private final RoomDatabase __db;

  /**
   * Binds one CompanyBonuses into one execution of the insert statement; bind indexes 1 to 5 must
   * line up with the column order in createQuery, so adding or reordering a column means changing
   * both.
   */
  private final EntityInsertionAdapter<CompanyBonuses> __insertionAdapterOfCompanyBonuses;

  private final SharedSQLiteStatement __deleteAllStatement;

  public CompanyBonusDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompanyBonuses = new EntityInsertionAdapter<CompanyBonuses>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that inserting an entity whose id is already stored overwrites that row
        // instead of failing on the key.
        return "INSERT OR REPLACE INTO `companies_bonuses` (`id`,`company`,`user_status`,`bonuses_percent`,`removed`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CompanyBonuses entity) {
        // id is bound directly, while each nullable column below falls back to bindNull when its
        // getter returns null.
        statement.bindLong(1, entity.getId());
        if (entity.getCompany() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getCompany());
        }
        if (entity.getUserStatus() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getUserStatus());
        }
        if (entity.getBonusesPercent() == null) {
          statement.bindNull(4);
        } else {
          // The Float percent is widened to double for binding, and getByCompany narrows it back
          // with getFloat, so for example 2.5 is read back as 2.5f.
          statement.bindDouble(4, entity.getBonusesPercent());
        }
        final Integer _tmp;
        if (entity.getRemoved() == null) {
          _tmp = null;
        } else {
          // true is stored as 1 and false as 0; the removed != 1 filter in getByCompany depends on
          // this to hide removed rows.
          _tmp = entity.getRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
      }
    };
    this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from companies_bonuses";
        return _query;
      }
    };
  }

  @Override
  public List<CompanyBonuses> getByCompany(final long company) {
    // Rows whose removed is NULL are left out as well, because NULL != 1 is not true in SQL.
    final String _sql = "SELECT * FROM companies_bonuses WHERE company = ? AND removed != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, company);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the column order of SELECT *. A missing column throws IllegalArgumentException
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfBonusesPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses_percent");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      // The list is presized to the row count; a company with no live rows yields an empty list,
      // not null.
      final List<CompanyBonuses> _result = new ArrayList<CompanyBonuses>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CompanyBonuses _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpCompany;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmpCompany = null;
        } else {
          _tmpCompany = _cursor.getLong(_cursorIndexOfCompany);
        }
        final Long _tmpUserStatus;
        if (_cursor.isNull(_cursorIndexOfUserStatus)) {
          _tmpUserStatus = null;
        } else {
          _tmpUserStatus = _cursor.getLong(_cursorIndexOfUserStatus);
        }
        final Float _tmpBonusesPercent;
        if (_cursor.isNull(_cursorIndexOfBonusesPercent)) {
          _tmpBonusesPercent = null;
        } else {
          _tmpBonusesPercent = _cursor.getFloat(_cursorIndexOfBonusesPercent);
        }
        final Boolean _tmpRemoved;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRemoved);
        }
        if (_tmp == null) {
          _tmpRemoved = null;
        } else {
          // Reverses the insert encoding: 1 gives true and 0 gives false, while a NULL stays null
          // instead of defaulting to false.
          _tmpRemoved = _tmp != 0;
        }
        _item = new CompanyBonuses(_tmpId,_tmpCompany,_tmpUserStatus,_tmpBonusesPercent,_tmpRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether mapping finishes or throws, so the cursor is always closed and the query is
      // returned to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no type converter classes, because each column maps to a long, Long, Float or Boolean
   * inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
