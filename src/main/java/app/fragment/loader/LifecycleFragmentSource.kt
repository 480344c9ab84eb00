/*
 * Turns a tab item and the remote message config into an Observable of fragments. observeFragments
 * rejects a bad tab type, then checks the app, the SDK and the config in that order. A request
 * with a non-empty sdkType then goes either to NavigationFragmentSource, which routes to a host
 * provider and streams its fragments, or to createFragment, which calls the global
 * FragmentFactory.factory. Without such a request, a present tab item falls back to a freshly
 * built default request.
 */
package app.fragment.loader

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.config.remote.RemoteConfig
import app.ads.config.AdConfig2
import app.ads.config.SafeRecordView
import app.ads.config.TabConfig
import app.cache.flags.CacheFlagManager
import app.cache.flags.ConfigKeys
import app.core.common.diagnostics.message.Diagnostics as AdErrors
import app.fragment.host.FragmentProvider as HostFragmentProvider
import app.log.AppLog2
import app.router.api.core.launcher.RouteBuilder
import app.startup.init.AppHolder
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder
import io.reactivex.rxjava3.core.Observable

class LifecycleFragmentSource(
    private val source: TabConfig.TabItem?,
    val owner: LifecycleOwner,
    val preload: Boolean,
    val reuse: Boolean,
    val retain: Boolean = false,
    val silent: Boolean = false,
) : FragmentProvider {

    /**
     * Failures come back as Observable.error rather than thrown exceptions, so callers see them
     * only on subscribe; each check below returns at the first one that fails.
     */
    override fun observeFragments(): Observable<Fragment> {
        if (source != null) {
            val tabType = source.type
            // A null or empty tab type is refused unless it equals the decoded constant, while any
            // non-empty type passes this check.
            if (tabType.isNullOrEmpty()) {
                if (tabType != StringDecoder.decode(byteArrayOf(), 168)) {
                    AppLog2.logRaw(
                StringDecoder.decode(byteArrayOf(), 149) + source.type + "]"
                    )
                    return Observable.error(IllegalStateException(
                        AdErrors.errorMessage()
                    ))
                }
            }
        }
        val context = AppHolder.getApplication()
        // Each of the three checks reports error code 13, logs its own detail and returns the same
        // error message.
        if (ConfigKeys.isAppMissing(context)) {
            ConfigKeys.reportAppMissing(errorCode = 13)
            AppLog2.logRaw(
                decrypt2(bytes = byteArrayOf(), key = 99) + AdErrors.appMissingDetail()
            )
            return Observable.error(IllegalStateException(
                AdErrors.errorMessage()
            ))
        }
        if (ConfigKeys.isSdkMissing()) {
            ConfigKeys.reportSdkMissing(errorCode = 13)
            AppLog2.logRaw(
                decrypt2(bytes = byteArrayOf(), key = 191) + AdErrors.sdkMissingDetail()
            )
            return Observable.error(IllegalStateException(
                AdErrors.errorMessage()
            ))
        }
        if (ConfigKeys.isConfigMissing()) {
            ConfigKeys.reportConfigMissing(errorCode = 13)
            AppLog2.logRaw(
                StringDecoder.decode(byteArrayOf(), 181) + AdErrors.configMissingDetail()
            )
            return Observable.error(IllegalStateException(
                AdErrors.errorMessage()
            ))
        }
        // Only a request whose sdkType is non-empty is used here; a null request or an empty
        // sdkType falls through to the tab-item fallback below.
        val defaultConfig = findRequest()
        if (defaultConfig != null) {
            val sdkType = defaultConfig.sdkType
            if (!sdkType.isNullOrEmpty()) {
                // isSdkTypeTwo is tested first, so a request flagged both ways takes the
                // navigation route; every other request reaches createFragment with the same
                // arguments.
                if (defaultConfig.isSdkTypeTwo) {
                    return NavigationFragmentSource(
                        owner = owner,
                        params = SafeRecordView(defaultConfig),
                        preload = preload
                    ).observeFragments()
                } else if (defaultConfig.isSdkTypeOne) {
                    return createFragment(
                        defaultConfig, preload = preload
                    )
                } else {
                    return createFragment(
                        defaultConfig, preload = preload
                    )
                }
            }
        }
        if (source != null) {
            val sdkCode = source.sdkCode
            // With an empty sdkCode, only a tab whose type equals the decoded constant may go on
            // to the default request; any other type ends in an error naming the remote sdkType,
            // which prints as null when there was no request.
            if (sdkCode.isNullOrEmpty()) {
                if (source.type != StringDecoder.decode(byteArrayOf(), 252)) {
                    return Observable.error(IllegalStateException(
                        StringDecoder.decode(byteArrayOf(), 55) + defaultConfig?.sdkType + "]"
                    ))
                }
            }
            // No usable request from the remote config: build a default one
            AppLog2.logTraceLine(
                StringDecoder.decode(byteArrayOf(), 170)
            )
            return createFragment(
                request = AdConfig2().apply {
                    sdkType = decrypt2(bytes = byteArrayOf(), key = 37)
                },
                preload = preload
            )
        }
        // Reached only when the tab item is null and no usable request exists.
        return Observable.error(IllegalStateException(
            StringDecoder.decode(byteArrayOf(), 55) + defaultConfig?.sdkType + "]"
        ))
    }

    /**
     * Maps the holder's flags onto the factory call: reuse selects 0 when true or 1 when false as
     * the first argument, retain becomes animated and silent becomes started. A missing factory, a
     * null result or any Exception thrown by the factory all end in the same error stream, whose
     * message carries the reuse flag.
     */
    private fun createFragment(request: AdConfig2, preload: Boolean): Observable<Fragment> {
        var fragment: Fragment? = null
        try {
            val factory = FragmentFactory.factory
            if (factory != null) {
                fragment = factory.apply(
                    if (reuse) 0 else 1,
                    FragmentFactory.FactoryParams(
                        request = request,
                        preload = preload,
                        animated = retain
                    ).apply {
                        started = silent
                    }
                )
            }
        } catch (e: Exception) {
        }
        return if (fragment != null) {
            Observable.just(fragment)
        } else {
            Observable.error(
                IllegalStateException(
                    StringDecoder.decode(byteArrayOf(), 140) + reuse
                )
            )
        }
    }

    /**
     * Returns null when RemoteConfig.config is null, otherwise whatever getMsgConfig returns.
     */
    fun findRequest(): AdConfig2? {
        return RemoteConfig.config?.getMsgConfig()
    }

    class NavigationFragmentSource(
        val owner: LifecycleOwner,
        private val params: SafeRecordView,
        private val preload: Boolean,
    ) : FragmentProvider {

        /**
         * All work below runs when this method is called, not when the returned stream is
         * subscribed: the page is launched and the host is created and bound eagerly.
         */
        override fun observeFragments(): Observable<Fragment> {
            AppLog2.getLogger(
                decrypt2(bytes = byteArrayOf(), key = 49)
            ).logInfoLine(
                decrypt2(bytes = byteArrayOf(), key = 26) + params
            )
            // The route result must be a HostFragmentProvider; anything else, null included, gives
            // an error stream before any page is launched.
            val provider = RouteBuilder.create()
                .build(
                    decrypt2(bytes = byteArrayOf(), key = 23)
                )
                .navigation() as? HostFragmentProvider
            if (provider == null) {
                return Observable.error(
                    IllegalStateException(
                        decrypt2(bytes = byteArrayOf(), key = 233)
                    )
                )
            }
            provider.launchPage(
                AppHolder.getApplication(),
                params.scit,
                params.actType,
                params.origin,
                CacheFlagManager.isEnabled()
            )
            val host = provider.createHost(
                params.atTime,
                params.atCtr,
                params.reportCtr,
                params.sfCtr,
                params.timeStamp,
                params.ctrName
            )
            // The host is bound to owner before its fragment stream is read.
            host.bindLifecycle(owner)
            val stream = host.getFragmentStream()
            // With preload, each item of the host stream is passed through
            // provider.createFragment; without it, the host's items are emitted unchanged.
            return if (preload)
                stream.map { origin ->
                    provider.createFragment(
                        origin
                    )
                }
            else
                stream
        }
    }
}
