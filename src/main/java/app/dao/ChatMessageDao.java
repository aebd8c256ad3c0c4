package app.dao;

import android.database.Cursor;

import a1.n_2;
import androidx.room.RoomDatabase;
import app.model.ChatMessages;
import x0.f_2;
import x0.k_2;
import x0.l_2;
import z0.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Backs ShopRepository with the chat_messages table. Rows are soft-deleted through the removed
 * flag.
 */
public final class ChatMessageDao implements ShopRepository {
  private final RoomDatabase __db;

  private final f_2<ChatMessages> __insertionAdapterOfChatMessages;

  private final l_2 __preparedStmtOfDeleteAll;

  public ChatMessageDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatMessages = new f_2<ChatMessages>(__db) {
      @Override
      public String d() {
        // OR REPLACE makes a clash on a key replace the stored row. Placeholders 1 to 8 follow
        // this column order, so user is 2 and owner is 3. Swapping them would file messages under
        // the wrong party.
        return "INSERT OR REPLACE INTO `chat_messages` (`id`,`user`,`owner`,`sender_name`,`message`,`attachment`,`date`,`removed`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(n_2 statement, ChatMessages value) {
        if (value.getId() == null) {
          statement.D0(1);
        } else {
          statement.a0(1, value.getId());
        }
        if (value.getUser() == null) {
          statement.D0(2);
        } else {
          statement.a0(2, value.getUser());
        }
        if (value.getOwner() == null) {
          statement.D0(3);
        } else {
          statement.a0(3, value.getOwner());
        }
        if (value.getSenderName() == null) {
          statement.D0(4);
        } else {
          statement.E(4, value.getSenderName());
        }
        if (value.getMessage() == null) {
          statement.D0(5);
        } else {
          statement.E(5, value.getMessage());
        }
        if (value.getAttachment() == null) {
          statement.D0(6);
        } else {
          statement.a0(6, value.getAttachment());
        }
        if (value.getDate() == null) {
          statement.D0(7);
        } else {
          statement.a0(7, value.getDate());
        }
        // True goes in as 1 and false as 0. A null flag stays apart from false.
        final Integer _tmp;
        if (value.getRemoved() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRemoved() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.D0(8);
        } else {
          statement.a0(8, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new l_2(__db) {
      @Override
      public String d() {
        // There is no WHERE clause, so every message goes, soft-deleted ones included.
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
    // The id is matched against owner, not user. A row whose removed is NULL fails `!= 1` under
    // SQL NULL logic, so it is left out along with removed rows. There is no ORDER BY, so rows
    // come back in no set order.
    final String _sql = "SELECT * FROM chat_messages WHERE owner = ? AND removed != 1";
    final k_2 _statement = k_2.c(_sql, 1);
    int _argIndex = 1;
    _statement.a0(_argIndex, userId);
    __db.d();
    final Cursor _cursor = z0.c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfUser = b_2.e(_cursor, "user");
      final int _cursorIndexOfOwner = b_2.e(_cursor, "owner");
      final int _cursorIndexOfSenderName = b_2.e(_cursor, "sender_name");
      final int _cursorIndexOfMessage = b_2.e(_cursor, "message");
      final int _cursorIndexOfAttachment = b_2.e(_cursor, "attachment");
      final int _cursorIndexOfDate = b_2.e(_cursor, "date");
      final int _cursorIndexOfRemoved = b_2.e(_cursor, "removed");
      // The list is sized to the row count up front. With no match it is returned empty, never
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
          // Any non-zero stored value reads back as true.
          _tmpRemoved = _tmp != 0;
        }
        _item = new ChatMessages(_tmpId,_tmpUser,_tmpOwner,_tmpSenderName,_tmpMessage,_tmpAttachment,_tmpDate,_tmpRemoved);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.g();
    }
  }
}
