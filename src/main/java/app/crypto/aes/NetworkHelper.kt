/*
 * Reports connectivity state: whether a network is usable, whether it is Wi-Fi or cellular, a
 * coarse cellular generation, the Wi-Fi SSID and whether certain named interfaces are up. Each
 * system service is looked up through ApplicationHolder's application on every property read, with
 * its name taken from StringCipher.decrypt2. On Android 10 and later the checks read
 * NetworkCapabilities of the active network; below that they read the older NetworkInfo.
 * Exceptions are printed and turned into false or null. networkGeneration builds on
 * isNetworkAvailable and isWifiConnected.
 */
package app.crypto.aes

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager

import androidx.annotation.RequiresPermission

import app.util.crypto.text.codec.StringCipher
import com.xfm.og.StringDecoder

import java.net.NetworkInterface

object NetworkHelper {
    /**
     * Return codes of networkGeneration; they start at 1, so 0 is never returned.
     */
    const val NETWORK_NONE = 1
    const val NETWORK_2G = 2
    const val NETWORK_3G = 3
    const val NETWORK_4G = 4
    const val NETWORK_5G = 5
    const val NETWORK_WIFI = 6
    const val NETWORK_UNKNOWN = 7

    /**
     * The order of checks decides the result: no usable network gives NONE, and any Wi-Fi
     * transport gives WIFI even if cellular is also present. Only after both checks is the
     * telephony network type consulted.
     */
    @get:RequiresPermission("android.permission.READ_PHONE_STATE")
    val networkGeneration: Int
        get() {
            if (!isNetworkAvailable) {
                return NETWORK_NONE
            }

            if (isWifiConnected) {
                return NETWORK_WIFI
            }

            var connectionType = (ApplicationHolder.getApplication().getSystemService(StringCipher.decrypt2(byteArrayOf(), 15))
                    as TelephonyManager).networkType

            // Map TelephonyManager network type codes to a generation
            connectionType = when (connectionType) {
                // These are TelephonyManager NETWORK_TYPE codes: GPRS, EDGE, CDMA, 1xRTT and iDEN
                // map to 2G, 13 (LTE) maps to 4G and 20 (NR) maps to 5G. Any unlisted code, such
                // as 0 (unknown) or 16 to 19, maps to NETWORK_UNKNOWN.
                1, 2, 4, 7, 11 -> NETWORK_2G
                13 -> NETWORK_4G
                20 -> NETWORK_5G
                3, 5, 6, 8, 9, 10, 12, 14, 15 -> NETWORK_3G
                else -> NETWORK_UNKNOWN
            }
            return connectionType
        }

    val isWifiConnected: Boolean
        get() {
            try {
                val cm = connectivityManager
                // If there is no active network, its capabilities are null, so the result is
                // false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                    return if (capabilities == null) false else capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)//android 10 +
                } else {
                    val active = cm.activeNetworkInfo
                    return active != null && active.isConnected && active.type == ConnectivityManager.TYPE_WIFI//<= 9
                }

            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }

        }

    /**
     * Returns the raw, deprecated NetworkInfo, which is null when no network is active.
     */
    val activeNetworkInfo3: NetworkInfo?
        get() = connectivityManager.activeNetworkInfo

    val isMobileConnected: Boolean
        get() {
            try {
                val cm = connectivityManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                    return if (capabilities == null) false else capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)//Android 10 +
                } else {
                    val active = cm.activeNetworkInfo
                    return active != null && active.isConnected && active.type == ConnectivityManager.TYPE_MOBILE
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }

        }

    val isNetworkAvailable: Boolean
        get() {
            try {
                val cm = connectivityManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                    // On Android 10 and later, only cellular, Wi-Fi or Ethernet transports count.
                    // Below that, any connected active network counts regardless of type.
                    return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                } else {
                    val active = cm.activeNetworkInfo ?: return false//<= 9
                    return active.isConnected
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }

        }

    /**
     * Returns an empty string when there is no WifiInfo. Otherwise the SSID has its surrounding
     * quotes removed.
     */
    val wifiSsid: String
        get() {
            val info = wifiInfo ?: return ""
            val ssid = info.ssid
            return unquote(ssid ?: "")
        }

    val wifiManager: WifiManager
        get() = ApplicationHolder.getApplication().applicationContext.getSystemService(StringCipher.decrypt2(byteArrayOf(), 189)) as WifiManager


    /**
     * Strips one pair of quotes only when both ends are quoted, so "home" in quotes becomes home.
     * Any other string is returned unchanged.
     */
    fun unquote(value: String): String {
        var value = value
        if (value.startsWith('"') && value.endsWith('"')) {
            value = value.substring(1, value.length - 1)
        }
        return value
    }

    /**
     * Null when reading connectionInfo throws.
     */
    val wifiInfo: WifiInfo?
        get() {
            try {
                return wifiManager.connectionInfo
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }


    /**
     * Returns true at the first interface that is up, has at least one address and whose name
     * equals either decoded name. A null enumeration or any Throwable yields false.
     */
    fun hasActiveInterface(): Boolean {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            if (interfaces == null) return false

            for (nic in interfaces.toList()) {
                if (nic.isUp && nic.interfaceAddresses.size != 0
                        && (StringCipher.decrypt2(byteArrayOf(), 41) == nic.name || StringDecoder.decode(byteArrayOf(), 73) == nic.name)) {
                    return true
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        return false
    }

    /**
     * A new service lookup happens on each access; nothing is cached.
     */
    val connectivityManager: ConnectivityManager
        get() = ApplicationHolder.getApplication().getSystemService(StringCipher.decrypt2(byteArrayOf(), 10)) as ConnectivityManager


    /**
     * The lowest byte becomes the first octet, so 0x0100A8C0 yields 192, 168, 0 and 1 in that
     * order. The octets are joined by the decoded separator strings.
     */
    fun intToIp(i: Int): String {
        return (i and 0xFF).toString() + StringCipher.decrypt2(byteArrayOf(), 225) + (i shr 8 and 0xFF) + StringCipher.decrypt2(byteArrayOf(), 246) + (i shr 16 and 0xFF) + StringDecoder.decode(byteArrayOf(), 147) + (i shr 24 and 0xFF)
    }
}
