/*
 * Stores typed values under string keys in a Room database, with one row per key holding a flag,
 * int, long or text slot. The synchronous get, put and delete methods call the DAO directly on the
 * calling thread. RxCache and CoroutineCache wrap each of those calls so it runs on an IO thread,
 * returning a Single or Maybe, or suspending. The database is built lazily on first DAO use from
 * the application context that AppHolder supplies, so AppHolder must already hold the application
 * by then. putObject stores objects as Gson JSON in the text slot, and buildKey and hashHex help
 * compose keys.
 */
package app.cache.kv

import android.content.Context
import androidx.room.Room
import app.startup.init.AppHolder
import com.app.db.KvDatabase
import com.google.gson.Gson
import com.xfm.og.StringDecoder
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.toByteString
import kotlin.coroutines.CoroutineContext

@Suppress("unused")
object ActivityTracker {
    @JvmField
    val tag = StringDecoder.decode(byteArrayOf(), 205)
    
    // Database setup
    private val database: KvDatabase by lazy {
        // Multi-instance invalidation lets writes from another process's instance of this database
        // invalidate observers here, and the registered migration lets an existing version-1 file
        // open at version 2.
        Room.databaseBuilder(
            context,
            KvDatabase::class.java,
            StringDecoder.decode(byteArrayOf(), 174)
        )
            .enableMultiInstanceInvalidation()
            .addMigrations(Migration1To2())
            .build()
    }
    
    /**
     * Reading this getter is what forces the lazy database to be built.
     */
    private val kvDatabase: KvDatabase
        get() = database
    /**
     * Lazy, so nothing touches the database until the first dao() call rather than at object
     * initialisation.
     */
    private val daoHolder: KvDao by lazy {
        kvDatabase.kvDao()
    }
    
    // RxCache instance
    private val rxCacheHolder: RxCache by lazy { RxCache() }
    /**
     * One shared instance, created on the first coroutineCache() call.
     */
    private val coroutineCacheHolder: CoroutineCache by lazy { CoroutineCache() }
    
    // Application context
    private val context: Context
        get() = AppHolder.getApplication()
    
    /**
     * Alias for rxCache(), returning the same lazily created instance.
     */
    fun cache(): RxCache = rxCache()
    
    fun dao(): KvDao = daoHolder
    
    fun rxCache(): RxCache = rxCacheHolder
    
