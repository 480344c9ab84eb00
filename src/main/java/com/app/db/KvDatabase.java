/*
 * Declares a Room database at schema version 2 holding one entity, reached through the DAO from
 * kvDao.
 */
package com.app.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.cache.kv.KvDao;
import app.cache.kv.KvEntity;

/**
 * KV 持久化缓存数据库
 */
@Database(entities = {KvEntity.class},
        version = 2,
        exportSchema = false)
public abstract class KvDatabase extends RoomDatabase {

    public abstract KvDao kvDao();

}
