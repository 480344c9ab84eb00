/*
 * Holds string settings as encoded defaults plus a separate cache, and answers platform questions
 * by comparing cached values with encoded constants. Every platform check goes through resolve,
 * which reads only the cache and never the defaults. isCurrentPlatform uses DeviceChecks to pick
 * which check to run.
 */
package app.ads.config

import app.device.DeviceChecks
import app.util.crypto.StringCipher
import com.xfm.og.StringDecoder

abstract class PlatformSettings {
    /**
     * The linked map keeps insertion order, so keys lists these five entries in the order written
     * here.
     */
    val defaults: LinkedHashMap<String, String> = linkedMapOf(
        StringCipher.decrypt2(byteArrayOf(), 130) to StringDecoder.decode(byteArrayOf(), 100),
        StringDecoder.decode(byteArrayOf(), 238) to StringDecoder.decode(byteArrayOf(), 186),
        StringCipher.decrypt2(byteArrayOf(), 239) to StringDecoder.decode(byteArrayOf(), 238),
        StringDecoder.decode(byteArrayOf(), 81) to StringDecoder.decode(byteArrayOf(), 252),
        StringCipher.decrypt2(byteArrayOf(), 10) to StringCipher.decrypt2(byteArrayOf(), 16),
    )
    /**
     * The cache starts empty, so until something fills it each resolve returns the fallback and
     * each check compares that fallback with its constant.
     */
    val cache: HashMap<String, String> = hashMapOf()
    /**
     * Keys are copied once at construction, so later changes to defaults do not show up here.
     */
    val keys: List<String> = defaults.keys.toList()

    abstract fun load()

    fun isWindows() = resolve(StringCipher.decrypt2(byteArrayOf(), 186)) == StringCipher.decrypt2(byteArrayOf(), 109)

    fun isMacOs() = resolve(StringCipher.decrypt2(byteArrayOf(), 50)) == StringDecoder.decode(byteArrayOf(), 250)

    /**
     * The device tests run in a fixed order and the first match decides, so a device that passes
     * both the macOS and iOS tests gets the macOS answer.
     */
    fun isCurrentPlatform(): Boolean {
        if (DeviceChecks.isMacOsDevice()) return isMacOs()
        if (DeviceChecks.isIosDevice()) return isIos()
        if (DeviceChecks.isLinuxDevice()) return isLinux()
        if (DeviceChecks.isAndroidDevice()) return isAndroid()
        // If no device test matches, the key comes from the current device's platformKey instead
        // of a fixed constant.
        return resolve(DeviceChecks.current().platformKey()) == StringDecoder.decode(byteArrayOf(), 30)
    }

    fun isLinux() = resolve(StringDecoder.decode(byteArrayOf(), 7)) == StringCipher.decrypt2(byteArrayOf(), 28)

    fun isAndroid() = resolve(StringCipher.decrypt2(byteArrayOf(), 31)) == StringCipher.decrypt2(byteArrayOf(), 143)

    fun isIos() = resolve(StringCipher.decrypt2(byteArrayOf(), 229)) == StringDecoder.decode(byteArrayOf(), 105)

    // Cached value for the key, or the fallback when it is missing or empty.
    fun resolve(key: String) = cache[key]?.takeIf { it.isNotEmpty() } ?: StringCipher.decrypt2(byteArrayOf(), 55)
}
