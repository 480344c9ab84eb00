package storage.history;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WorkLogDao_Impl implements WorkLogDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<HistoryEntry> __insertionAdapterOfHistoryEntry;

  public WorkLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryEntry = new EntityInsertionAdapter<HistoryEntry>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `HistoryEntry` (`recordId`,`name`,`time`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, HistoryEntry entity) {
        statement.bindLong(1, entity.getRecordId());
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, entity.getTimestamp());
      }
    };
  }

  @Override
  public void insert(HistoryEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistoryEntry.insert(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HistoryEntry> queryFromOffset(int offset) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM HistoryEntry ORDER BY recordId DESC LIMIT -1 OFFSET ?", 1);
    _statement.bindLong(1, offset);
    return query(_statement);
  }

  @Override
  public HistoryEntry queryLatest() {
    final List<HistoryEntry> _result = query(RoomSQLiteQuery.acquire("SELECT * FROM HistoryEntry ORDER BY recordId DESC LIMIT 1", 0));
    return _result.isEmpty() ? null : _result.get(0);
  }

  private List<HistoryEntry> query(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final List<HistoryEntry> _result = new ArrayList<HistoryEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoryEntry _item = new HistoryEntry();
        _item.setRecordId(_cursor.getInt(_cursorIndexOfRecordId));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setTimestamp(_cursor.getString(_cursorIndexOfTimestamp));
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
