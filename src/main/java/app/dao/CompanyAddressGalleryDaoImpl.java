package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import a1.n_2;
import androidx.room.q_2;
import app.model.CompanyAddressGallery;
import x0.f_2;
import x0.k_2;
import x0.l_2;
import z0.b_2;
import z0.c_2;

/**
 * Reads gallery rows for an address or a brand. Both queries leave out rows whose removed flag is
 * 1.
 */
public final class CompanyAddressGalleryDaoImpl implements NoteRepository {
  private final q_2 __db;

  private final f_2<CompanyAddressGallery> __insertionAdapterOfCompanyAddressGallery;

  private final l_2 __deleteAdapter;

  public CompanyAddressGalleryDaoImpl(final q_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompanyAddressGallery = new f_2<CompanyAddressGallery>(__db) {
      @Override
      public String d() {
        // With INSERT OR REPLACE, a row that conflicts on a unique key replaces the stored row
        // instead of failing.
        return "INSERT OR REPLACE INTO `company_addresses_gallery` (`id`,`address`,`brand`,`photo`,`sort`,`removed`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void g(final n_2 statement,
          final CompanyAddressGallery entity) {
        // Placeholder indices start at 1 and must follow the column order in the INSERT list. Null
        // fields are bound as SQL NULL.
        if (entity.getId() == null) {
          statement.D0(1);
        } else {
          statement.a0(1, entity.getId());
        }
        if (entity.getAddress() == null) {
          statement.D0(2);
        } else {
          statement.a0(2, entity.getAddress());
        }
        if (entity.getBrand() == null) {
          statement.D0(3);
        } else {
          statement.a0(3, entity.getBrand());
        }
        if (entity.getPhoto() == null) {
          statement.D0(4);
        } else {
          statement.a0(4, entity.getPhoto());
        }
        if (entity.getSort() == null) {
          statement.D0(5);
        } else {
          statement.a0(5, entity.getSort());
        }
        // Booleans are stored as 1 or 0. A null removed flag stays SQL NULL.
        final Integer _tmp;
        if (entity.getRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.D0(6);
        } else {
          statement.a0(6, _tmp);
        }
      }
    };
    this.__deleteAdapter = new l_2(__db) {
      @Override
      public String d() {
        return "DELETE from company_addresses_gallery";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<CompanyAddressGallery> getByUser(final long address) {
    // In SQLite, NULL != 1 is not true, so rows whose removed is NULL are excluded along with
    // removed rows.
    final String _sql = "SELECT * FROM company_addresses_gallery WHERE address = ? AND removed != 1";
    final k_2 _statement = k_2.c(_sql, 1);
    int _argIndex = 1;
    _statement.a0(_argIndex, address);
    __db.d();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfAddress = b_2.e(_cursor, "address");
      final int _cursorIndexOfBrand = b_2.e(_cursor, "brand");
      final int _cursorIndexOfPhoto = b_2.e(_cursor, "photo");
      final int _cursorIndexOfSort = b_2.e(_cursor, "sort");
      final int _cursorIndexOfRemoved = b_2.e(_cursor, "removed");
      // Sized from the row count. An empty cursor yields an empty list, never null.
      final List<CompanyAddressGallery> _result = new ArrayList<CompanyAddressGallery>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CompanyAddressGallery _item;
        final Long _tmpId;
        // Every column is read through its nullable wrapper, so SQL NULL becomes null rather than
        // a default value.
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
        // Any nonzero stored value reads as true. For example, 2 gives true.
        _tmpRemoved = _tmp == null ? null : _tmp != 0;
        _item = new CompanyAddressGallery(_tmpId,_tmpAddress,_tmpBrand,_tmpPhoto,_tmpSort,_tmpRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs even when reading a row throws.
      _cursor.close();
      _statement.g();
    }
  }

  @Override
  public List<CompanyAddressGallery> getArchivedByUser(final long brand) {
    // Filters on brand, and like the address query it leaves out removed rows and rows with a NULL
    // removed flag.
    final String _sql = "SELECT * FROM company_addresses_gallery WHERE brand = ? AND removed != 1";
    final k_2 _statement = k_2.c(_sql, 1);
    int _argIndex = 1;
    _statement.a0(_argIndex, brand);
    __db.d();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfAddress = b_2.e(_cursor, "address");
      final int _cursorIndexOfBrand = b_2.e(_cursor, "brand");
      final int _cursorIndexOfPhoto = b_2.e(_cursor, "photo");
      final int _cursorIndexOfSort = b_2.e(_cursor, "sort");
      final int _cursorIndexOfRemoved = b_2.e(_cursor, "removed");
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
      _statement.g();
    }
  }
}
