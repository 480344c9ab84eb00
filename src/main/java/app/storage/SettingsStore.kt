/*
 * Keeps a set of numeric and on/off settings in the default MMKV store behind one lazily created
 * shared instance. Each setter writes its value under a key computed at call time by decrypt2 or
 * StringDecoder.decode. Each getter reads under a computed key and falls back to 0 for longs or
 * false for flags when nothing is stored there.
 */
package app.storage

import app.util.crypto.decrypt2
import com.tencent.mmkv.MMKV
import com.xfm.og.StringDecoder

/**
 * 通用设置存储
 *
 */
class SettingsStore private constructor() {
    companion object {
        /**
         * 懒汉
         */
        private val instanceLazy by lazy { SettingsStore() }

        fun getInstance(): SettingsStore {
            return instanceLazy
        }
    }

    /**
     * MMKV must already be initialized when the first getInstance call runs, because the default
     * handle is taken once here at construction and reused by every accessor.
     */
    private val kv: MMKV = MMKV.defaultMMKV()

    fun setFirstLong(value: Long) {
        // Keys are not cached, so the decoder runs again on every read and write.
        kv.encode(decrypt2(byteArrayOf(), 0), value)
    }
    
    fun getFirstLong(): Long {
        // Returns 0 both when 0 was stored and when the key was never written, so callers cannot
        // tell the two apart.
        return kv.decodeLong(decrypt2(byteArrayOf(), 167), 0)
    }

    fun setFirstFlag(value: Boolean) {
        kv.encode(decrypt2(byteArrayOf(), 214), value)
    }
    
    fun isFlagOne(): Boolean {
        // Returns false for an unset key, so a flag reads as off until its setter has run.
        return kv.decodeBool(decrypt2(byteArrayOf(), 165), false)
    }

    fun setSecondLong(value: Long) {
        kv.encode(StringDecoder.decode(byteArrayOf(), 54), value)
    }
    
    fun getSecondLong(): Long {
        return kv.decodeLong(StringDecoder.decode(byteArrayOf(), 139), 0)
    }

    fun setSecondFlag(value: Boolean) {
        kv.encode(StringDecoder.decode(byteArrayOf(), 157), value)
    }
    
    fun isFlagTwo(): Boolean {
        return kv.decodeBool(decrypt2(byteArrayOf(), 202), false)
    }

    fun setThirdLong(value: Long) {
        kv.encode(decrypt2(byteArrayOf(), 27), value)
    }
    
    fun getThirdLong(): Long {
        return kv.decodeLong(StringDecoder.decode(byteArrayOf(), 79), 0)
    }

    fun setThirdFlag(value: Boolean) {
        kv.encode(decrypt2(byteArrayOf(), 110), value)
    }
    
    fun isFlagThree(): Boolean {
        return kv.decodeBool(StringDecoder.decode(byteArrayOf(), 110), false)
    }

    fun setFourthLong(value: Long) {
        kv.encode(decrypt2(byteArrayOf(), 12), value)
    }
    
    fun getFourthLong(): Long {
        return kv.decodeLong(decrypt2(byteArrayOf(), 121), 0)
    }

    fun setFourthFlag(value: Boolean) {
        kv.encode(StringDecoder.decode(byteArrayOf(), 125), value)
    }
    
    fun isFlagFour(): Boolean {
        return kv.decodeBool(StringDecoder.decode(byteArrayOf(), 196), false)
    }

    fun setSeventhLong(value: Long) {
        kv.encode(decrypt2(byteArrayOf(), 232), value)
    }
    
    fun getSeventhLong(): Long {
        return kv.decodeLong(decrypt2(byteArrayOf(), 138), 0)
    }

    fun setSixthLong(value: Long) {
        kv.encode(StringDecoder.decode(byteArrayOf(), 25), value)
    }

    fun getSixthLong(): Long {
        return kv.decodeLong(decrypt2(byteArrayOf(), 46), 0)
    }

}
