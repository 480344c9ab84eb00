/*
 * Supplies app and device information as a BaseAppInfo subclass that answers each query with a
 * fixed or freshly built value rather than reading device state. init writes a Status into the
 * shared AdConfigHolder rule-set LiveData and then activates AutoSizeManager with a new
 * AppInfoProvider. The getters do not depend on init having run. Lifecycle and session callbacks
 * have empty bodies, so the only state the object keeps is the loading flag handed out by
 * getStateFlag.
 */
package device.info2

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.databinding.mapper2.AutoSizeManager
import app.ad.widget.loader.Settings2.AdConfigHolder
import app.livedata.Status
import app.network.api.model.CacheEnvelope
import app.config.remote.ScreenConfig
import app.sdk.core.base.appinfo.AppInfoProvider
import app.sdk.core.base.appinfo.BaseAppInfo
import app.util.crypto.text.codec.decrypt2
import com.xfm.og.StringDecoder

/**
 * Implementation that answers with fixed values and ignores lifecycle callbacks.
 */
class DeviceInfoProvider : BaseAppInfo() {
    /**
     * Returned as the same instance by getStateFlag, so every caller observes and may set one
     * shared flag; nothing in this class assigns it a value.
     */
    private val loadingStateLive = MutableLiveData<Boolean>()

    /**
     * The rule-set LiveData on the AdConfigHolder singleton is set before AutoSizeManager is
     * activated; the Status carries only a decoded message.
     */
    override fun init(context: Context) {
        val loader = AdConfigHolder.getInstance()
        loader.getRuleSetLiveData().setValue(
            Status.of(message = StringDecoder.decode(byteArrayOf(), 29))
        )
        AutoSizeManager.getInstance().activate(
            AppInfoProvider()
        )
    }
    override fun getDeviceId(): String = decrypt2(byteArrayOf(), 85)
    override fun getPlatformName(): String = StringDecoder.decode(byteArrayOf(), 250)
    /**
     * A new LiveData already holding true is made on each call, so separate callers do not share
     * one instance.
     */
    override fun getPrivacyConsent(): LiveData<Boolean> = MutableLiveData(true)
    override fun getStatusCode(): Int = -1
    override fun setChannelId(channelId: String?) {}

    /**
     * Each call builds its own LiveData seeded with a CacheEnvelope around a default ScreenConfig,
     * so an observer receives that value as soon as it becomes active.
     */
    override fun getStatusLiveData(): LiveData<CacheEnvelope<ScreenConfig>> {
        return MutableLiveData<CacheEnvelope<ScreenConfig>>().apply {
            value = CacheEnvelope.of(ScreenConfig())
        }
    }

    override fun getOaid(): String = StringDecoder.decode(
        byteArrayOf(),
        186
    )
    override fun getSessionId(): String = ""
    /**
     * Unlike the other LiveData getters, this hands back the same mutable field on every call.
     */
    override fun getStateFlag(): MutableLiveData<Boolean> = loadingStateLive
    override fun onTrimMemory(level: Int) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun clearSession() {
    }

    override fun getUserToken(): String {
        return ""
    }

    override fun getVendorName(): String = StringDecoder.decode(byteArrayOf(), 93)

    override fun onAppStart() {
    }

}
