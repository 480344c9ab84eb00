/*
 * Builds a one-item stream that turns a tab entry into a video fragment through a player provider
 * found by route. All the guards run as soon as observeFragments is called, not when the stream is
 * subscribed. A missing item, a type mismatch, any blocked check from ConfigKeys or an unresolved
 * provider makes it return Observable.error instead. Otherwise the item passes through the
 * activity's untilDestroy transformer, becomes NavParams and a PlayerState, and that state creates
 * the fragment.
 */
package app.fragment.loader

import androidx.fragment.app.Fragment
import com.xfm.og.StringDecoder
import io.reactivex.rxjava3.core.Observable
import app.core.common.diagnostics.message.Diagnostics
import app.log.AppLog2
import app.startup.init.AppHolder
import app.startup.init.ViewCacheActivity
import app.util.text.crypto.decode.StringCipher
import app.route.params.NavParams
import app.fragment.player.PlayerProvider
import app.fragment.player.PlayerState
import app.cache.flags.ConfigKeys
import app.ads.config.TabConfig
import app.router.api.core.launcher.RouteBuilder

class RxFragmentSource(private val viewCacheActivity: ViewCacheActivity, private val tabItem: TabConfig.TabItem?) : FragmentProvider {
    override fun observeFragments(): Observable<Fragment> {
        // Copying the nullable property to a local lets Kotlin smart-cast it to non-null after the
        // check below.
        val item = tabItem
        if (item == null) {
            AppLog2.logInfo(StringCipher.decode(byteArrayOf(), 11))
            return Observable.error(NullPointerException(Diagnostics.errorMessage()))
        }
        // Only an item whose type equals the one decoded value passes; any other type is logged
        // together with the offending type and fails.
        if (item.type != StringDecoder.decode(byteArrayOf(), 85)) {
            AppLog2.logInfo("${StringCipher.decode(byteArrayOf(), 8)}${item.type}]")
            return Observable.error(IllegalStateException(Diagnostics.errorMessage()))
        }
        // Each failed environment check is reported and ends the stream with an error
        if (ConfigKeys.isEnvironmentBlocked(AppHolder.getApplication())) {
            ConfigKeys.reportEnvironmentBlocked(4)
            AppLog2.logInfo("${StringDecoder.decode(byteArrayOf(), 137)}${Diagnostics.environmentReason()}")
            return Observable.error(IllegalStateException(Diagnostics.errorMessage()))
        }
        if (ConfigKeys.isDeviceBlocked()) {
            ConfigKeys.reportDeviceBlocked(4)
            AppLog2.logInfo("${StringDecoder.decode(byteArrayOf(), 51)}${Diagnostics.deviceReason()}")
            return Observable.error(IllegalStateException(Diagnostics.errorMessage()))
        }
        if (ConfigKeys.isRuntimeBlocked()) {
            ConfigKeys.reportRuntimeBlocked(4)
            AppLog2.logInfo("${StringDecoder.decode(byteArrayOf(), 206)}${Diagnostics.runtimeReason()}")
            return Observable.error(IllegalStateException(Diagnostics.errorMessage()))
        }
        // Because of as?, a missing route and a result of another type both give null here and
        // lead to the error stream.
        val provider = RouteBuilder.getInstance().build(StringDecoder.decode(byteArrayOf(), 125)).navigation() as? PlayerProvider
        if (provider == null) {
            return Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 146)))
        }

        // Player creation happens inside map, so createPlayer runs only when a subscriber arrives,
        // not during this call.
        return Observable.just(item)
            .compose(viewCacheActivity.untilDestroy())
            .map<PlayerState> { selectedItem ->
                try {
                    provider.createPlayer(
                        viewCacheActivity,
                        NavParams(
                            selectedItem.sdkAppid,
                            selectedItem.sdkCode,
                            selectedItem.promoteId
                        )
                    )
                } catch (error: Throwable) {
                    // Any Throwable from createPlayer is wrapped with the original as its cause,
                    // so subscribers receive it as an onError signal.
                    throw RuntimeException(StringDecoder.decode(byteArrayOf(), 114), error)
                }
            }
            .map<Fragment> { state: PlayerState -> state.createVideoFragment() }
    }
}
