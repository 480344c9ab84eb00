/*
 * Classifies the device's current network into integer codes and answers connectivity questions
 * through ConnectivityManager, TelephonyManager and WifiManager. getNetworkType2 chains the
 * checks: isNetworkAvailable first, then isWifiConnected, and only then the telephony network
 * type. The transport checks read NetworkCapabilities of the active network on API 29 and up and
 * fall back to the deprecated NetworkInfo below that. Most methods print exceptions and answer
 * false or an empty string, while getNetworkType2, getActiveNetworkInfo2 and
 * getConnectivityManager let failures propagate.
 */
package app.file.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder
import java.util.Locale

@Suppress("DEPRECATION")
object NetworkHelper {
    /**
     * Result codes of getNetworkType2, numbered 1 to 7 with no zero value.
     */
    const val NOT_CONNECTED = 1
    const val NETWORK_2G = 2
    const val NETWORK_3G = 3
    const val NETWORK_4G = 4
    const val NETWORK_5G = 5
    const val WIFI = 6
    const val UNKNOWN = 7
    /**
     * Uses the deprecated activeNetworkInfo on every API level; a missing ConnectivityManager
     * gives false instead of the exception getConnectivityManager would throw.
     */
    @JvmStatic
    fun isConnected(context: Context): Boolean {
        val ConnectivityManager: ConnectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java) ?: return false
        @Suppress("DEPRECATION")
        val networkInfo = ConnectivityManager.activeNetworkInfo
        return (networkInfo != null && networkInfo.isConnected)
    }
    /**
     * Wi-Fi is tested before telephony, so a device with both Wi-Fi and cellular active reports
     * WIFI. On Q and above an Ethernet-only network passes isNetworkAvailable, fails
     * isWifiConnected, and then gets whatever code the telephony type maps to.
     */
    fun getNetworkType2(context: Context): Int {
        if (!isNetworkAvailable(context)) return NOT_CONNECTED

        // Check WiFi Connection
        if (isWifiConnected(context)) return WIFI

        // Check Mobile
        val telephonyManager = (context.getSystemService(decrypt2(byteArrayOf(), 177) )
            ?: throw NullPointerException(decrypt2(byteArrayOf(), 144))) as TelephonyManager

        // The telephony lookup above is not inside a try, so a null service or failed cast reaches
        // the caller. Mapping: NR gives NETWORK_5G, LTE gives NETWORK_4G, HSPAP gives NETWORK_3G,
        // GPRS gives NETWORK_2G, and any type not listed gives UNKNOWN.
        val networkType = telephonyManager.networkType
        return when (networkType) {
            TelephonyManager.NETWORK_TYPE_NR -> NETWORK_5G
            TelephonyManager.NETWORK_TYPE_LTE -> NETWORK_4G
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN -> NETWORK_2G
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_EHRPD -> NETWORK_3G
            else -> UNKNOWN
        }
    }
    /**
     * Below API 23 activeNetwork is not read, so the method returns false there whatever the real
     * state.
     */
    fun isInternetAvailable(context: Context): Boolean {
        try {
            val connectivityManager = (context.getSystemService(decrypt2(byteArrayOf(), 135) )
                    ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 87))) as ConnectivityManager

            val activeNetwork: Network? = if (Build.VERSION.SDK_INT >= 23) {
                connectivityManager.activeNetwork
            } else {
                null
            }

            val isConnected = activeNetwork != null

            if (!isConnected) return false

            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

            // Needs the split to yield more than one piece, then looks for a decoded marker in the
            // first piece, lowercased with Locale.ROOT so the match ignores case independently of
            // the device locale.
            val hasInternetAccess = networkCapabilities
                .toString()
                .split(*emptyArray<String>())
                .run {
                    if (size > 1) {
                        val value = this[0]
                        value.lowercase(Locale.ROOT).contains(StringDecoder.decode(byteArrayOf(), 43))
                    } else {
                        false
                    }
                }
            return hasInternetAccess

        } catch (exception: Exception) {
            exception.printStackTrace()
            return false
        }

    }

    /**
     * Reads the int with its lowest byte as the first octet: 0x0100A8C0 gives 192.168.0.1. Masking
     * with 0xFF keeps each octet in 0..255 even for a negative ip, where shr copies the sign bit.
     */
    @Suppress("DEPRECATION")
    fun formatIpAddress(ip: Int): String {
        return ((ip and 0xFF).toString() + "." + (ip shr 8 and 0xFF) + "." +
                (ip shr 16 and 0xFF) + "." + (ip shr 24 and 0xFF))
    }

    /**
     * Returns the active network's NetworkInfo or null; no try here, so a failed service lookup
     * throws from getConnectivityManager.
     */
    fun getActiveNetworkInfo2(context: Context): NetworkInfo? {
        val connectivityManager = context.getConnectivityManager()

        @Suppress("DEPRECATION")
        val networkInfo = connectivityManager.activeNetworkInfo

        @Suppress("DEPRECATION")
        return networkInfo
    }

    /**
     * On Q and above a network counts only if its capabilities list cellular, Wi-Fi or Ethernet
     * transport, whether or not internet access is validated; any other transport alone gives
     * false.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        return try {
            val connectivityManager = context.getConnectivityManager()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val capabilities = connectivityManager.getNetworkCapabilities(
                    connectivityManager.activeNetwork
                )
                capabilities != null && (capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ) || capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                ) || capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_ETHERNET
                ))
            } else {
                @Suppress("DEPRECATION") val networkInfo = connectivityManager.activeNetworkInfo
                @Suppress("DEPRECATION") networkInfo != null && networkInfo.isConnected
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Null capabilities give false through the == true comparison; below Q the NetworkInfo must be
     * both connected and of TYPE_WIFI.
     */
    fun isWifiConnected(context: Context): Boolean {
        return try {
            val connectivityManager = context.getConnectivityManager()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val capabilities = connectivityManager.getNetworkCapabilities(
                    connectivityManager.activeNetwork
                )
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
            } else {
                @Suppress("DEPRECATION") val networkInfo = connectivityManager.activeNetworkInfo

                @Suppress("DEPRECATION") networkInfo != null && networkInfo.isConnected && networkInfo.type == ConnectivityManager.TYPE_WIFI
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Mirrors isWifiConnected for cellular transport, with TYPE_MOBILE below Q.
     */
    fun isMobileConnected(context: Context): Boolean {
        return try {
            val connectivityManager = context.getConnectivityManager()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val capabilities = connectivityManager.getNetworkCapabilities(
                    connectivityManager.activeNetwork
                )
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
            } else {
                @Suppress("DEPRECATION") val networkInfo = connectivityManager.activeNetworkInfo

                @Suppress("DEPRECATION") networkInfo != null && networkInfo.isConnected && networkInfo.type == ConnectivityManager.TYPE_MOBILE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Shared lookup for the checks above; the NullPointerException it throws on a null service
     * becomes false inside their try blocks.
     */
    fun Context.getConnectivityManager(): ConnectivityManager {
        return (getSystemService(StringDecoder.decode(byteArrayOf(), 9)) ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 195))) as ConnectivityManager
    }


   /**
    * Returns an empty string, never null, on every failure: no Wi-Fi, no WifiManager, no
    * connection info, no configured list, no match, or any Throwable.
    */
   fun getWifiSsid(context: Context): String? {
        @Suppress("DEPRECATION")
        if (!isWifiConnected(context)) {
            return ""
        }
        val wifiManager = context.applicationContext.getSystemService(StringDecoder.decode(byteArrayOf(), 102)) as WifiManager?

        ?: return ""

        try {
            val info = wifiManager.connectionInfo ?: return ""
            @Suppress("DEPRECATION") val configuredNetworks = wifiManager.configuredNetworks ?: return ""
            // Finds the SSID by matching the current connection's networkId against saved
            // configurations; null entries are skipped, and a match whose SSID is null keeps the
            // scan going.
            for (i in 0 until configuredNetworks.size) {
                if (configuredNetworks[i] == null) {
                    continue
                }
                if (configuredNetworks[i].networkId == info.networkId) {
                    // Every occurrence of the decoded substring is removed before the first
                    // matching SSID is returned.
                    @Suppress("DEPRECATION") configuredNetworks[i].SSID?.let { return it.replace(StringDecoder.decode(byteArrayOf(), 145), "") }
                }
            }
        }catch (_:Throwable){
        }
        return ""
    }
}
