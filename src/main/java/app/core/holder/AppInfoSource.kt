package app.core.holder

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * What the app tells about itself (ids, channel, keys, session) and the lifecycle events it takes.
 * Its two implementations answer different parts of it; what one leaves out answers the plain default.
 */
interface AppInfoSource {
    fun init(context: Context)
    fun getAppId(): String
    fun getAppName(): String
    fun getAppVersion(): String
    fun getChannel(): String
    fun getPackageName(): String
    fun getDeviceId(): String?
    fun getOaid(): String?
    fun onActivityStarted(activity: Activity)
    fun getSecretKeyValue(): String
    fun buildHostName(domain: String): String
    fun getFallbackVersionCode(): Int
    fun getVendorKey(): String

    fun getStatusCode(): Int = -1
    fun getPrivacyConsent(): LiveData<Boolean> = MutableLiveData(false)
    fun getStateFlag(): MutableLiveData<Boolean> = MutableLiveData(false)
    fun getUserToken(): String? = null
    fun getSessionId(): String? = null
    fun setChannelId(id: String?) {}
    fun getPlatformName(): String = ""
    fun getVendorName(): String = ""
    fun onAppStart() {}
    fun onActivityCreated(activity: Activity) {}
    fun onActivityResumed(activity: Activity) {}
    fun onActivityResumed() {}
    fun onActivityPaused(activity: Activity) {}
    fun onActivityStopped(activity: Activity) {}
    fun clearSession() {}
    fun onTrimMemory(trimMemoryType: Int) {}

    fun getVersionCode(): Int = 0
    fun getBuildNumber(): Int = 0
    fun getSdkVersionName(): String = ""
    fun initSdk() {}
    fun getUniqueId(): String = ""
    fun setActiveFlag(flag: Int) {}
    fun setUserId(userId: String) {}
    fun getSecondaryId(): String = ""
    fun getPrimaryId(): String = ""
    fun getUdid(): String = ""
    fun getSupportLiveData(): MutableLiveData<Boolean> = MutableLiveData(false)
    fun sanitize(value: String): String = value
    fun getSupportStatusLiveData(): LiveData<Boolean> = MutableLiveData(false)
}
