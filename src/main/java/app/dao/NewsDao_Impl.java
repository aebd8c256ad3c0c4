/*
 * Maps rows of the SQLite table news to and from News objects through Room, as the
 * TagLookupRepository implementation. The constructor prepares two statements on the given
 * database: an insert-or-replace that binds twelve columns, and a shared delete-all. Each read
 * borrows a pooled RoomSQLiteQuery, binds its arguments and runs it through DBUtil.query. It then
 * converts the cursor row by row, keeping SQL NULL as Java null and turning the integer removed
 * column into a Boolean. getById, getRecent and getByAlias block the calling thread and release
 * their resources in finally blocks, while getAll returns a Flowable that reruns its query
 * whenever the news table changes.
 */
package app.dao;

import android.database.Cursor;
import app.model.News;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import io.reactivex.Flowable;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds only the database and two prepared statement holders; every read builds its own query, so
 * no per-call state is kept between calls.
 */
public final class NewsDao_Impl implements TagLookupRepository {
  /**
   * Database that every statement and query here runs against; the three blocking reads check it
   * with assertNotSuspendingTransaction before querying.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole News objects; the twelve placeholders in its SQL are filled by bind in the same
   * order, so a column added to one must be added to the other at the matching index.
   */
  private final EntityInsertionAdapter<News> __insertionAdapterOfNews;

  /**
   * Deletes every row of news, soft-removed or not; as a SharedSQLiteStatement its compiled
   * statement can be reused across calls instead of being rebuilt each time.
   */
  private final SharedSQLiteStatement __deletionAdapterOfNews;

