/*
 * Builds a string map of device details for callers. Build fields are computed once, then
 * LogConfig headers, a listener option and an optional Wi-Fi SSID are added on every collect call.
 * Any exception stops the filling and returns whatever entries were already added.
 */
package app.device

import android.os.Build
import app.sdk.core.AutoSizeConfig0
import app.logging.config.LogConfig
import com.renbevia.device.DeviceIdentity
import app.util.crypto.strings.codec.decrypt2
import com.xfm.og.StringDecoder
import java.util.Locale

object DeviceInfoCollector {
    /**
     * Computed on first use and reused after that; the getDelegate() call runs before the Build
     * values are read, and its result is discarded.
     */
    private val deviceInfo: Map<String, String> by lazy {
        AutoSizeConfig0.getInstance().getDelegate()
        val map = mutableMapOf<String, String>()
        map[decrypt2(byteArrayOf(), 183)] = Build.BRAND
        map[StringDecoder.decode(byteArrayOf(), 79)] = Build.MODEL
        map[StringDecoder.decode(byteArrayOf(), 181)] = Build.VERSION.SDK_INT.toString()
        map
    }

    fun collect(includeSsid: Boolean = false): HashMap<String, String> {
        val result = hashMapOf<String, String>()
        // Later puts overwrite earlier keys, so LogConfig headers can replace the build entries.
        try {
            result.putAll(deviceInfo)
            LogConfig.instance.headers.apply {
                if (isNotEmpty()) {
                    result.putAll(this)
                }
            }
            result[decrypt2(byteArrayOf(), 11)] = AutoSizeConfig0.getInstance().getDelegate().getListenerOpt()
            result[StringDecoder.decode(byteArrayOf(), 49)] = includeSsid.wifiSsidIfMatch()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    // Returns the lowercased SSID only when it contains one of the expected markers.
    private fun Boolean.wifiSsidIfMatch(): String {
        // When isScreenOriginalSize() is false, the SSID is never read, even if includeSsid is
        // true.
        if (!AutoSizeConfig0.getInstance().isScreenOriginalSize()) {
            return ""
        }
        var result = ""
        if (this) {
            result = DeviceIdentity.getWifiSsid().let {
                it as String
            }.lowercase(Locale.getDefault())
            if (result.contains(decrypt2(byteArrayOf(), 109))
                || result.contains(StringDecoder.decode(byteArrayOf(), 18))
            ) {
                return result
            }
        }
        return ""
    }
}
