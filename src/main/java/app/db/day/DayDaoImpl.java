/*
 * Implements DayDao by running a pooled Room query and resolving four columns by name. Each cursor
 * row becomes a DayRecord built from three nullable string columns, and its timestamp is then set
 * from a long column. The cursor and the statement are released in finally, so this happens even
 * when a column lookup or a row read throws.
 */
package app.db.day;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.xfm.og.StringDecoder;
import app.util.crypto.StringDecryptKt;
import app.almanac.db.DayRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DayDaoImpl implements DayDao {
  /**
   * The constructor supplies this database, and every query in the class runs against it.
   */
  public final RoomDatabase __db;

  public DayDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<DayRecord> getDays() {
    // Decoded value is not used.
    StringDecoder.decode(new byte[]{}, 241);
    // The statement takes no bind arguments, hence the count of 0. It is acquired from a pool and
    // must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, 220), 0);
    // Room throws here if the call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a column is missing, so a schema mismatch fails before any
      // row is read.
      final int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(_cursor,
              StringDecryptKt.decrypt2(new byte[]{}, 190));
      final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor,
              StringDecryptKt.decrypt2(new byte[]{}, 255));
      final int _cursorIndexOfThird = CursorUtil.getColumnIndexOrThrow(_cursor,
              StringDecryptKt.decrypt2(new byte[]{}, 159));
      final int _cursorIndexOfFourth = CursorUtil.getColumnIndexOrThrow(_cursor,
              StringDecryptKt.decrypt2(new byte[]{}, 44));
      // The list is presized to the cursor's row count.
      final List<DayRecord> _result = new ArrayList<DayRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpFirst;
        // The isNull check keeps a NULL column as a Java null.
        if (_cursor.isNull(_cursorIndexOfFirst)) {
          _tmpFirst = null;
        } else {
          _tmpFirst = _cursor.getString(_cursorIndexOfFirst);
        }
        final String _tmpSecond;
        if (_cursor.isNull(_cursorIndexOfSecond)) {
          _tmpSecond = null;
        } else {
          _tmpSecond = _cursor.getString(_cursorIndexOfSecond);
        }
        final String _tmpThird;
        if (_cursor.isNull(_cursorIndexOfThird)) {
          _tmpThird = null;
        } else {
          _tmpThird = _cursor.getString(_cursorIndexOfThird);
        }
        final DayRecord _item;
        // The constructor takes only the three strings, and the timestamp is applied afterwards by
        // its setter.
        _item = new DayRecord(_tmpFirst,_tmpSecond,_tmpThird);
        final long _tmpTimestamp;
        // The timestamp has no null check and is read directly as a long.
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfFourth);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes before the statement is released.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The empty list means this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