    /**
     * A missing row falls back to defaultValue; the query runs on whatever thread calls this.
     */
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        val entry = dao().findByKey(key)
        return entry?.flag ?: defaultValue
    }
    
    // Basic operations
    fun getEntry(key: String): KvEntity? {
        return dao().findByKey(key)
    }
    
    fun getInt(key: String, defaultValue: Int = 0): Int {
        val entry = dao().findByKey(key)
        return entry?.intValue ?: defaultValue
    }
    
    fun getLong(key: String, defaultValue: Long = 0L): Long {
        val entry = dao().findByKey(key)
        return entry?.longValue ?: defaultValue
    }
    
    /**
     * There is no default parameter, so a missing row or a null text slot yields an empty string.
     */
    fun getString(key: String): String {
        val text = dao().findByKey(key)?.text ?: ""
        return text
    }

    /**
     * Fetched from the app on every access instead of being held by this object.
     */
    private val gson: Gson
        get() = AppHolder.getApp().gson


    /**
     * Builds a fresh entity carrying only the key and this value, stamps createdAt and updatedAt
     * with the same millisecond time, upserts it, and returns the entity that was written.
     */
    fun putBoolean(key: String, value: Boolean): KvEntity {
        val entry = KvEntity(key)
        val currentTime = System.currentTimeMillis()
        entry.flag = value
        entry.createdAt = currentTime
        entry.updatedAt = currentTime
        dao().upsert(entry)
        return entry
    }
    
    fun putInt(key: String, value: Int): KvEntity {
        val entry = KvEntity(key)
        val currentTime = System.currentTimeMillis()
        entry.intValue = value
        entry.createdAt = currentTime
        entry.updatedAt = currentTime
        dao().upsert(entry)
        return entry
    }
    
    fun putLong(key: String, value: Long): KvEntity {
        val entry = KvEntity(key)
        val currentTime = System.currentTimeMillis()
        entry.longValue = value
        entry.createdAt = currentTime
        entry.updatedAt = currentTime
        dao().upsert(entry)
        return entry
    }
    
    // Update methods
    fun putString(key: String, value: String): KvEntity {
        val entry = KvEntity(key)
        val currentTime = System.currentTimeMillis()
        entry.text = value
        entry.createdAt = currentTime
        entry.updatedAt = currentTime
        dao().upsert(entry)
        return entry
    }

    /**
     * Text is stored as it is to avoid JSON quoting: "abc" stays abc, whereas Gson would write it
     * with surrounding quotes. Any other value becomes JSON text, to be read back with getString
     * and parsed by the caller.
     */
    fun putObject(key: String, value: Any): KvEntity {
        val json = if (value is CharSequence) value.toString() else gson.toJson(value)
        return putString(key, json)
    }


    /**
     * Each suspend method switches to the IO dispatcher combined with this instance's own Job,
     * then delegates to the matching synchronous method.
     */
    class CoroutineCache {
        val dispatcher = Dispatchers.IO
        private val job = Job()
        private val context: CoroutineContext = dispatcher + job

        @Suppress("unused")
        private val scope: CoroutineScope = CoroutineScope(context)

        suspend fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = withContext(context) {
            ActivityTracker.getBoolean(key, defaultValue)
        }

        suspend fun getEntry(key: String): KvEntity? = withContext(context) {
            ActivityTracker.getEntry(key)
        }

        suspend fun getInt(key: String, defaultValue: Int = 0): Int = withContext(context) {
            ActivityTracker.getInt(key, defaultValue)
        }

        suspend fun getLong(key: String, defaultValue: Long = 0L): Long = withContext(context) {
            ActivityTracker.getLong(key, defaultValue)
        }

        suspend fun getString(key: String): String = withContext(context) {
            ActivityTracker.getString(key)
        }

        suspend fun putBoolean(key: String, value: Boolean): KvEntity = withContext(context) {
            ActivityTracker.putBoolean(key, value)
        }

        suspend fun putInt(key: String, value: Int): KvEntity = withContext(context) {
            ActivityTracker.putInt(key, value)
        }

        suspend fun putLong(key: String, value: Long): KvEntity = withContext(context) {
            ActivityTracker.putLong(key, value)
        }

        suspend fun putString(key: String, value: String): KvEntity = withContext(context) {
            ActivityTracker.putString(key, value)
        }

        suspend fun putObject(key: String, value: Any): KvEntity = withContext(context) {
            ActivityTracker.putObject(key, value)
        }

        /**
         * Resolves to true only when the DAO reports at least one removed row.
         */
        suspend fun delete(key: String): Boolean = withContext(context) {
            ActivityTracker.delete(key)
        }
    }

    /**
     * Each method returns a cold source, so no database work happens until subscription. The work
     * then runs on the RxJava IO scheduler.
     */
    class RxCache {
        // Utility methods
        private fun ioScheduler(): Scheduler {
            return Schedulers.io()
        }

        fun getBoolean(key: String, defaultValue: Boolean = false): Single<Boolean> {
            // fromCallable defers the query until subscribe, and any exception thrown by the DAO
            // is delivered as onError.
            return Single.fromCallable { ActivityTracker.getBoolean(key, defaultValue) }
                .subscribeOn(ioScheduler())
        }
        
        fun getEntry(key: String): Maybe<KvEntity> {
            // A found row ends with onSuccess and a missing row ends with onComplete and no value.
            // The disposal check stops any emission after the subscriber has gone away.
            return Maybe.create<KvEntity> { emitter ->
                val entry = ActivityTracker.getEntry(key)
                if (!emitter.isDisposed) {
                    if (entry != null) {
                        emitter.onSuccess(entry)
                    } else {
                        emitter.onComplete()
                    }
                }
            }.subscribeOn(ioScheduler())
        }
        
        fun getInt(key: String, defaultValue: Int = 0): Single<Int> {
            return Single.fromCallable { ActivityTracker.getInt(key, defaultValue) }
                .subscribeOn(ioScheduler())
        }
        
        fun getLong(key: String, defaultValue: Long = 0L): Single<Long> {
            return Single.fromCallable { ActivityTracker.getLong(key, defaultValue) }
                .subscribeOn(ioScheduler())
        }
        
        fun getString(key: String): Single<String> {
            return Single.fromCallable { ActivityTracker.getString(key) }
                .subscribeOn(ioScheduler())
        }


        fun putBoolean(key: String, value: Boolean): Single<KvEntity> {
            return Single.fromCallable { ActivityTracker.putBoolean(key, value) }
                .subscribeOn(ioScheduler())
        }
        
        fun putInt(key: String, value: Int): Single<KvEntity> {
            return Single.fromCallable { ActivityTracker.putInt(key, value) }
                .subscribeOn(ioScheduler())
        }
        
        fun putLong(key: String, value: Long): Single<KvEntity> {
            return Single.fromCallable { ActivityTracker.putLong(key, value) }
                .subscribeOn(ioScheduler())
        }
        
        fun putString(key: String, value: String): Single<KvEntity> {
            return Single.fromCallable { ActivityTracker.putString(key, value) }
                .subscribeOn(ioScheduler())
        }

        fun putObject(key: String, value: Any): Single<KvEntity> {
            return Single.fromCallable { ActivityTracker.putObject(key, value) }
                .subscribeOn(ioScheduler())
        }

        fun delete(key: String): Single<Boolean> {
            return Single.fromCallable { ActivityTracker.delete(key) }
                .subscribeOn(ioScheduler())
        }
    }
    
    /**
     * Returns the lazily created shared CoroutineCache.
     */
    fun coroutineCache(): CoroutineCache = coroutineCacheHolder
    
    
    // Utility methods for key construction
    @JvmStatic
    fun buildKey(type: String, key: String, suffix: String? = null): String {
        // Joins the parts with colons. For example, buildKey("user", "42") gives "user:42", and
        // adding suffix "v2" gives "user:42:v2". A null or empty suffix gives the two-part form.
        return if (!suffix.isNullOrEmpty()) {
            "$type:$key:$suffix"
        } else {
            "$type:$key"
        }
    }

    // Hex form of the text's hash code, written as four big-endian bytes
    @JvmStatic
    fun hashHex(text: String): String {
        // The Int hash is split into four bytes, high byte first. For "a", the hash is 97 =
        // 0x00000061, giving bytes 00 00 00 61 and the result "00000061". A hash of -1 gives
        // "ffffffff", so the output is always eight lowercase hex characters.
        val hashCode = text.hashCode()
        val bytes = byteArrayOf(
            (hashCode shr 24).toByte(),
            (hashCode shr 16).toByte(),
            (hashCode shr 8).toByte(),
            hashCode.toByte()
        )
        return bytes.toByteString().hex()
    }

    // Delete method
    fun delete(key: String): Boolean {
        // The entity is built from the key alone. A count of removed rows above zero gives true,
        // and a key with no row gives false.
        return dao().delete(KvEntity(key)) > 0
    }
}
