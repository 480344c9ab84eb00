/*
 * Passes boolean state changes through a lazily created singleton facade to an MMKV-backed store.
 * The companion also offers a one-time MMKV initialization, skipped when a root directory is
 * already set.
 */
package app.binding.listener.impl.core

import android.content.Context
import app.util.crypto.decrypt2
import com.tencent.mmkv.MMKV

/**
 * KV存储门面类
 * 提供统一的key-value存储接口
 */
class KvFacade : ChangeListener {
    companion object {
        private val instanceLazy: Lazy<KvFacade> = lazy { KvFacade() }

        @JvmStatic
        fun getInstance(): KvFacade {
            // The default lazy delegate is synchronized, so concurrent first callers still share
            // one facade.
            return instanceLazy.value
        }

        /**
         * 初始化MMKV
         */
        @JvmStatic
        fun init(context: Context) {
            // 根目录为空说明MMKV尚未初始化
            if (MMKV.getRootDir().isNullOrEmpty()) {
                MMKV.initialize(context)
            }
        }

        init {
            decrypt2(byteArrayOf(), 242)
        }
    }

    // 使用MmkvKeyValueStore后端
    private val backend: ChangeListener by lazy { MmkvKeyValueStore() }

    val store: ChangeListener
        get() = backend

    override fun onStateChanged(key: String, value: Boolean) {
        // The backend store is built by its lazy delegate on the first change forwarded here.
        store.onStateChanged(key, value)
    }
}
