/*
 * Exposes the site_faq table as an RxJava Flowable of Faq lists read through Room. getAll prepares
 * one query for the rows not marked removed, sorted by sort from highest to lowest. It hands a
 * Callable to RxRoom, which runs it on subscription and again whenever Room reports a change to
 * site_faq. Each run opens and closes its own cursor, while all runs share the prepared query; a
 * DELETE statement for the whole table is prepared in the constructor.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import io.reactivex.Flowable;
import app.model.Faq;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SiteFaqDao implements PromoRepository {
  private final RoomDatabase __db;

  /**
   * Reusable statement that removes every row of site_faq.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SiteFaqDao(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from site_faq";
        return _query;
      }
    };
  }

  // No type converters are needed by this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flowable<List<Faq>> getAll() {
    // DESC puts the highest sort first, so sorts 10, 5 and 1 come out in that order; SQLite treats
    // NULL as smallest, so rows with no sort come last, and rows whose removed is NULL are dropped
    // just like removed 1.
    final String _sql = "SELECT * from site_faq WHERE removed != 1 ORDER BY sort DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false marks the read as outside a transaction, and the table array names what Room watches
    // to trigger a fresh query and emission.
    return RxRoom.createFlowable(__db, false, new java.lang.String[] {"site_faq"}, new Callable<List<Faq>>() {
      @Override
      public List<Faq> call() {
        // Runs on each emission; the cursor is closed in finally after every run, but the
        // statement is not released here because the next change reuses it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
          final List<Faq> _result = new ArrayList<Faq>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Faq _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final String _tmpAnswer;
            if (_cursor.isNull(_cursorIndexOfAnswer)) {
              _tmpAnswer = null;
            } else {
              _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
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
            if (_tmp == null) {
              _tmpRemoved = null;
            } else {
              _tmpRemoved = _tmp != 0;
            }
            _item = new Faq(_tmpId,_tmpQuestion,_tmpAnswer,_tmpSort,_tmpRemoved);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused for every emission, so it is only released once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
