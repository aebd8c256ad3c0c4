/*
 * Reads company_addresses rows into CompanyAddress objects. Single-row lookups go through __first,
 * which binds one long and returns the first mapped row or null; list lookups build their
 * statement directly or through __in. Every query except countByIds ends in __list, which maps the
 * rows and releases the cursor and statement. countByIds reads a single count from its own cursor.
 * Some lookups match the address id and others the company column, as each SQL shows.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.model.CompanyAddress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the company_addresses table. The lookups of one address by id that skip
 * the removed filter serve history (transactions, gift reservations), whose address may be gone.
 */
public final class CompanyAddressDaoImpl implements ProductRepository2 {
  private final RoomDatabase __db;

  public CompanyAddressDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * No type converters are needed; every column is read as a plain number or string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public CompanyAddress getById(final long id) {
    // Matches the address id, skipping removed rows; null when there is none.
    return __first("SELECT * FROM company_addresses WHERE id = ? AND removed != 1 LIMIT 1", id);
  }

  @Override
  public CompanyAddress getByBrand(final long id) {
    // Matches the address id and keeps removed rows.
    return __first("SELECT * FROM company_addresses WHERE id = ? LIMIT 1", id);
  }

  /**
   * One non-removed address of the company with this id.
   */
  @Override
  public CompanyAddress getByCategory(final long id) {
    // With several addresses per company, whichever row SQLite returns first wins, as there is no
    // ORDER BY.
    return __first("SELECT * FROM company_addresses WHERE company = ? AND removed != 1 LIMIT 1", id);
  }

  @Override
  public List<CompanyAddress> getByIds(final List<Long> ids) {
    return __list(__in("SELECT * FROM company_addresses WHERE id IN (", ") AND removed != 1", ids));
  }

  @Override
  public List<CompanyAddress> getAll() {
    // removed != 1 is not true for NULL, so rows whose removed is NULL are left out as well as
    // removed ones.
    return __list(RoomSQLiteQuery.acquire("SELECT * FROM company_addresses WHERE removed != 1", 0));
  }

  @Override
  public CompanyAddress getFirstByBrand(final long id) {
    // Same query as getByBrand: address id, removed rows kept.
    return __first("SELECT * FROM company_addresses WHERE id = ? LIMIT 1", id);
  }

  @Override
  public int countByIds(final List<Long> ids) {
    // Counts only non-removed addresses among the ids; a duplicate id does not count twice, since
    // IN matches each row once.
    final RoomSQLiteQuery _statement = __in("SELECT COUNT(id) FROM company_addresses WHERE id IN (", ") AND removed != 1", ids);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT always yields one row, so the 0 fallback applies only to an empty cursor.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The non-removed addresses of the companies with these ids, by id.
   */
  @Override
  public List<CompanyAddress> getByIdsOrdered(final List<Long> ids) {
    // Ordering is by address id, not by company.
    return __list(__in("SELECT * FROM company_addresses WHERE company IN (", ") AND removed != 1 ORDER BY id ASC", ids));
  }

  /**
   * The active, non-removed addresses of the companies with these ids.
   */
  @Override
  public List<CompanyAddress> getByIdsFiltered(final List<Long> ids) {
    // NULL in active fails the test as well, so only rows with a nonzero active come back.
    return __list(__in("SELECT * FROM company_addresses WHERE company IN (", ") AND active != 0 AND removed != 1", ids));
  }

  /**
   * The non-removed addresses of the company with this id.
   */
  @Override
  public List<CompanyAddress> getByUser(final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM company_addresses WHERE company = ? AND removed != 1", 1);
    _statement.bindLong(1, id);
    return __list(_statement);
  }

  /**
   * The non-removed addresses the user with this id has among the favourites.
   */
  @Override
  public List<CompanyAddress> getFavoritesByUser(final long id) {
    // The favourite's removed flag is checked inside the subquery and the address's own outside
    // it, so either removal hides the address.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM company_addresses WHERE id IN (SELECT address FROM user_favorites WHERE user = ? AND removed != 1) AND removed != 1", 1);
    _statement.bindLong(1, id);
    return __list(_statement);
  }

  /**
   * Binds id at position 1, so the SQL must have exactly one placeholder.
   */
  private CompanyAddress __first(final String _sql, final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    final List<CompanyAddress> _result = __list(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  /**
   * Builds "head ?,?,… tail" with one placeholder per id. For ids [7, 12] it binds 7 and 12 at
   * positions 1 and 2; a null id binds NULL, which matches no row.
   */
  private static RoomSQLiteQuery __in(final String head, final String tail, final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(head);
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(tail);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), ids.size());
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return _statement;
  }

  /**
   * Maps each row and releases the statement, so callers must not reuse it.
   */
  private List<CompanyAddress> __list(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _company = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _addressStr = CursorUtil.getColumnIndexOrThrow(_cursor, "address_str");
      final int _latitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _longitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _phonePublic = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_public");
      final int _rating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_avg");
      final int _photos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
      final int _descr = CursorUtil.getColumnIndexOrThrow(_cursor, "descr");
      final int _siteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "site_url");
      final int _siteUrlRaw = CursorUtil.getColumnIndexOrThrow(_cursor, "site_url_raw");
      final int _city = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _active = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _public = CursorUtil.getColumnIndexOrThrow(_cursor, "public");
      final int _confirmedView = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmed_view");
      final int _createDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
      final int _removed = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final List<CompanyAddress> _result = new ArrayList<CompanyAddress>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // rating_avg and confirmed_view are read without null checks, so those fields are never
        // null; other nullable columns become null, and the integer flags turn true when nonzero.
        _result.add(new CompanyAddress(
            _cursor.isNull(_id) ? null : _cursor.getLong(_id),
            _cursor.isNull(_company) ? null : _cursor.getLong(_company),
            _cursor.isNull(_addressStr) ? null : _cursor.getString(_addressStr),
            _cursor.isNull(_latitude) ? null : _cursor.getDouble(_latitude),
            _cursor.isNull(_longitude) ? null : _cursor.getDouble(_longitude),
            _cursor.isNull(_phonePublic) ? null : _cursor.getString(_phonePublic),
            _cursor.getFloat(_rating),
            _cursor.isNull(_photos) ? null : _cursor.getLong(_photos),
            _cursor.isNull(_descr) ? null : _cursor.getString(_descr),
            _cursor.isNull(_siteUrl) ? null : _cursor.getString(_siteUrl),
            _cursor.isNull(_siteUrlRaw) ? null : _cursor.getString(_siteUrlRaw),
            _cursor.isNull(_city) ? null : _cursor.getLong(_city),
            _cursor.isNull(_active) ? null : _cursor.getInt(_active) != 0,
            _cursor.isNull(_public) ? null : _cursor.getInt(_public) != 0,
            _cursor.getInt(_confirmedView) != 0,
            _cursor.isNull(_createDate) ? null : _cursor.getLong(_createDate),
            _cursor.isNull(_removed) ? null : _cursor.getInt(_removed) != 0));
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is always closed and the statement released.
      _cursor.close();
      _statement.release();
    }
  }
}
