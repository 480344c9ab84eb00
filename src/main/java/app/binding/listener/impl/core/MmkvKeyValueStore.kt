/*
 * Writes each boolean state change under its key into an MMKV instance opened in mode 2.
 */
package app.binding.listener.impl.core

import com.tencent.mmkv.MMKV
import com.xfm.og.StringDecoder

/**
 * 基于MMKV的KV存储实现
 */
class MmkvKeyValueStore : ChangeListener {
    // 以多进程模式（mode = 2）打开MMKV实例
    private val mmkv: MMKV by lazy { MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), 162), 2) }

    override fun onStateChanged(key: String, value: Boolean) {
        // The MMKV instance is opened on the first write, not when the store is constructed.
        mmkv.encode(key, value)
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 140)
        }
    }

}
