/*
 * Launches splash-screen ads and prepares them in the session cache. Every launch path ends in
 * launchRequest, which starts SplashActivity and returns true. When the cache check applies and
 * the ad id is not cached, it instead sends a BLOCKED event to the callback and returns false. The
 * status variants wrap the caller's callback so that it sees only the ActionKind of each event.
 */
package app.ads.lifecycle

import android.content.Context
import app.livedata.Callback2
import app.ad.widget.loader.SessionCache
import app.ad.widget.loader.type.TaggedValue
import app.rules.filter.entries.ActionKind
import app.rules.filter.entries.ScreenState
import app.util.crypto.text.codec.decrypt2
import com.aaw.ads.NativeAdActivity
import com.fmy.splash.SplashActivity

object LaunchFacade {

    /**
     * Always applies the cache check, so an ad id that is not cached yields false and a BLOCKED
     * callback.
     */
    fun launchChecked(
        context: Context,
        adId: String,
        callback: Callback2<TaggedValue<ScreenState>>? = null
    ): Boolean = launchWithCallback(context, adId, false, callback)

    fun launchWithCallback(
        context: Context,
        adId: String,
        skipCacheCheck: Boolean = true,
        callback: Callback2<TaggedValue<ScreenState>>? = null
    ): Boolean = launchRequest(
        context,
        SplashActivity.AdParams(adId),
        skipCacheCheck,
        callback
    )

    fun launchRequest(
        context: Context,
        params: SplashActivity.AdParams,
        skipCacheCheck: Boolean = true,
        callback: Callback2<TaggedValue<ScreenState>>? = null
    ): Boolean {
        // Unless the check is skipped, only ads present in the session cache are launched.
        if (!skipCacheCheck && !SessionCache.instance().containsKey(params.adId)) {
            // The blocked event carries the requested ad id, so the listener can tell which launch
            // was refused.
            callback?.accept(
                TaggedValue(
                    ScreenState(params.adId),
                    ActionKind.BLOCKED,
                    decrypt2(byteArrayOf(), 0xA5)
                )
            )
            return false
        }
        // Reached only when the check is skipped or the id is cached; true means the start was
        // requested, not that an ad was shown.
        SplashActivity.startActivity(context, params, callback)
        return true
    }

    /**
     * Unlike launchChecked, this passes true, so the cache is not consulted.
     */
    fun launchWithStatus(
        context: Context,
        adId: String,
        callback: Callback2<ActionKind>? = null
    ): Boolean = launchStatusCheck(context, adId, true, callback)

    fun launchStatusCheck(
        context: Context,
        adId: String,
        skipCacheCheck: Boolean = true,
        callback: Callback2<ActionKind>? = null
    ): Boolean = launchRequestWithStatus(
        context,
        SplashActivity.AdParams(adId),
        skipCacheCheck,
        callback
    )

    fun launchRequestWithStatus(
        context: Context,
        params: SplashActivity.AdParams,
        skipCacheCheck: Boolean = true,
        callback: Callback2<ActionKind>? = null
    ): Boolean = launchRequest(
        context,
        params,
        skipCacheCheck,
        Callback2 { event -> forwardInfo(callback, event) }
    )
    /**
     * Drops the ScreenState and passes on only the ActionKind; with a null callback, events go
     * nowhere.
     */
    private fun forwardInfo(
        callback: Callback2<ActionKind>?,
        event: TaggedValue<ScreenState>
    ) {
        callback?.accept(event.info)
    }

    fun isAllowed(adId: String): Boolean = SessionCache.instance().containsKey(adId)

    fun bindCallback(
        adId: String,
        callback: Callback2<TaggedValue<ScreenState>>? = null
    ) {
        // With a callback, the ad is loaded asynchronously and reported through it; without one,
        // it is only prefetched.
        if (callback != null) {
            SessionCache.instance().loadAsync(adId, callback)
        } else {
            SessionCache.instance().prefetch(adId)
        }
    }

    fun openActivities(context: Context, vararg activities: String) {
        NativeAdActivity.startActivity(context, *activities)
    }
}
