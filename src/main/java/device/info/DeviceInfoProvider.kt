/*
 * Supplies device identifiers, account support status and remote screen settings through the
 * BaseAppInfo contract, mostly by delegating to DeviceIdentity, RemoteConfig, AdSdkManager and
 * EventManager. init runs at most once: it sets the initialized flag, starts AppInitializer and
 * registers two listeners. Until then, the identifier getters log and return fixed strings. Both
 * listeners feed supportLiveData, which stops changing once it holds true. getStatusLiveData
 * starts a remote fetch on every call and posts a ScreenConfig success, or an error envelope, to
 * resultLiveData.
 */
package device.info

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.databinding.mapper6.Router
import app.provider.entry.ConfigEntry
import app.cache.flags.AnalyticsReporter
import app.cache.flags.SdkManager
import app.network.api.model.CacheEnvelope
import app.sdk.core.base.appinfo.BaseAppInfo
import app.config.remote.ScreenConfig
import app.startup.telemetry.AppInitializer
import app.user.session.UserSessionStore
import app.feature.user.remote.model.AttributionResponse
import app.log.AppLog2
import ads.bridge.core.AdSdkManager
import app.config.xml.PromoBanner
import app.remote.config.RemoteConfig
import app.event.bridge.EventManager
import app.text.codec.string.cipher.StringCipher
import com.renbevia.device.DeviceIdentity
import com.xfm.og.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class DeviceInfoProvider : BaseAppInfo() {

    companion object {
        @JvmField
        val DATA_KEY: String = StringCipher.decode(byteArrayOf(), 27)
        @JvmField
        val FALLBACK_DEVICE_ID: String = StringDecoder.decode(byteArrayOf(), 38)
    }

    private var context: Context? = null
    /**
     * Gates init to a single run and tells the identifier getters whether to return their pre-init
     * strings.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Both ids stay empty until the ad SDK's ids-ready callback runs updateDeviceInfo.
     */
    private var primaryId: String = ""
    private var secondaryId: String = ""
    /**
     * Written by both updateSupportState and updateDeviceInfo; each of them writes only while the
     * value is null or false.
     */
    private val supportLiveData = MutableLiveData<Boolean>()
    /**
     * Shared by every getStatusLiveData caller; each fetch posts its result here.
     */
    private val resultLiveData = MutableLiveData<CacheEnvelope<ScreenConfig>>()

    override fun getVersionCode(): Int {
        return PromoBanner.getInstance().retryCount
    }

    override fun getBuildNumber(): Int {
        return DeviceIdentity.getNetworkType()
    }

    override fun getSdkVersionName(): String {
        return DeviceIdentity.getAndroidId()
    }

    override fun initSdk() {
        EventManager.getInstance().init()
    }

    override fun getChannel(): String {
        return DeviceIdentity.getDeviceId()
    }

    /**
     * Once initialized, tries getHashedIdB first. If it throws or yields nothing, it falls back to
     * getHashedDeviceId.
     */
    override fun getUniqueId(): String {
        // Placeholder until init() has run
        if (!initialized.get()) {
            AppLog2.logDebugLegacy(StringDecoder.decode(byteArrayOf(), 232), StringCipher.decode(byteArrayOf(), 162))
            return StringDecoder.decode(byteArrayOf(), 66)
        }
        var result = ""
        try {
            // Any exception is swallowed, leaving result empty so the fallback below runs.
            result = DeviceIdentity.getHashedIdB()
        } catch (_: Exception) {
        }
        if (result.isNullOrEmpty()) {
            result = DeviceIdentity.getHashedDeviceId()
        }
        return result
    }

    override fun setActiveFlag(flag: Int) {
        EventManager.getInstance().setActiveFlag(flag)
    }

    /**
     * Before init, returns a fixed string; afterwards, whatever DeviceIdentity.getFallbackDeviceId
     * gives.
     */
    override fun getOaid(): String {
        if (!initialized.get()) {
            AppLog2.logDebugLegacy(StringDecoder.decode(byteArrayOf(), 42), StringDecoder.decode(byteArrayOf(), 108))
            return StringCipher.decode(byteArrayOf(), 154)
        }
        return DeviceIdentity.getFallbackDeviceId()
    }

    override fun init(context: Context) {
        // compareAndSet lets exactly one caller through, even under concurrent calls. Later calls
        // return at once, and their context is ignored.
        if (!initialized.compareAndSet(false, true)) {
            return
        }
        this.context = context
        // The flag is already true here, so the id getters answer from DeviceIdentity from this
        // point on, even while AppInitializer is still starting.
        AnalyticsReporter.markEvent(StringCipher.decode(byteArrayOf(), 132))
        AppInitializer.getInstance().initForContext(context)
        // Runs once per instance because of the guard above, so each listener is registered a
        // single time.
        registerObservers()
    }

    private fun registerObservers() {
        AdSdkManager.getInstance().setOnIdsReadyListener { _, _ ->
            updateDeviceInfo()
        }

        // observeForever has no lifecycle owner, so this observer stays attached for the life of
        // the process.
        UserSessionStore.getUserData().observeForever { response ->
            updateSupportState(response)
        }
    }

    /**
     * For example, with supportLiveData at false and isSpecial true, true is posted. With
     * supportLiveData already true, a later false result is dropped.
     */
    private fun updateSupportState(response: AttributionResponse?) {
        val isSpecial = UserSessionStore.isSpecialAccount(response)
        AppLog2.logInfo(StringCipher.decode(byteArrayOf(), 220) + isSpecial)
        // Only the first positive result is kept
        if (supportLiveData.getValue() == null || supportLiveData.getValue() == false) {
            supportLiveData.postValue(isSpecial)
        }
    }

    override fun setUserId(userId: String) {
        AdSdkManager.getInstance().onChannelChanged(userId)
    }

    override fun getSecondaryId(): String {
        return secondaryId
    }

    override fun getPrimaryId(): String {
        return primaryId
    }

    /**
     * Before init, returns a fixed string; afterwards, the hashed device id, the same value
     * getUniqueId falls back to.
     */
    override fun getUdid(): String {
        if (!initialized.get()) {
            AppLog2.logDebugLegacy(StringCipher.decode(byteArrayOf(), 72), StringCipher.decode(byteArrayOf(), 243))
            return StringDecoder.decode(byteArrayOf(), 189)
        }
        return DeviceIdentity.getHashedDeviceId()
    }

    override fun getSupportLiveData(): MutableLiveData<Boolean> {
        return supportLiveData
    }

    override fun getDeviceId(): String {
        if (!initialized.get()) {
            AppLog2.logDebugLegacy(StringDecoder.decode(byteArrayOf(), 143), StringCipher.decode(byteArrayOf(), 33))
            return StringDecoder.decode(byteArrayOf(), 39)
        }
        // A null identifier becomes an empty string, so callers never receive null.
        return DeviceIdentity.getDeviceIdentifier() ?: ""
    }

    /**
     * Runs on each ids-ready callback. It refreshes both ids, then derives support from primaryId,
     * pushes the id to the routed ConfigEntry and reports an analytics event.
     */
    private fun updateDeviceInfo() {
        val info = DeviceIdentity.getCachedOperatorInfo()
        primaryId = info ?: ""

        val stored = DeviceIdentity.getStoredStringB()
        secondaryId = stored ?: ""

        // True only when primaryId is non-empty and differs from both constant strings. An empty
        // operator value therefore yields false.
        val isSupported = primaryId.isNotEmpty() &&
            primaryId != StringCipher.decode(byteArrayOf(), 52) &&
            primaryId != StringCipher.decode(byteArrayOf(), 245)
        AppLog2.logInfo(
            StringDecoder.decode(byteArrayOf(), 252) + primaryId + StringDecoder.decode(byteArrayOf(), 185) +
                secondaryId + StringCipher.decode(byteArrayOf(), 173) + isSupported
        )

        // The same rule as updateSupportState: a false result here cannot replace a true posted by
        // the session observer.
        if (supportLiveData.getValue() == null || supportLiveData.getValue() == false) {
            supportLiveData.postValue(isSupported)
        }

        // A missing route gives null and is skipped. A non-null result of another type would throw
        // ClassCastException at this cast.
        val route = Router.resolveRoute(StringCipher.decode(byteArrayOf(), 89)) as ConfigEntry?
        if (route != null) {
            route.updateId(primaryId)
        }

        AnalyticsReporter.trackEvent(
            StringCipher.decode(byteArrayOf(), 222),
            hashMapOf(
                StringCipher.decode(byteArrayOf(), 160) to primaryId,
                StringCipher.decode(byteArrayOf(), 124) to isSupported.toString()
            )
        )
    }

    /**
     * Each call starts a new fetch, so repeated calls post repeated results to the same LiveData.
     */
    override fun getStatusLiveData(): LiveData<CacheEnvelope<ScreenConfig>> {
        loadDeviceConfig()
        return resultLiveData
    }

    private fun loadDeviceConfig() {
        // The try only covers creating the config and starting the fetch. Exceptions thrown later
        // inside the callback are not caught here.
        try {
            val screenConfig = ScreenConfig()
            RemoteConfig.getInstance().fetchStatus { status ->
                fillSdkInfo(screenConfig, status)
            }
        } catch (e: Exception) {
            // When the exception has no message, toString gives the text "null".
            resultLiveData.postValue(CacheEnvelope.error(message = e.message.toString()))
        }
    }

    private fun fillSdkInfo(screenConfig: ScreenConfig, status: Int) {
        val packageNames = RemoteConfig.getInstance().getConfigValue(StringCipher.decode(byteArrayOf(), 161))
        // kind is left at its default when the value is empty. A value equal to the constant also
        // sends an extra event carrying the current SdkManager id.
        if (packageNames.isNotEmpty()) {
            if (packageNames == StringCipher.decode(byteArrayOf(), 225)) {
                val metadata = mapOf(
                    StringDecoder.decode(byteArrayOf(), 90) to SdkManager.configHolder.currentId(),
                    StringDecoder.decode(byteArrayOf(), 137) to StringDecoder.decode(byteArrayOf(), 83)
                )
                AnalyticsReporter.trackEvent(StringCipher.decode(byteArrayOf(), 191), metadata)
            }
            screenConfig.kind = packageNames
        }

        val privacyRaw = RemoteConfig.getInstance().getConfigValue(StringCipher.decode(byteArrayOf(), 156))
        // A missing or non-numeric value counts as enabled
        val privacyVal = privacyRaw.toIntOrNull() ?: 1
        // For example, "0" or "-2" selects the second privacy string, while "abc" falls back to 1
        // and selects the first.
        if (privacyVal > 0) {
            screenConfig.privacy = StringDecoder.decode(byteArrayOf(), 104)
        } else {
            screenConfig.privacy = StringCipher.decode(byteArrayOf(), 41)
        }

        val wallpaper = RemoteConfig.getInstance().getNestedValue(StringCipher.decode(byteArrayOf(), 157))
        // Each nested value replaces the ScreenConfig default only when it is non-empty.
        if (wallpaper.isNotEmpty()) {
            screenConfig.wallpaper = wallpaper
        }

        val permission = RemoteConfig.getInstance().getNestedValue(StringDecoder.decode(byteArrayOf(), 104))
        if (permission.isNotEmpty()) {
            screenConfig.permission = permission
        }

        val widget = RemoteConfig.getInstance().getNestedValue(StringCipher.decode(byteArrayOf(), 116))
        if (widget.isNotEmpty()) {
            screenConfig.widget = widget
        }

        val reportData = RemoteConfig.getInstance().getNestedValue(StringDecoder.decode(byteArrayOf(), 104))
        if (reportData.isNotEmpty()) {
            screenConfig.reportData = reportData
        }

        // Sent even when reportData is empty, in which case the map carries an empty value.
        AnalyticsReporter.trackEvent(
            StringCipher.decode(byteArrayOf(), 200),
            mapOf(StringCipher.decode(byteArrayOf(), 128) to reportData)
        )

        // Posted once for each fetchStatus callback; the status value does not affect the result.
        resultLiveData.postValue(CacheEnvelope.success(screenConfig))
    }

    /**
     * Delegates to DeviceIdentity.getSignedToken with a fixed second argument.
     */
    override fun sanitize(value: String): String {
        return DeviceIdentity.getSignedToken(value, "")
    }

    /**
     * Returns AppInitializer's ready LiveData, not supportLiveData.
     */
    override fun getSupportStatusLiveData(): LiveData<Boolean> {
        return AppInitializer.getInstance().getReadyLiveData()
    }

    /**
     * The activity lifecycle callbacks below take no action.
     */
    override fun onActivityCreated(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed() {
    }

    override fun onActivityPaused(activity: Activity) {
    }
}
