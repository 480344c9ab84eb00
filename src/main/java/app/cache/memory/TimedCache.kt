/*
 * Holds short-lived values in a map guarded by a read-write lock, where a successful get consumes
 * its entry. A handler on a worker thread clears every entry 8 seconds after the latest put. Each
 * put pushes that deadline back.
 */
package app.cache.memory

import android.os.Handler
import android.os.HandlerThread
import app.util.crypto.decrypt2
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * 短时内存缓存
 * 读取后即移除条目，最后一次写入8秒后清空整个缓存；使用ReentrantReadWriteLock保证并发安全
 */
class TimedCache private constructor() {
    companion object {
        private var instance: TimedCache? = null

        @JvmStatic
        fun getInstance(): TimedCache {
            if (instance == null) {
                instance = TimedCache()
            }
            return instance!!
        }
    }

    /**
     * Keys and values are non-null, so a null from get always means the key is absent.
     */
    private val entries = HashMap<Any, Any>(16)
    
    // 读写锁
    private val lock = ReentrantReadWriteLock()

    fun remove(key: Any) {
        lock.write {
            entries.remove(key)
        }
    }

    /**
     * 清理任务，在8秒后清理整个缓存
     */
    private val clearTask = ClearTask()

    /**
     * 执行定时清理的工作线程
     */
    private val workerThread: HandlerThread by lazy {
        // The thread is started inside the lazy block, so its looper exists when the handler below
        // is built. Building the handler forces this lazy during construction.
        HandlerThread(decrypt2(byteArrayOf(), 56)).apply { start() }
    }

    /**
     * 处理定时任务的Handler
     */
    private val handler: Handler = Handler(workerThread.looper)

    /**
     * 安排清理任务：取消已排定的任务，8秒后重新执行
     */
    private fun scheduleClear() {
        // Removing first keeps at most one wipe pending: puts at 0s and 5s lead to a single clear
        // at 13s.
        handler.removeCallbacks(clearTask)
        handler.postDelayed(clearTask, 8000)
    }

    fun put(key: Any, value: Any) {
        // 先安排清理任务，再执行插入操作
        scheduleClear()
        lock.write {
            entries[key] = value
        }
    }

    fun get(key: Any): Any? {
        val v = lock.read {
            entries[key]
        }
        // 读取成功后即移除该条目
        if (v != null) {
            remove(key)
        }
        return v
    }

    /**
     * 清理任务实现
     */
    private inner class ClearTask : Runnable {
        override fun run() {
            lock.write {
                // This runs on the worker thread, so it takes the write lock to stay consistent
                // with put and get callers.
                entries.clear()
            }
        }
    }
}
