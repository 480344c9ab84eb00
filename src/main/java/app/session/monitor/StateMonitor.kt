/*
 * Merges cache, SDK flag, account, timer, loading and service-status sources into one Boolean
 * LiveData and acts on it. A lazily built MediatorLiveData shares one observer across all its
 * sources. Any emission makes that observer re-read every source's current value. resetAll
 * attaches a long-lived observer that passes each published value to applyEnabled. On false,
 * applyEnabled first runs the one-time navigator clear; on every value it forwards the value to
 * SdkManager.
 */
package app.session.monitor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.xfm.og.StringDecoder
import app.log.AppLog2
import coroutine.flow.extensions.observeForeverUntil
import app.security.strings.codec.impl.decrypt2
import app.player.provider.VideoProvider
import app.databinding.mapper6.Router
import app.provider.entry.ConfigEntry
import app.cache.flags.AnalyticsReporter
import app.cache.flags.SdkManager
import app.cache.refresh.CacheRefresher
import app.network.api.suspend.SessionManager
import app.device.info2.TimerStateHolder

object StateMonitor {

    @JvmField
    val logTag = StringDecoder.decode(byteArrayOf(), 212)
    /**
     * compareAndSet lets only the first caller, on any thread, run the body of resetOnce.
     */
    private val initialized = java.util.concurrent.atomic.AtomicBoolean(false)

    private val service by lazy {
        // Resolved on first use; a null result makes the status source and the status check be
        // skipped.
        Router.resolveRoute(decrypt2(byteArrayOf(), 122)) as ConfigEntry?
    }

    // Runs only the first time the state turns disabled.
    private fun resetOnce() {
        if (initialized.compareAndSet(false, true)) {
            AppLog2.logInfo(decrypt2(byteArrayOf(), 146))
            val provider = Router.resolveRoute(StringDecoder.decode(byteArrayOf(), 18)) as VideoProvider?
            if (provider != null) provider.getNavigator().clear()
        }
    }

    private fun applyEnabled(enabled: Boolean) {
        if (!enabled) resetOnce()
        SdkManager.updateActivityFlag(enabled)
    }

    private fun isReady(): Boolean {
        // ok is false only when the refresher is disabled and the timer is expired, e.g. isEnabled
        // false and expired true gives false.
        val ok = !(!CacheRefresher.isEnabled() && TimerStateHolder.isExpiredNow())
        AppLog2.logInfo(decrypt2(byteArrayOf(), 71) + ok + StringDecoder.decode(byteArrayOf(), 226) + CacheRefresher.isEnabled() + decrypt2(byteArrayOf(), 2) + !TimerStateHolder.isExpiredNow() + "]")
        return ok
    }

    private val combinedLazy by lazy {
        MediatorLiveData<Boolean>().apply {
            // The emitted value is ignored; computeState reads each source's current value
            // instead.
            val observer = Observer<Any?> { computeState() }
            addSource(CacheRefresher.getStateLiveData(), observer)
            addSource(SdkManager.configHolder.getFlagLive(), observer)
            addSource(SessionManager.getInstance().getAccountState(), observer)
            addSource(TimerStateHolder.getExpiredFlag(), observer)
            // Sources that resolve to null are simply not added.
            TimerStateHolder.getService()?.let {
                addSource(it.getLoading(), observer)
            }
            service?.let {
                addSource(it.getStatusLive(), observer)
            }
            // Seeds a value before any source emits.
            value = isReady()
        }
    }

    // Recomputes the combined flag; the published value is true when any condition fails.
    @Synchronized
    private fun MediatorLiveData<Boolean>.computeState() {
        // As a member extension, the lock is the StateMonitor object, so concurrent recomputes run
        // one at a time.
        val notError = CacheRefresher.getStateLiveData().value != true
        // A null flag value makes notOnline false.
        val notOnline = SdkManager.configHolder.getFlagLive().value?.let { it != true } == true
        // A null account state gives false; a null token counts as not default, giving true.
        val tokenKindDefault = SessionManager.getInstance().getAccountState().value
            ?.let { SessionManager.getInstance().getCurrentToken()?.getKindDefault() != true } == true
        val tokenExpired = TimerStateHolder.isExpiredNow()
        val notLoading = TimerStateHolder.getService()?.getLoading()?.value != true
        val notRunning = service?.getStatus() != 2
        val enabled = notError && tokenExpired && notLoading && notRunning && notOnline && tokenKindDefault
        val disabled = !enabled
        AppLog2.getLogger(decrypt2(byteArrayOf(), 77)).logInfoLine(decrypt2(byteArrayOf(), 119) + enabled + decrypt2(byteArrayOf(), 99) + notError + decrypt2(byteArrayOf(), 105) + tokenExpired + StringDecoder.decode(byteArrayOf(), 8) + notLoading + decrypt2(byteArrayOf(), 216) + notRunning + StringDecoder.decode(byteArrayOf(), 91) + notOnline + StringDecoder.decode(byteArrayOf(), 113) + tokenKindDefault)
        // Publishes only on a change, so the analytics event fires only when the value switches to
        // false, e.g. true then false.
        if (getCombined().value != disabled) {
            if (!disabled) AnalyticsReporter.trackEvent(StringDecoder.decode(byteArrayOf(), 185), mapOf(StringDecoder.decode(byteArrayOf(), 9) to SdkManager.configHolder.getAppName()))
            value = disabled
        }
        AppLog2.logInfo(StringDecoder.decode(byteArrayOf(), 94) + disabled)
    }

    fun getCombined(): LiveData<Boolean> {
        return combinedLazy
    }

    fun resetAll() {
        observeForeverUntil(getCombined()) { enabled ->
            AppLog2.getLogger(StringDecoder.decode(byteArrayOf(), 29)).logInfoLine(StringDecoder.decode(byteArrayOf(), 190) + enabled)
            // A false value here triggers resetOnce before the SDK flag update.
            applyEnabled(enabled)
            !enabled
        }
        TimerStateHolder.registerListener()
        CacheRefresher.start()
    }

}
