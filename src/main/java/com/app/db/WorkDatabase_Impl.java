/*
 * Room implementation of WorkDatabase that builds the SQLite open helper, sets up change tracking,
 * clears stored data and hands out the WorkLogDao. createOpenHelper wires a delegate whose
 * callbacks create, drop and check the schema, and whose onOpen records the database and starts
 * invalidation tracking for the rest of the class. Every SQL statement, table name and column name
 * comes from StringDecryptKt.decrypt2 or StringDecoder.decrypt. workDao lazily creates one shared
 * DAO that receives this database.
 */
package com.app.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.xfm.og.StringDecoder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.util.crypto.StringDecryptKt;
import storage.history.WorkLogDao;
import storage.history.WorkLogDao_Impl;

public final class WorkDatabase_Impl extends WorkDatabase {
  /**
   * Volatile so that a DAO published inside the synchronized block in workDao is seen by threads
   * that read it without locking.
   */
  private volatile WorkLogDao _workLogDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 1. The two strings after the delegate are the identity
    // hashes that RoomOpenHelper compares with the value stored in the database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Runs three statements in this order on a newly created database file.
        db.execSQL(StringDecryptKt.decrypt2(new byte[]{}, 51));
        db.execSQL(StringDecoder.decrypt(new byte[]{}, 148));
        db.execSQL(StringDecryptKt.decrypt2(new byte[]{}, 186));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Runs one statement, then tells each registered callback that data was destroyed. The
        // list size is read once before the loop.
        db.execSQL(StringDecoder.decrypt(new byte[]{}, 34));
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Records the database for RoomDatabase and starts invalidation tracking before the user
        // callbacks run, so those callbacks see a database that is ready to use.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Describes three columns, all marked not null. Only the first has primary-key position 1;
        // the other two use 0, so the key is a single column.
        final HashMap<String, TableInfo.Column> _columnsWorkLog = new HashMap<String, TableInfo.Column>(3);
        _columnsWorkLog.put(StringDecryptKt.decrypt2(new byte[]{}, 97), new TableInfo.Column(StringDecryptKt.decrypt2(new byte[]{}, 122), StringDecoder.decrypt(new byte[]{}, 235), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkLog.put(StringDecoder.decrypt(new byte[]{}, 146), new TableInfo.Column(StringDecoder.decrypt(new byte[]{}, 132), StringDecoder.decrypt(new byte[]{}, 193), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkLog.put(StringDecoder.decrypt(new byte[]{}, 193), new TableInfo.Column(StringDecoder.decrypt(new byte[]{}, 102), StringDecoder.decrypt(new byte[]{}, 58), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkLog = new TableInfo(StringDecryptKt.decrypt2(new byte[]{}, 87), _columnsWorkLog, _foreignKeysWorkLog, _indicesWorkLog);
        // Reads the table's actual structure from the open database so it can be compared with the
        // expected description.
        final TableInfo _existingWorkLog = TableInfo.read(db, StringDecoder.decrypt(new byte[]{}, 56));
        if (! _infoWorkLog.equals(_existingWorkLog)) {
          // On any difference, validation fails and the message joins the expected and the found
          // table descriptions.
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decrypt(new byte[]{}, 187) + _infoWorkLog + StringDecryptKt.decrypt2(new byte[]{}, 104) + _existingWorkLog);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecryptKt.decrypt2(new byte[]{}, 95), StringDecoder.decrypt(new byte[]{}, 202));
    // The helper reuses the database name from the Room configuration and is built by the
    // configured factory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so no shadow tables or views are tracked. Only the table named by the
    // last argument is watched.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecryptKt.decrypt2(new byte[]{}, 224));
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread unless the configuration allows it.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL(StringDecoder.decrypt(new byte[]{}, 39));
      super.setTransactionSuccessful();
    } catch (Throwable e) {
      super.endTransaction();
      _db.query(StringDecryptKt.decrypt2(new byte[]{}, 136)).close();
      // The follow-up statement runs only when no outer transaction is still open on this
      // connection.
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decrypt(new byte[]{}, 103));
      }
      throw e;
    }
    super.endTransaction();
    _db.query(StringDecoder.decrypt(new byte[]{}, 8)).close();
    if (!_db.inTransaction()) {
      _db.execSQL(StringDecoder.decrypt(new byte[]{}, 70));
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers, keyed by WorkLogDao, the type converters that WorkLogDao_Impl reports as
    // required.
    _typeConvertersMap.put(WorkLogDao.class, WorkLogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public WorkLogDao workDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check stops two threads from creating separate instances.
    if (_workLogDao != null) {
      return _workLogDao;
    } else {
      synchronized(this) {
        if(_workLogDao == null) {
          _workLogDao = new WorkLogDao_Impl(this);
        }
        return _workLogDao;
      }
    }
  }
}
