/*
 * Maps rows of the chat_messages table to ChatMessages objects and back through Room. Writes go
 * through an insertion adapter that binds eight columns in the order of its INSERT OR REPLACE
 * column list, turning the nullable Boolean removed into 1, 0 or NULL. getByUserId runs a blocking
 * read of the rows owned by one user that are not marked removed, and decodes each column with a
 * null check so absent values stay null in the model. A DELETE statement for the whole table is
 * prepared alongside, and all statements use the database passed to the constructor.
 */
package app.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import app.model.ChatMessages;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChatMessageDao implements ShopRepository {
  private final RoomDatabase __db;

  /**
   * Writes one ChatMessages as a row; on a key or unique conflict, SQLite's INSERT OR REPLACE
   * deletes the clashing row and inserts this one instead of failing.
   */
  private final EntityInsertionAdapter<ChatMessages> __insertionAdapterOfChatMessages;

  /**
   * Compiled once and shared between calls, this statement empties chat_messages with a single
   * DELETE that has no WHERE clause.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChatMessageDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatMessages = new EntityInsertionAdapter<ChatMessages>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `chat_messages` (`id`,`user`,`owner`,`sender_name`,`message`,`attachment`,`date`,`removed`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChatMessages value) {
        // Parameter indexes are 1-based and must follow the column order in createQuery; each
        // nullable field binds SQL NULL first, because unboxing a null Long for bindLong would
        // throw a NullPointerException.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getUser() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getUser());
        }
        if (value.getOwner() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getOwner());
        }
        if (value.getSenderName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getSenderName());
        }
        if (value.getMessage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getMessage());
        }
        if (value.getAttachment() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getAttachment());
        }
        if (value.getDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getDate());
        }
        // removed is stored as an integer: true becomes 1, false 0, and null stays NULL, so a
        // message saved with removed true is left out by getByUserId's filter.
        final Integer _tmp;
        if (value.getRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from chat_messages";
        return _query;
      }
    };
  }

  // No type converters are needed by this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<ChatMessages> getByUserId(long userId) {
    // A NULL removed also excludes the row, because NULL != 1 is not true in SQL; a message saved
    // with removed null is therefore never returned here.
    final String _sql = "SELECT * FROM chat_messages WHERE owner = ? AND removed != 1";
    // Pooled query object with one argument slot; the finally block releases it so it returns to
    // the pool even if reading throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Throws if called inside a suspending Room transaction, where this blocking read is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    // false returns the cursor without copying it, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; a missing column throws at
      // once instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      // Presized to the row count; an owner with no matching rows yields an empty list, never
      // null.
      final List<ChatMessages> _result = new ArrayList<ChatMessages>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatMessages _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getLong(_cursorIndexOfUser);
        }
        final Long _tmpOwner;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmpOwner = null;
        } else {
          _tmpOwner = _cursor.getLong(_cursorIndexOfOwner);
        }
        final String _tmpSenderName;
        if (_cursor.isNull(_cursorIndexOfSenderName)) {
          _tmpSenderName = null;
        } else {
          _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final Long _tmpAttachment;
        if (_cursor.isNull(_cursorIndexOfAttachment)) {
          _tmpAttachment = null;
        } else {
          _tmpAttachment = _cursor.getLong(_cursorIndexOfAttachment);
        }
        final Long _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getLong(_cursorIndexOfDate);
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
          // Any non-zero integer reads back as true, so a stored 2 becomes removed=true; 0 becomes
          // false and NULL stays null.
          _tmpRemoved = _tmp != 0;
        }
        _item = new ChatMessages(_tmpId,_tmpUser,_tmpOwner,_tmpSenderName,_tmpMessage,_tmpAttachment,_tmpDate,_tmpRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
