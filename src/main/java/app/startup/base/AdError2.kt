/*
 * Writes and reads a long in the default MMKV store through one lazily created instance.
 */
package app.startup.base

import app.util.crypto.decrypt2
import com.tencent.mmkv.MMKV
import com.xfm.og.StringDecoder

class AdError2 private constructor() {
    private val mmkv = MMKV.defaultMMKV()!!

    fun putLong(value: Long) {
        mmkv.encode(decrypt2(byteArrayOf(), 181), value)
    }

    /**
     * Returns 0 when its key holds no stored value.
     */
    fun getLong(): Long =
        mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 118), 0)

    companion object {
        val instance by lazy { AdError2() }
    }
}
