/*
 * Reads a gift's pickup addresses. getByProduct binds the gift id into a pooled Room query and
 * runs it on the calling thread. It then maps each cursor row into a GiftsAddress and keeps SQL
 * NULLs as null fields. getRequiredConverters reports that no type converters are needed.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.GiftsAddress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the gifts_addresses table: where a gift can be picked up and how many are
 * left there.
 */
public final class GiftsAddressDaoImpl implements ReviewRepository {
  private final RoomDatabase __db;

  public GiftsAddressDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * The non-removed addresses of the gift with this id.
   */
  @Override
  public List<GiftsAddress> getByProduct(final long id) {
    // Rows with removed = 1 drop out. So do rows where removed is NULL, because NULL != 1 yields
    // NULL in SQL and fails the WHERE. A removed value of 0 passes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM gifts_addresses WHERE gift = ? AND removed != 1", 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name and throw when a column is absent. A renamed or dropped
      // column therefore fails at once instead of filling the wrong field.
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _gift = CursorUtil.getColumnIndexOrThrow(_cursor, "gift");
      final int _address = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _qtty = CursorUtil.getColumnIndexOrThrow(_cursor, "qtty");
      final int _qttyAvail = CursorUtil.getColumnIndexOrThrow(_cursor, "qtty_avail");
      final int _removed = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final List<GiftsAddress> _result = new ArrayList<GiftsAddress>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new GiftsAddress(
            _cursor.isNull(_id) ? null : _cursor.getLong(_id),
            _cursor.isNull(_gift) ? null : _cursor.getLong(_gift),
            _cursor.isNull(_address) ? null : _cursor.getLong(_address),
            _cursor.isNull(_qtty) ? null : _cursor.getLong(_qtty),
            _cursor.isNull(_qttyAvail) ? null : _cursor.getLong(_qttyAvail),
            _cursor.isNull(_removed) ? null : _cursor.getInt(_removed) != 0));
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement back to Room's pool happen even when
      // mapping throws. The statement must not be touched after release.
      _cursor.close();
      _statement.release();
    }
  }
}
