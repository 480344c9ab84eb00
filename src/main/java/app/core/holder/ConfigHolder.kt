package app.core.holder

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The app's identity for the SDKs and the server: ids, keys, channel and device values. */
class ConfigHolder(private val context: Context, private val appName: String) {
    var secretKey: String = ""
    var appId: String = ""
    var appKey: String = ""
    var channel: String = ""
    var oaid: String = ""

    /** The IMEI is not readable by apps since Android 10. */
    val imei: String get() = ""

    val androidId: String
        @SuppressLint("HardwareIds")
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    val deviceId: String get() = androidId

    val osVersion: String get() = Build.VERSION.RELEASE ?: ""

    val networkType: String
        get() {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            @Suppress("DEPRECATION")
            return cm?.activeNetworkInfo?.typeName ?: ""
        }

    private val flagLive = MutableLiveData(false)

    /** True while the app is online with the server's config. */
    fun getFlagLive(): LiveData<Boolean> = flagLive

    fun setFlag(online: Boolean) = flagLive.postValue(online)

    fun getAppName(): String = appName

    fun currentId(): String = deviceId
}
