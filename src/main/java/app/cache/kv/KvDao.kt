/*
 * Room access to the zenretra key-value table. The simple queries, inserts, updates and deletes
 * map directly to SQL. upsert and upsertAll combine findByKey with update or insert inside a
 * transaction, and they fill in and return the entities they are given.
 */
package app.cache.kv

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

/**
 * KV 表 DAO
 */
@Dao
abstract class KvDao {

    /** 根据 KEY 查找（WHERE keys = ? LIMIT 1） */
    @Query("SELECT * FROM zenretra WHERE keys = :key LIMIT 1")
    abstract fun findByKey(key: String): KvEntity?

    /** 插入（已存在则替换） */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(value: KvEntity)

    /** 更新 */
    @Update
    abstract fun update(value: KvEntity)

    /** 更新多条 */
    @Update
    abstract fun updateAll(values: List<KvEntity>): Int

    /** 删除 */
    @Delete
    abstract fun delete(value: KvEntity): Int

    /** 插入多条（已存在则替换） */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(values: List<KvEntity>)

    /** 条目总数 */
    @Query("SELECT COUNT(*) FROM zenretra")
    abstract fun count(): Int

    /**
     * Upsert：按 key 判断，存在则更新（保留 createdAt），不存在则插入。
     * createdAt、updatedAt 为 0 时设为当前时间。
     */
    @Transaction
    open fun upsert(value: KvEntity): KvEntity {
        val now = System.currentTimeMillis()
        if (value.createdAt == 0L) value.createdAt = now
        if (value.updatedAt == 0L) value.updatedAt = now
        // The lookup happens after the zero timestamps are filled, so a new row gets now for both.
        val existing = findByKey(value.key)
        if (existing != null) {
            // For example, a stored createdAt of 100 and an incoming 0 becomes now first, then
            // 100.
            value.createdAt = existing.createdAt
            update(value)
        } else {
            insert(value)
        }
        return value
    }

    @Transaction
    open fun upsertAll(values: List<KvEntity>): List<KvEntity> {
        // Each upsert runs inside this outer transaction, and the returned list holds the same
        // mutated objects.
        for (v in values) upsert(v)
        return values
    }
}
