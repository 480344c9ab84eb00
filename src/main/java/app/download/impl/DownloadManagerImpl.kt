/*
 * Implements the loader interface by forwarding lifecycle hooks to shared singleton managers and
 * by resolving placement keys against the rule set held in AdConfigHolder. Most key-based methods
 * take the same path: read config.rules, look up a Descriptor with findEntry(key, 0), and stop
 * early if either is null. createSession and isSessionAvailable log each failure and also pass an
 * ERROR TaggedValue to the caller's callback, while openAdPlacement returns a Status carrying a
 * message instead. supportsPlacement reuses isSessionAvailable with the shared ResultLogger, so
 * its outcomes only reach the debug log. The class keeps no state of its own.
 */
package app.download.impl

import android.content.Context
import android.text.TextUtils
import app.crypto.aes.ApplicationHolder
import app.livedata.Callback2
import app.livedata.Status
import app.ad.widget.loader.AdLoader as DownloadManager
import app.ad.widget.loader.MessageHub
import app.ad.widget.loader.Settings2.AdConfigHolder
import app.settings.store.StringStore
import app.ad.widget.loader.type.OverlayBase as AdPlacementView
import app.ad.widget.loader.type.TaggedValue
import app.rules.filter.entries.ActionKind
import app.rules.filter.entries.Descriptor
import app.rules.filter.entries.RuleSet
import app.rules.filter.entries.ScreenState
import app.ad.widget.loader.session.AdContainer
import app.ad.widget.loader.session.AdHost
import ad.cache.store.AdCache
import app.ads.service.impl.cache.store.SessionValidator
import app.ads.view.NativeAdSession
import app.sdk.ads.widget.binder.LifecycleBinder
import ads.bridge.core.AdSdkManager
import app.assetconfig.reflect.PreferenceHelper
import ad.base.controller.AdManager
import ad.base.controller.RemoteConfigManager
import app.util.crypto.text.codec.decrypt2
import com.xfm.og.StringDecoder

/**
 * Main ad manager and integration entry.
 */