  public NewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, a row that would break a uniqueness constraint, such as a key
    // already present, replaces the old row instead of making the insert fail.
    this.__insertionAdapterOfNews = new EntityInsertionAdapter<News>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `news` (`id`,`title`,`text`,`subtitle`,`date`,`photo`,`photo_square`,`logo`,`reference`,`system_data`,`alias`,`removed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubtitle());
        }
        if (value.getDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDate());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPhoto());
        }
        if (value.getPhotoSquare() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPhotoSquare());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getLogo());
        }
        if (value.getReference() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReference());
        }
        if (value.getSystemData() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSystemData());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAlias());
        }
        // The Boolean removed flag is stored as an integer: TRUE binds 1, FALSE binds 0 and null
        // binds NULL, so null stays distinct from false in the table.
        final Integer _tmp;
        if (value.getRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
      }
    };
    // Unlike the reads below, this statement has no WHERE clause, so it also removes rows whose
    // removed value is 1.
    this.__deletionAdapterOfNews = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from news";
      }
    };
  }

  @Override
  public News getById(long id) {
    final String _sql = "SELECT * FROM news WHERE id = ? AND removed != 1 LIMIT 1";
    // Borrows a query object with one argument slot from Room's pool; it must go back through
    // release, which the finally block does even when reading fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Stops this blocking query from running inside a suspending transaction; it throws there
    // instead of querying.
    __db.assertNotSuspendingTransaction();
    // False asks for the cursor as returned, without copying it first, and the null cancellation
    // signal means the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row loop, so the mapping does not
      // depend on the column order SELECT * yields; a missing column throws
      // IllegalArgumentException here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfPhotoSquare = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_square");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfSystemData = CursorUtil.getColumnIndexOrThrow(_cursor, "system_data");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final News _result;
      // LIMIT 1 allows at most one row, so moveToFirst either lands on it or reports an empty
      // result, which becomes a null return.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        // Each column is checked with isNull before it is read, because getLong on a NULL value
        // yields a number rather than null, and News would get 0 instead of a missing id.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final Long _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getLong(_cursorIndexOfPhoto);
        }
        final Long _tmpPhotoSquare;
        if (_cursor.isNull(_cursorIndexOfPhotoSquare)) {
          _tmpPhotoSquare = null;
        } else {
          _tmpPhotoSquare = _cursor.getLong(_cursorIndexOfPhotoSquare);
        }
        final Long _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getLong(_cursorIndexOfLogo);
        }
        final String _tmpReference;
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _tmpReference = null;
        } else {
          _tmpReference = _cursor.getString(_cursorIndexOfReference);
        }
        final String _tmpSystemData;
        if (_cursor.isNull(_cursorIndexOfSystemData)) {
          _tmpSystemData = null;
        } else {
          _tmpSystemData = _cursor.getString(_cursorIndexOfSystemData);
        }
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final Boolean _tmpRemoved;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRemoved);
        }
        // Any nonzero integer counts as removed, so 1 and 2 both give true, 0 gives false and NULL
        // gives null.
        _tmpRemoved = _tmp == null ? null : _tmp != 0;
        // Arguments go to the constructor in table column order, from id through removed.
        _result = new News(_tmpId,_tmpTitle,_tmpText,_tmpSubtitle,_tmpDate,_tmpPhoto,_tmpPhotoSquare,_tmpLogo,_tmpReference,_tmpSystemData,_tmpAlias,_tmpRemoved);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is returned to the pool, and the finally block does
      // both on success, on a null result and on any exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<News> getRecent(int limit) {
    final String _sql = "SELECT * from news WHERE removed = 0 ORDER BY date DESC LIMIT ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound as a parameter rather than written into the SQL text, so the same
    // statement text serves every limit value.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfPhotoSquare = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_square");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfSystemData = CursorUtil.getColumnIndexOrThrow(_cursor, "system_data");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      // The list is presized from the cursor's row count, so adding rows never grows it.
      final List<News> _result = new ArrayList<News>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once; an empty
      // result gives an empty list, never null.
      while (_cursor.moveToNext()) {
        final News _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final Long _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getLong(_cursorIndexOfPhoto);
        }
        final Long _tmpPhotoSquare;
        if (_cursor.isNull(_cursorIndexOfPhotoSquare)) {
          _tmpPhotoSquare = null;
        } else {
          _tmpPhotoSquare = _cursor.getLong(_cursorIndexOfPhotoSquare);
        }
        final Long _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getLong(_cursorIndexOfLogo);
        }
        final String _tmpReference;
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _tmpReference = null;
        } else {
          _tmpReference = _cursor.getString(_cursorIndexOfReference);
        }
        final String _tmpSystemData;
        if (_cursor.isNull(_cursorIndexOfSystemData)) {
          _tmpSystemData = null;
        } else {
          _tmpSystemData = _cursor.getString(_cursorIndexOfSystemData);
        }
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final Boolean _tmpRemoved;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRemoved);
        }
        _tmpRemoved = _tmp == null ? null : _tmp != 0;
        // Each row becomes a new News object, so the caller gets objects that no other result list
        // shares.
        _item = new News(_tmpId,_tmpTitle,_tmpText,_tmpSubtitle,_tmpDate,_tmpPhoto,_tmpPhotoSquare,_tmpLogo,_tmpReference,_tmpSystemData,_tmpAlias,_tmpRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public News getByAlias(String alias) {
    final String _sql = "SELECT * FROM news WHERE alias = ? AND removed != 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindString cannot take null, so a null alias goes through bindNull instead.
    if (alias == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, alias);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfPhotoSquare = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_square");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfSystemData = CursorUtil.getColumnIndexOrThrow(_cursor, "system_data");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final News _result;
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        }
        final Long _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getLong(_cursorIndexOfPhoto);
        }
        final Long _tmpPhotoSquare;
        if (_cursor.isNull(_cursorIndexOfPhotoSquare)) {
          _tmpPhotoSquare = null;
        } else {
          _tmpPhotoSquare = _cursor.getLong(_cursorIndexOfPhotoSquare);
        }
        final Long _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getLong(_cursorIndexOfLogo);
        }
        final String _tmpReference;
        if (_cursor.isNull(_cursorIndexOfReference)) {
          _tmpReference = null;
        } else {
          _tmpReference = _cursor.getString(_cursorIndexOfReference);
        }
        final String _tmpSystemData;
        if (_cursor.isNull(_cursorIndexOfSystemData)) {
          _tmpSystemData = null;
        } else {
          _tmpSystemData = _cursor.getString(_cursorIndexOfSystemData);
        }
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final Boolean _tmpRemoved;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRemoved)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRemoved);
        }
        _tmpRemoved = _tmp == null ? null : _tmp != 0;
        _result = new News(_tmpId,_tmpTitle,_tmpText,_tmpSubtitle,_tmpDate,_tmpPhoto,_tmpPhotoSquare,_tmpLogo,_tmpReference,_tmpSystemData,_tmpAlias,_tmpRemoved);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<News>> getAll() {
    final String _sql = "SELECT * from news WHERE removed = 0";
    // The query has no arguments and is acquired once, outside the callable, so all emissions
    // share this one statement instead of borrowing a new one each time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what Room watches for changes; the false flag means each run of the
    // callable happens outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"news"}, new Callable<List<News>>() {
      @Override
      public List<News> call() {
        // Each emission reruns the query; only the cursor is closed in this finally block, because
        // the statement must stay usable for later emissions.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfPhotoSquare = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_square");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
          final int _cursorIndexOfSystemData = CursorUtil.getColumnIndexOrThrow(_cursor, "system_data");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          // As in getRecent, the list is presized from the row count, and a table with no live
          // rows emits an empty list rather than nothing.
          final List<News> _result = new ArrayList<News>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final News _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final Long _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            }
            final Long _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getLong(_cursorIndexOfPhoto);
            }
            final Long _tmpPhotoSquare;
            if (_cursor.isNull(_cursorIndexOfPhotoSquare)) {
              _tmpPhotoSquare = null;
            } else {
              _tmpPhotoSquare = _cursor.getLong(_cursorIndexOfPhotoSquare);
            }
            final Long _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getLong(_cursorIndexOfLogo);
            }
            final String _tmpReference;
            if (_cursor.isNull(_cursorIndexOfReference)) {
              _tmpReference = null;
            } else {
              _tmpReference = _cursor.getString(_cursorIndexOfReference);
            }
            final String _tmpSystemData;
            if (_cursor.isNull(_cursorIndexOfSystemData)) {
              _tmpSystemData = null;
            } else {
              _tmpSystemData = _cursor.getString(_cursorIndexOfSystemData);
            }
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final Boolean _tmpRemoved;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfRemoved)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfRemoved);
            }
            // Same integer-to-Boolean rule as the single-row reads: nonzero is true, 0 is false,
            // NULL is null.
            _tmpRemoved = _tmp == null ? null : _tmp != 0;
            _item = new News(_tmpId,_tmpTitle,_tmpText,_tmpSubtitle,_tmpDate,_tmpPhoto,_tmpPhotoSquare,_tmpLogo,_tmpReference,_tmpSystemData,_tmpAlias,_tmpRemoved);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused on every emission, so it is released only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because the Boolean-to-integer mapping is done inline in bind and in the
   * readers, so this class needs no separate type converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
