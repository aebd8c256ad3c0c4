/*
 * Reads and changes a user's favourites in user_favorites through Room, on the calling thread.
 * Reads bind their ids into a pooled query and go through __list, which maps rows into
 * UserFavorite; the single-row lookups return the first element or null. Writes go through
 * __update with one of three statements built in the constructor, and each write runs in its own
 * transaction. Every read filters out rows whose removed is 1, so the soft-removing writes hide
 * rows from later reads, while removeFromUser deletes them.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.UserFavorite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the user_favorites table: the brands and addresses a user marked. The
 * server's rows come through the import; the two writes here only change the local copy until
 * the next import.
 */
public final class UserFavoriteDaoImpl implements DeliveryRepository {
  private final RoomDatabase __db;

  /**
   * A SharedSQLiteStatement reuses one compiled statement while it is free and compiles a fresh
   * one when it is already in use.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetDefault;

  private final SharedSQLiteStatement __preparedStmtOfRemoveFromUser;

  private final SharedSQLiteStatement __preparedStmtOfRemoveBrandFromUser;

  public UserFavoriteDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfSetDefault = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE user_favorites SET removed = 1 WHERE address = ? AND user = ?";
      }
    };
    this.__preparedStmtOfRemoveFromUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM user_favorites WHERE address = ? AND user = ?";
      }
    };
    this.__preparedStmtOfRemoveBrandFromUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE user_favorites SET removed = 1 WHERE brand = ? AND user = ?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public UserFavorite getByAddressAndUser(final long address, final long userId) {
    // LIMIT 1 has no ORDER BY, so when several live rows match, whichever row SQLite returns first
    // wins. No match gives null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_favorites WHERE address = ? AND user = ? AND removed != 1 LIMIT 1", 2);
    _statement.bindLong(1, address);
    _statement.bindLong(2, userId);
    final List<UserFavorite> _result = __list(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  /**
   * The user's favourite brands (rows with a brand).
   */
  @Override
  public List<UserFavorite> getByUser(final long userId) {
    // brand != 0 also drops rows whose brand is NULL, since that comparison yields NULL. Rows with
    // brand 0 or NULL are both left out.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_favorites WHERE user = ? AND brand != 0 AND removed != 1", 1);
    _statement.bindLong(1, userId);
    return __list(_statement);
  }

  @Override
  public UserFavorite getByBrandAndUser(final long brand, final long userId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_favorites WHERE brand = ? AND user = ? AND removed != 1 LIMIT 1", 2);
    _statement.bindLong(1, brand);
    _statement.bindLong(2, userId);
    final List<UserFavorite> _result = __list(_statement);
    return _result.isEmpty() ? null : _result.get(0);
  }

  /**
   * Marks the user's favourite of this address removed, as the server will once it has the
   * request.
   */
  @Override
  public void setDefault(final long addressId, final long userId) {
    __update(__preparedStmtOfSetDefault, addressId, userId);
  }

  @Override
  public List<UserFavorite> getAllByUser(final long userId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_favorites WHERE user = ? AND removed != 1", 1);
    _statement.bindLong(1, userId);
    return __list(_statement);
  }

  @Override
  public void removeFromUser(final long addressId, final long userId) {
    // The other two writes set removed = 1 and leave the rows in the table; this one deletes them
    // outright.
    __update(__preparedStmtOfRemoveFromUser, addressId, userId);
  }

  @Override
  public void removeBrandFromUser(final long brand, final long userId) {
    __update(__preparedStmtOfRemoveBrandFromUser, brand, userId);
  }

  /**
   * Binds the first id to placeholder 1 and userId to placeholder 2, which matches the WHERE order
   * of all three statements. The first parameter is named addressId but carries the brand id when
   * removeBrandFromUser calls it.
   */
  private void __update(final SharedSQLiteStatement _shared, final long addressId, final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = _shared.acquire();
    _stmt.bindLong(1, addressId);
    _stmt.bindLong(2, userId);
    // Binding happens before the transaction opens. Releasing in finally, after endTransaction,
    // frees the shared statement even when the update throws, so later calls can reuse it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      _shared.release(_stmt);
    }
  }

  /**
   * All four reads use this method. It releases the query back to Room's pool, so callers must not
   * use _statement afterwards.
   */
  private List<UserFavorite> __list(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _user = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _brand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _address = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _removed = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final List<UserFavorite> _result = new ArrayList<UserFavorite>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new UserFavorite(
            _cursor.isNull(_id) ? null : _cursor.getLong(_id),
            _cursor.isNull(_user) ? null : _cursor.getLong(_user),
            _cursor.isNull(_brand) ? null : _cursor.getLong(_brand),
            _cursor.isNull(_address) ? null : _cursor.getLong(_address),
            _cursor.isNull(_removed) ? null : _cursor.getInt(_removed) != 0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