class DownloadManagerImpl : DownloadManager {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(ByteArray(0), 201)
    }

    override fun prepare() {
        // The empty-string default means a missing preference counts as not stored, which triggers
        // the device report below.
        val storedValue =
            PreferenceHelper.getStringValue(
                decrypt2(ByteArray(0), 136),
                StringDecoder.decode(ByteArray(0), 123),
                "",
            )

        // Asset XML entries are loaded on every prepare call, whatever the stored value is, and
        // before the device report is sent.
        val config: RemoteConfigManager = RemoteConfigManager.sharedInstance()
        config.loadAssetXmlEntries(ApplicationHolder.getApplication())

        // 未存储时额外上报一次
        if (TextUtils.isEmpty(storedValue)) {
            RemoteConfigManager.sharedInstance().sendDeviceInfo(ApplicationHolder.getApplication())
        }
    }

    /**
     * Only forwards to RemoteConfigManager.selectAndShowAd; this class has nothing of its own to
     * release.
     */
    override fun release() {
        RemoteConfigManager.sharedInstance().selectAndShowAd()
    }

    /**
     * 解析广告位对应的类型值；无配置或无条目时返回 0。
     */
    override fun resolveAdType(identifier: String): Int {
        // Config is read fresh on each call, so a replaced AdConfigHolder.config takes effect on
        // the next lookup.
        val config = AdConfigHolder.config
        val ruleSet: RuleSet? = config.rules

        if (ruleSet == null) {
            StringStore.AdLog.warn(decrypt2(ByteArray(0), 54), StringDecoder.decode(ByteArray(0), 30))
            return 0
        }

        // Every lookup in this class passes 0 as the second argument to findEntry.
        val entry: Descriptor? = ruleSet.findEntry(identifier, 0)
        if (entry == null) {
            StringStore.AdLog.warn(StringDecoder.decode(ByteArray(0), 117), StringDecoder.decode(ByteArray(0), 147))
            return 0
        }

        // For a found entry the value comes straight from AdCache's count for that descriptor,
        // with no adjustment here.
        return AdCache.getInstance().totalCount(entry)
    }

    /**
     * pause, resume and destroy each make a single call on the AdSdkManager singleton and keep no
     * state here.
     */
    override fun pause() {
        AdSdkManager.getInstance().clearCache()
    }

    override fun resume() {
        AdSdkManager.getInstance().stopAllAds()
    }

    /**
     * 创建广告会话请求；处理顺序：配置源 → 描述符查询 → 请求。
     */
    override fun createSession(
        state: ScreenState,
        host: AdHost,
        callback: Callback2<TaggedValue<ScreenState>>,
    ): AdContainer? {
        // Each of the three failure points calls the callback with ERROR exactly once and returns
        // null; on success the callback is not called here but handed to PendingRequest.
        val config = AdConfigHolder.config
        val ruleSet: RuleSet? = config.rules

        if (ruleSet == null) {
            StringStore.AdLog.warn(StringDecoder.decode(ByteArray(0), 28), StringDecoder.decode(ByteArray(0), 18))
            callback.accept(
                TaggedValue(
                    state,
                    ActionKind.ERROR,
                    StringDecoder.decode(ByteArray(0), 72)
                ),
            )
            return null
        }

        val entry: Descriptor? = ruleSet.findEntry(state.key, 0)
        if (entry == null) {
            StringStore.AdLog.warn(decrypt2(ByteArray(0), 79), StringDecoder.decode(ByteArray(0), 186) + state.key + decrypt2(ByteArray(0), 44))
            callback.accept(
                TaggedValue(
                    state,
                    ActionKind.ERROR,
                    decrypt2(ByteArray(0), 138) + state.key + StringDecoder.decode(ByteArray(0), 52),
                ),
            )
            return null
        }

        // The request keeps state, entry and callback, so later results reach the caller through
        // it.
        val request: PendingRequest = PendingRequest(state, entry, callback)

        // When handleAdEvent returns true, the request itself is returned as the AdContainer.
        if (request.handleAdEvent(host)) return request

        // If the host rejects the request, it is dropped and the failure is reported just like a
        // missing entry.
        StringStore.AdLog.warn(decrypt2(ByteArray(0), 0), StringDecoder.decode(ByteArray(0), 8) + state.key + StringDecoder.decode(ByteArray(0), 68))
        callback.accept(
            TaggedValue(
                state,
                ActionKind.ERROR,
                decrypt2(ByteArray(0), 210) + state.key + decrypt2(ByteArray(0), 162),
            ),
        )
        return null
    }

    /**
     * 校验会话是否可用。
     */
    override fun isSessionAvailable(
        state: ScreenState,
        callback: Callback2<TaggedValue<ScreenState>>,
    ): Boolean {
        // Returns false only for the two lookup failures, after reporting ERROR to the callback.
        val config = AdConfigHolder.config
        val ruleSet: RuleSet? = config.rules

        if (ruleSet == null) {
            StringStore.AdLog.warn(decrypt2(ByteArray(0), 42), StringDecoder.decode(ByteArray(0), 179))
            callback.accept(
                TaggedValue(
                    state,
                    ActionKind.ERROR,
                    StringDecoder.decode(ByteArray(0), 45)
                ),
            )
            return false
        }

        val key: String = state.key
        val entry: Descriptor? = ruleSet.findEntry(key, 0)
        if (entry == null) {
            StringStore.AdLog.warn(StringDecoder.decode(ByteArray(0), 218), decrypt2(ByteArray(0), 78) + key + StringDecoder.decode(ByteArray(0), 63))
            callback.accept(
                TaggedValue(
                    state,
                    ActionKind.ERROR,
                    decrypt2(ByteArray(0), 161) + key + StringDecoder.decode(ByteArray(0), 12),
                ),
            )
            return false
        }

        // A true result means only that validation was started; the actual outcome is delivered to
        // the callback by SessionValidator.
        val validator: SessionValidator = SessionValidator(state, entry, callback)
        validator.start()
        return true
    }

    /**
     * Nothing is stored here; the key is only forwarded to AdManager.reportEvent.
     */
    override fun setPlacementId(key: String) {
        AdManager.obtainInstance().reportEvent(key)
    }

    /**
     * 为 key 创建一个 LifecycleBinder 并绑定 NativeAdSession。
     */
    override fun openAdPlacement(context: Context, key: String): Status<AdPlacementView> {
        // Failures here are returned as Status messages, with no logging and no callback.
        val config = AdConfigHolder.config
        val ruleSet: RuleSet? = config.rules

        return when {
            ruleSet == null -> Status.of(message = StringDecoder.decode(ByteArray(0), 116))
            else -> {
                val entry: Descriptor? = ruleSet.findEntry(key, 0)
                when {
                    entry == null -> Status.of(message = StringDecoder.decode(ByteArray(0), 235) + key + StringDecoder.decode(ByteArray(0), 63))
                    else -> {
                        // A descriptor with no session in AdCache yields a failure Status instead
                        // of an empty view.
                        val session: NativeAdSession? = AdCache.getInstance().resolveSession(entry)
                        when {
                            session == null -> Status.of(message = StringDecoder.decode(ByteArray(0), 161))
                            else -> {
                                // A new binder is created on each call and bound to the session
                                // before being returned as the placement view.
                                val binder: LifecycleBinder = LifecycleBinder(context)
                                binder.bind(session)
                                Status.success(binder)
                            }
                        }
                    }
                }
            }
        } ?: Status.of(message = decrypt2(ByteArray(0), 172))
    }

    override fun supportsPlacement(key: String): Boolean {
        return when {
            // Keys rejected by MessageHub.hasSuffix are logged and refused before any rule lookup.
            !MessageHub.instance.hasSuffix(key) -> {
                StringStore.AdLog.warn(StringDecoder.decode(ByteArray(0), 108), decrypt2(ByteArray(0), 129) + key + decrypt2(ByteArray(0), 74))
                false
            }
            else -> {
                // The Boolean from isSessionAvailable is discarded, so a key that passes hasSuffix
                // but has no entry still returns true, and its ERROR only reaches ResultLogger's
                // log.
                isSessionAvailable(ScreenState(key), ResultLogger.instance)
                true
            }
        }
    }

    override fun destroy() {
        AdSdkManager.getInstance().onConfigReset()
    }

    /**
     * 记录结果的回调；默认使用。
     */
    class ResultLogger<T> : Callback2<TaggedValue<ScreenState>> {

        /**
         * A single shared instance holding no state serves every supportsPlacement call.
         */
        companion object {
            val instance: ResultLogger<Any?> = ResultLogger()
        }

        /**
         * Every value is written at debug level, ERROR results included, and nothing else is done
         * with it.
         */
        override fun accept(value: TaggedValue<ScreenState>) {
            StringStore.AdLog.debug(StringDecoder.decode(ByteArray(0), 26), StringDecoder.decode(ByteArray(0), 204) + value)
        }
    }
}
