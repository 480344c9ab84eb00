/*
 * Room database implementation for a single table at schema version 1. createOpenHelper wires a
 * RoomOpenHelper delegate whose hooks create, drop, validate and open the schema, and pass each
 * event on to any registered callbacks. When a database opens, onOpen stores it and starts the
 * invalidation tracker, which watches the one table named in createInvalidationTracker.
 * clearAllTables empties data inside a transaction, and getHisTodayDao lazily builds one shared
 * DayDaoImpl bound to this database. No auto-migrations or specs are declared, and the DAO's
 * required type converters are reported keyed by DayDao.
 */
package com.app.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.day.DayDao;
import app.db.day.DayDaoImpl;
import app.util.crypto.StringDecryptKt;
import com.xfm.og.StringDecoder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public class HistoryDatabase_Impl extends HisTodayDatabase {
  // Lazily created DAO; volatile so the unsynchronized first check in getHisTodayDao sees a fully
  // published instance.
  private volatile DayDao _hisTodayDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate version 1 is the schema version Room compares with the stored one to decide whether
    // to create, migrate or drop; the two trailing strings are the identity hash and legacy hash
    // Room checks against the hash stored in the database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Runs one statement, then tells callbacks that a destructive migration happened;
        // mCallbacks is null when none were registered, hence the guard.
        db.execSQL(StringDecryptKt.decrypt2(new byte[]{}, 97));
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Three statements run in order on a fresh database; onValidateSchema later checks the
        // resulting table against its expected layout.
        db.execSQL(StringDecryptKt.decrypt2(new byte[]{}, 217));
        db.execSQL(StringDecryptKt.decrypt2(new byte[]{}, 235));
        db.execSQL(StringDecoder.decode(new byte[]{}, 166));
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
        // The database is stored before the invalidation tracker is initialised, so the tracker
        // works on this connection; callbacks run last.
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
        // Removes full-text-search sync triggers before any migration steps run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase db) {
        // Expected layout is four columns, all nullable except the fourth, which is non-null and
        // primary key position 1, with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsHistories = new HashMap<String, TableInfo.Column>(4);
        _columnsHistories.put(StringDecryptKt.decrypt2(new byte[]{}, 121), new TableInfo.Column(StringDecryptKt.decrypt2(new byte[]{}, 221), StringDecryptKt.decrypt2(new byte[]{}, 146), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistories.put(StringDecoder.decode(new byte[]{}, 217), new TableInfo.Column(StringDecoder.decode(new byte[]{}, 42), StringDecryptKt.decrypt2(new byte[]{}, 95), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistories.put(StringDecoder.decode(new byte[]{}, 117), new TableInfo.Column(StringDecryptKt.decrypt2(new byte[]{}, 116), StringDecoder.decode(new byte[]{}, 246), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistories.put(StringDecoder.decode(new byte[]{}, 103), new TableInfo.Column(StringDecryptKt.decrypt2(new byte[]{}, 210), StringDecryptKt.decrypt2(new byte[]{}, 107), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistories = new TableInfo(StringDecoder.decode(new byte[]{}, 18), _columnsHistories, _foreignKeysHistories, _indicesHistories);
        final TableInfo _existingHistories = TableInfo.read(db, StringDecoder.decode(new byte[]{}, 122));
        // Any difference in columns, keys or indices between the expected and on-disk table fails
        // validation with a message embedding both descriptions; otherwise validation passes with
        // no message.
        if (! _infoHistories.equals(_existingHistories)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[]{}, 152) + _infoHistories + StringDecryptKt.decrypt2(new byte[]{}, 44) + _existingHistories);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decode(new byte[]{}, 44), StringDecoder.decode(new byte[]{}, 182));
    // The configured factory builds the helper from the database name in config and the callback
    // above, so every open goes through the delegate hooks.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are mapped; only one table name is tracked for change
    // notifications.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), StringDecoder.decode(new byte[]{}, 126));
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread; the statement runs inside a Room transaction, so a failure
    // leaves it unmarked as successful and rolls it back.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL(StringDecryptKt.decrypt2(new byte[]{}, 188));
      super.setTransactionSuccessful();
    } catch (Throwable e) {
      // On failure the transaction ends without success, the same follow-up query and conditional
      // statement run as on the normal path, and the original throwable is rethrown.
      super.endTransaction();
      _db.query(StringDecoder.decode(new byte[]{}, 233)).close();
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decode(new byte[]{}, 105));
      }
      throw e;
    }
    super.endTransaction();
    // The query's cursor is closed at once; the last statement runs only when no outer transaction
    // is still open on this connection.
    _db.query(StringDecryptKt.decrypt2(new byte[]{}, 42)).close();
    if (!_db.inTransaction()) {
      _db.execSQL(StringDecryptKt.decrypt2(new byte[]{}, 20));
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by DAO class, pairing DayDao with the converter classes DayDaoImpl reports it needs.
    _typeConvertersMap.put(DayDao.class, DayDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // No auto-migration specs are required, so an empty set is returned.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns an empty list whatever spec map is supplied.
    return Arrays.asList();
  }

  @Override
  public DayDao getHisTodayDao() {
    // Double-checked locking: the unsynchronized read serves the common case, and the second check
    // under the lock ensures only one DayDaoImpl is created even when threads race.
    if (_hisTodayDao != null) {
      return _hisTodayDao;
    } else {
      synchronized(this) {
        if(_hisTodayDao == null) {
          _hisTodayDao = new DayDaoImpl(this);
        }
        return _hisTodayDao;
      }
    }
  }
}
