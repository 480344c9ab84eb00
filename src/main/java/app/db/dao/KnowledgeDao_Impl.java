package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.tips.model.TipEntity;

public final class KnowledgeDao_Impl implements KnowledgeDao {
  private final RoomDatabase __db;

  public KnowledgeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<TipEntity> findByTitleAndType(int type, String title) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tab_know WHERE type = ? AND text = ?", 2);
    _statement.bindLong(1, type);
    _statement.bindString(2, title);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTipId = CursorUtil.getColumnIndexOrThrow(_cursor, "tipId");
      final List<TipEntity> _result = new ArrayList<TipEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TipEntity _item = new TipEntity(_cursor.getString(_cursorIndexOfText),
            _cursor.getString(_cursorIndexOfSource), _cursor.getInt(_cursorIndexOfType));
        _item.setTipId(_cursor.getLong(_cursorIndexOfTipId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
