/*
 * Gives Room-backed access to company_addresses_gallery rows. Two read methods run the same SELECT
 * shape, one filtered by address and one by brand, and map each row into a CompanyAddressGallery.
 * Both skip rows whose removed flag is 1 or NULL and bind their single id as a long. Both close
 * the cursor and release the pooled statement in finally. The constructor also prepares an upsert
 * adapter that writes all six columns and a statement that clears the whole table.
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import app.model.CompanyAddressGallery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class CompanyAddressGalleryDaoImpl implements NoteRepository {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CompanyAddressGallery> __insertionAdapterOfCompanyAddressGallery;

  private final SharedSQLiteStatement __deleteAdapter;

  public CompanyAddressGalleryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompanyAddressGallery = new EntityInsertionAdapter<CompanyAddressGallery>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that on a conflict with an existing row, the old row is deleted
        // and the new one is inserted, instead of the insert failing.
        return "INSERT OR REPLACE INTO `company_addresses_gallery` (`id`,`address`,`brand`,`photo`,`sort`,`removed`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CompanyAddressGallery entity) {
        // Columns are bound by position 1 to 6, matching the column list in the query, and a null
        // Java value becomes SQL NULL rather than 0.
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
        if (entity.getPhoto() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getPhoto());
        }
        if (entity.getSort() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getSort());
        }
        final Integer _tmp;
        // removed is stored as an integer: true becomes 1, false becomes 0 and null becomes NULL,
        // which is what the read queries' removed != 1 filter tests.
        if (entity.getRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
      }
    };
    this.__deleteAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row of the table, including ones already marked removed, because there is
        // no WHERE clause.
        return "DELETE from company_addresses_gallery";
      }
    };
  }

  /**
   * Tells Room this DAO needs no type converters; the returned list is empty and immutable.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<CompanyAddressGallery> getByUser(final long address) {
    // Rows with removed NULL are dropped too, because NULL != 1 is not true in SQL, and no ORDER
    // BY is given, so row order is whatever SQLite returns.
    final String _sql = "SELECT * FROM company_addresses_gallery WHERE address = ? AND removed != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, address);
    // Room's check that this blocking call is not made inside a suspending transaction; it throws
    // if it is.
    __db.assertNotSuspendingTransaction();
    // The false argument asks for no copying of the cursor into memory first, and null means the
    // query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, not position, so SELECT * still maps correctly whatever the
      // table's column order, and a missing column throws instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      // Sized from the row count, so an empty result yields an empty list, never null.
      final List<CompanyAddressGallery> _result = new ArrayList<CompanyAddressGallery>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CompanyAddressGallery _item;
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
        final Long _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getLong(_cursorIndexOfPhoto);
        }
        final Long _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getLong(_cursorIndexOfSort);
        }
        final Boolean _tmpRemoved;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRemoved);
        }
        // Any nonzero integer maps to true and NULL maps to null; after the filter above, a
        // returned row holds 0 (false) or another value such as 2, which still maps to true.
        _tmpRemoved = _tmp == null ? null : _tmp != 0;
        _item = new CompanyAddressGallery(_tmpId,_tmpAddress,_tmpBrand,_tmpPhoto,_tmpSort,_tmpRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block closes the cursor and returns the statement to Room's pool even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CompanyAddressGallery> getArchivedByUser(final long brand) {
    // Same mapping as the address query but keyed by brand, so the gallery rows of every address
    // of that brand come back in one list; rows with removed 1 or NULL are excluded as above.
    final String _sql = "SELECT * FROM company_addresses_gallery WHERE brand = ? AND removed != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, brand);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final List<CompanyAddressGallery> _result = new ArrayList<CompanyAddressGallery>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CompanyAddressGallery _item;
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
        final Long _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getLong(_cursorIndexOfPhoto);
        }
        final Long _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getLong(_cursorIndexOfSort);
        }
        final Boolean _tmpRemoved;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRemoved);
        }
        _tmpRemoved = _tmp == null ? null : _tmp != 0;
        _item = new CompanyAddressGallery(_tmpId,_tmpAddress,_tmpBrand,_tmpPhoto,_tmpSort,_tmpRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
