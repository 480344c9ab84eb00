/*
 * Declares the Room database for KvItem entities at schema version 2, exposing its KeyValueDao
 * through kvDao.
 */
package com.app.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.zenretra.entity.KeyValueDao;
import app.zenretra.entity.KvItem;

@Database(entities = {KvItem.class}, version = 2, exportSchema = false)
public abstract class KeyValueDatabase extends RoomDatabase {
    public abstract KeyValueDao kvDao();
}
