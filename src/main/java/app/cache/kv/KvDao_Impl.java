package app.cache.kv;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class KvDao_Impl extends KvDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<KvEntity> __insertionAdapterOfKvEntity;
  private final EntityDeletionOrUpdateAdapter<KvEntity> __deletionAdapterOfKvEntity;
  private final EntityDeletionOrUpdateAdapter<KvEntity> __updateAdapterOfKvEntity;

  public KvDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKvEntity = new EntityInsertionAdapter<KvEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `zenretra` (`keys`,`text1`,`int1`,`int2`,`created_at`,`update_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, KvEntity entity) {
        bindEntity(statement, entity);
      }
    };
    this.__deletionAdapterOfKvEntity = new EntityDeletionOrUpdateAdapter<KvEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `zenretra` WHERE `keys` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, KvEntity entity) {
        statement.bindString(1, entity.getKey());
      }
    };
    this.__updateAdapterOfKvEntity = new EntityDeletionOrUpdateAdapter<KvEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `zenretra` SET `keys` = ?,`text1` = ?,`int1` = ?,`int2` = ?,`created_at` = ?,`update_at` = ? WHERE `keys` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, KvEntity entity) {
        bindEntity(statement, entity);
        statement.bindString(7, entity.getKey());
      }
    };
  }

  private static void bindEntity(SupportSQLiteStatement statement, KvEntity entity) {
    statement.bindString(1, entity.getKey());
    if (entity.getText() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getText());
    }
    statement.bindLong(3, entity.getIntValue());
    statement.bindLong(4, entity.getLongValue());
    statement.bindLong(5, entity.getCreatedAt());
    statement.bindLong(6, entity.getUpdatedAt());
  }

  @Override
  public void insert(KvEntity value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfKvEntity.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<KvEntity> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfKvEntity.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(KvEntity value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __deletionAdapterOfKvEntity.handle(value);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(KvEntity value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfKvEntity.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(List<KvEntity> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfKvEntity.handleMultiple(values);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public KvEntity upsert(KvEntity value) {
    __db.beginTransaction();
    try {
      final KvEntity _result = super.upsert(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<KvEntity> upsertAll(List<KvEntity> values) {
    __db.beginTransaction();
    try {
      final List<KvEntity> _result = super.upsertAll(values);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public KvEntity findByKey(String key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM zenretra WHERE keys = ? LIMIT 1", 1);
    _statement.bindString(1, key);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final KvEntity _result = new KvEntity(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "keys")),
          _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "text1")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "text1")),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "int1")),
          _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "int2")),
          _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")),
          _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "update_at")));
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM zenretra", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
