/*
 * Builds a debug screen that shows runtime state as a list of text rows. loadItems returns a fixed
 * sequence of TextItem subclasses, and each one builds its own text in a suspending loadText from
 * preferences, remote config, counter stores, registries or SDK helpers. The fragment inflates its
 * own binding and gives its RecyclerView to the base class. Once the activity exists, the view
 * model is attached to the binding, and in the lifecycle scope syncWithServer runs before
 * shownLiveData is observed. Several rows override onItemClick to open a detail list fragment
 * through the hosting activity's fragment manager.
 */
package app.ui.list.detail

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.cache.kv.ActivityTracker as CounterStore
import app.base.core.common.ui.ext.context.findActivity
import app.log.AppLog2
import app.base.core.common.util.prefs.PrefsUtil
import app.base.core.keys.counter.CounterKeys
import app.infra.text.pool.debug.StringPool
import app.router.api.core.launcher.RouteBuilder as Router
import app.sdk.ads.account.manager.AccountManager
import app.ad.widget.loader.AdConfigHolder
import app.ad.widget.loader.Settings2
import app.ui.list.detail.databinding.FragmentDebugInfoBinding
import app.ui.list.detail.BaseListFragment.ListItem
import app.ui.list.detail.BaseListFragment.TextItem
import app.ui.list.detail.layout.LayoutStats
import app.ui.list.detail.network.NetworkMonitor
import app.config.remote.RemoteConfig
import app.ui.list.detail.remote.model.AdSlot
import app.ui.list.detail.remote.model.RuntimeFlags
import app.ui.list.detail.state.store.StateRepository
import app.ui.list.service.ServiceRegistry
import app.ui.list.service.binding.BindingState
import app.cache.flags.SdkManager as SdkInfo
import app.util.crypto.text.codec.TextDecoder
import com.xfm.og.StringDecoder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs

/**
 * 调试信息页面，以列表形式逐项展示运行状态。
 */
class DebugInfoFragment : BaseListFragment() {

    /**
     * Assigned only in createBinding; the recyclerView getter and onActivityCreated read it, so
     * touching either before createBinding runs throws UninitializedPropertyAccessException.
     */
    private lateinit var binding11: FragmentDebugInfoBinding

    /**
     * Lazy, so the ViewModelProvider lookup happens on first access in onActivityCreated; scoped
     * to this fragment, so the same PromoViewModel survives configuration changes of this
     * fragment.
     */
    private val viewModel by lazy { ViewModelProvider(this)[PromoViewModel::class.java] }

    /**
     * Rows appear in the order they are added here, so reordering these calls reorders the screen;
     * 23 items are added, so the list grows past its initial capacity of 16.
     */
    override suspend fun loadItems(): ArrayList<ListItem> {
        val items = ArrayList<ListItem>(16)
        addItem(items, TitleItem())
        addItem(items, PrefsItem())
        addItem(items, SessionItem())
        addItem(items, ProcessItem())
        addItem(items, VersionItem())
        addItem(items, StartupItem())
        addItem(items, ThreadItem())
        addItem(items, MemoryItem())
        addItem(items, DeviceItem())
        addItem(items, StorageItem())
        addItem(items, CacheItem())
        addItem(items, ConfigItem())
        addItem(items, FeatureItem())
        addItem(items, LogItem())
        addItem(items, NetworkItem())
        addItem(items, BindingItem())
        addItem(items, LayoutItem())
        addItem(items, AccountItem())
        addItem(items, DateItem())
        addItem(items, FlagItem())
        addItem(items, LinkedQueueItem())
        addItem(items, VersionNameItem())
        addItem(items, CoroutineItem())
        return items
    }

    /**
     * attachToRoot is false because the fragment framework attaches the returned root itself; the
     * binding is stored before returning so recyclerView can resolve once the base class asks for
     * it.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val b = FragmentDebugInfoBinding.inflate(inflater, container, false)
        binding11 = b
        return b
    }

    /**
     * A getter rather than a stored value, so it always reflects the current binding.
     */
    override val recyclerView: RecyclerView get() = binding11.recyclerView

    /**
     * super runs first so the base list setup is complete before the binding gets its view model
     * variable for data-binding expressions.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding11.viewModel = viewModel
        // The observer is registered only after syncWithServer returns, so refreshState is never
        // driven by shownLiveData before the sync; the fragment is the lifecycle owner, so the
        // observer is dropped when the fragment is destroyed.
        getLifecycleScope().launch {
            viewModel.syncWithServer()
            viewModel.shownLiveData.observe(this@DebugInfoFragment) { viewModel.refreshState() }
        }
    }

    /**
     * Header row; its text is a fixed constant rather than computed state.
     */
    class TitleItem : TextItem(StringDecoder.decode(byteArrayOf(), 13)) {
        override suspend fun loadText(): CharSequence {
            return StringPool.HEADER
        }
    }

    /**
     * Logs the preference text at verbose level and then shows that same constant.
     */
    class PrefsItem : TextItem(TextDecoder.decode(byteArrayOf(), 158)) {
        override suspend fun loadText(): CharSequence {
            AppLog2.logVerboseLegacy(
                StringDecoder.decode(byteArrayOf(), 49),
                StringDecoder.decode(byteArrayOf(), 75) + StringPool.PREFS
            )
            return StringPool.PREFS
        }
    }

    class SessionItem : TextItem(TextDecoder.decode(byteArrayOf(), 154)) {
        override suspend fun loadText(): CharSequence {
            // Falls back to an empty string when the key is absent, so the row still ends with a
            // closing parenthesis.
            val status = PrefsUtil.getString(appContext(), TextDecoder.decode(byteArrayOf(), 42), "")
            return Settings2.sessionSummary() + StringDecoder.decode(byteArrayOf(), 201) + status + ")"
        }
    }

    /**
     * Shows versionName followed by versionCode in parentheses; a null versionName is concatenated
     * as the text "null".
     */
    class VersionItem : TextItem(StringDecoder.decode(byteArrayOf(), 79)) {
        override suspend fun loadText(): CharSequence {
            val packageInfo: PackageInfo
            // getPackageInfo throws when the package cannot be found; any exception returns a
            // fixed fallback text instead of failing the row.
            try {
                packageInfo = appContext().packageManager.getPackageInfo(appContext().packageName, 0)
            } catch (_: Exception) {
                return TextDecoder.decode(byteArrayOf(), 34)
            }
            return packageInfo.versionName + StringDecoder.decode(byteArrayOf(), 162) + packageInfo.versionCode + ")"
        }

        /**
         * super runs first; a null context or a context with no resolvable activity stops here,
         * otherwise DemoListFragment is opened under a tag and any emitted values are ignored by
         * the empty onNext.
         */
        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
            if (context == null) return
            val activity = findActivity(context) ?: return
            DemoListFragment.newInstance()
                .observeData(activity.supportFragmentManager, TextDecoder.decode(byteArrayOf(), 37))
                .subscribeBy(onNext = { })
        }
    }

    class ProcessItem : TextItem(TextDecoder.decode(byteArrayOf(), 27)) {
        override suspend fun loadText(): CharSequence {
            // Shows the process id and parent id from the same processInfo result, each preceded
            // by a decoded label.
            val result = Settings2.processInfo()
            return StringDecoder.decode(byteArrayOf(), 240) + result.getPid() +
                TextDecoder.decode(byteArrayOf(), 157) + result.getPpid()
        }
    }

    /**
     * Passes the startup summary through unchanged.
     */
    class StartupItem : TextItem(StringDecoder.decode(byteArrayOf(), 118)) {
        override suspend fun loadText(): CharSequence {
            return Settings2.startupInfo()
        }
    }

    class ThreadItem : TextItem(StringDecoder.decode(byteArrayOf(), 74)) {
        override suspend fun loadText(): CharSequence {
            // Prefixes the thread summary with a decoded label.
            return TextDecoder.decode(byteArrayOf(), 103) + Settings2.threadInfo()
        }
    }

    class DeviceItem : TextItem(StringDecoder.decode(byteArrayOf(), 153)) {
        override suspend fun loadText(): CharSequence {
            // Device info comes first, with system info appended inside parentheses.
            return Settings2.deviceInfo() + TextDecoder.decode(byteArrayOf(), 165) + Settings2.systemInfo() + ")"
        }
    }

    /**
     * Storage and memory rows pass their Settings2 summaries through unchanged.
     */
    class StorageItem : TextItem(StringDecoder.decode(byteArrayOf(), 29)) {
        override suspend fun loadText(): CharSequence {
            return Settings2.storageInfo()
        }
    }

    class MemoryItem : TextItem(StringDecoder.decode(byteArrayOf(), 141)) {
        override suspend fun loadText(): CharSequence {
            return Settings2.memoryInfo()
        }
    }

    /**
     * Three cases: no current config gives one fallback text, a config with no entries gives
     * another, and otherwise the entry count is shown, so 3 entries give the prefix followed by
     * "3]".
     */
    class CacheItem : TextItem(TextDecoder.decode(byteArrayOf(), 136)) {
        override suspend fun loadText(): CharSequence {
            val adConfig = AdConfigHolder.getInstance().currentConfig()
            return if (adConfig == null) {
                TextDecoder.decode(byteArrayOf(), 37)
            } else if (adConfig.entries.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), 193)
            } else {
                StringDecoder.decode(byteArrayOf(), 116) + adConfig.entries.size + "]"
            }
        }
    }

    class ConfigItem : TextItem(StringDecoder.decode(byteArrayOf(), 167)) {
        override suspend fun loadText(): CharSequence {
            // Every fragment below is built with safe calls even when config is null; only the
            // final branch decides whether they are used, so the counter reads still block when
            // config is missing.
            val config = RemoteConfig.config
            val banner = config?.bannerConfig()
            // Null when the banner or its primary list is missing, in which case the joined text
            // later shows "null".
            val header = banner?.primaryEntries()?.joinToString { value -> value.toString() }

            val secondBanner = config?.bannerConfig()
            val detail = if (secondBanner != null) {
                val jump = secondBanner.secondaryEntries()?.joinToString { value -> value.toString() }
                // blockingGet waits on the calling thread until the counter store returns the
                // shown count, which is printed next to entryLimit.
                val shownCount = CounterStore.rxCache().getInt(CounterKeys.secondaryCountKey()).blockingGet()
                val entryLimit = secondBanner.entryLimit()
                TextDecoder.decode(byteArrayOf(), 93) + secondBanner.mode() +
                    TextDecoder.decode(byteArrayOf(), 125) + jump +
                    TextDecoder.decode(byteArrayOf(), 235) + shownCount + "(" + entryLimit +
                    StringDecoder.decode(byteArrayOf(), 190)
            } else {
                null
            }

            // A missing item makes its ?.type null, which prints as "null" in its slot of the
            // string.
            val typeConfig = config?.typeConfig()
            val types = if (typeConfig != null) {
                TextDecoder.decode(byteArrayOf(), 16) + typeConfig.primaryItem()?.type +
                    StringDecoder.decode(byteArrayOf(), 17) + typeConfig.secondaryItem()?.type +
                    TextDecoder.decode(byteArrayOf(), 134) + typeConfig.tertiaryItem()?.type +
                    TextDecoder.decode(byteArrayOf(), 89) + typeConfig.fallbackItem()?.type
            } else {
                null
            }

            val extraConfig = config?.extraConfig()
            val extra = if (extraConfig != null) {
                StringDecoder.decode(byteArrayOf(), 142) + extraConfig.summary()
            } else {
                null
            }

            // A missing config, settings or slot list all count as 0 slots.
            val slotCount = config?.adSettings()?.slots()?.size ?: 0
            val slotCountText = StringDecoder.decode(byteArrayOf(), 113) + slotCount

            // -1 marks an interval that is not configured; formatCacheInfo shows a placeholder for
            // it instead of a number.
            val firstLimitText = formatCacheInfo(banner?.firstInterval() ?: -1L, StringDecoder.decode(byteArrayOf(), 13))
            val secondLimitText = formatCacheInfo(banner?.secondInterval() ?: -1L, StringDecoder.decode(byteArrayOf(), 135))
            val thirdLimitText = formatCacheInfo(banner?.thirdInterval() ?: -1L, StringDecoder.decode(byteArrayOf(), 221))

            // Defaults to 50 when the config or banner is absent; the placement count is printed
            // with this limit in parentheses.
            val placementLimit = config?.bannerConfig()?.placementLimit() ?: 50
            val store = CounterStore.rxCache()
            val placementCount = store.getInt(CounterKeys.placementCountKey()).blockingGet()
            val placementText = StringDecoder.decode(byteArrayOf(), 204) + placementCount + "(" + placementLimit + ")"

            // Style row uses the same default of 50 and combines scene, extra entries, count,
            // style name, position and lifetime into one string.
            val styleLimit = config?.bannerConfig()?.styleLimit() ?: 50
            val styleStore = CounterStore.rxCache()
            val styleKey = CounterKeys.styleCountKey()
            val styleCount = styleStore.getInt(styleKey).blockingGet()
            val sceneName = config?.bannerConfig()?.sceneName()
            val styleName = config?.bannerConfig()?.styleName()
            val lifetime = config?.bannerConfig()?.lifetime()
            val position = config?.bannerConfig()?.position()
            val extraEntries = config?.bannerConfig()?.extraEntries()?.joinToString { value -> value.toString() }
            val styleText = TextDecoder.decode(byteArrayOf(), 178) + sceneName +
                TextDecoder.decode(byteArrayOf(), 34) + extraEntries +
                StringDecoder.decode(byteArrayOf(), 121) + styleCount + "(" + styleLimit +
                TextDecoder.decode(byteArrayOf(), 13) + styleName +
                TextDecoder.decode(byteArrayOf(), 1) + position +
                TextDecoder.decode(byteArrayOf(), 161) + lifetime

            // A null config and a config that is not loaded each return fixed texts; only a loaded
            // config shows the full composed summary.
            return if (config == null) {
                TextDecoder.decode(byteArrayOf(), 139)
            } else if (!config.isLoaded()) {
                StringDecoder.decode(byteArrayOf(), 36)
            } else {
                StringDecoder.decode(byteArrayOf(), 223) + firstLimitText +
                    StringDecoder.decode(byteArrayOf(), 38) + secondLimitText +
                    StringDecoder.decode(byteArrayOf(), 125) + thirdLimitText +
                    TextDecoder.decode(byteArrayOf(), 169) + header +
                    TextDecoder.decode(byteArrayOf(), 31) + detail +
                    TextDecoder.decode(byteArrayOf(), 177) + slotCountText +
                    TextDecoder.decode(byteArrayOf(), 167) + types +
                    TextDecoder.decode(byteArrayOf(), 145) + extra +
                    TextDecoder.decode(byteArrayOf(), 14) + placementText +
                    StringDecoder.decode(byteArrayOf(), 191) + styleText +
                    StringDecoder.decode(byteArrayOf(), 111)
            }
        }

        /**
         * Unlike the other clickable rows this does not call super before opening
         * ConfigDetailFragment.
         */
        override fun onItemClick(context: Context?, position: Int) {
            if (context == null) return
            val activity = findActivity(context) ?: return
            ConfigDetailFragment.newInstance()
                .observeData(activity.supportFragmentManager, TextDecoder.decode(byteArrayOf(), 187))
                .subscribeBy(onNext = { })
        }

        /**
         * 格式化间隔限制：限制值（-1 表示未配置），以及距上次展示是否仍在该间隔内。
         */
        private fun formatCacheInfo(limitSec: Long, label: String): String {
            // Reads the last show time, maps it to a line of text and blocks until that line is
            // ready.
            return Settings2.lastShowTime().map { lastShown ->
                var status = StringDecoder.decode(byteArrayOf(), 237)
                // Only a positive limit is checked; 0 and -1 keep the default status.
                if (limitSec > 0L) {
                    val now = System.currentTimeMillis()
                    // Elapsed seconds are compared with the limit, and abs keeps a last-show time
                    // in the future from going negative: with a limit of 60 and a last show 30,000
                    // ms ago, 30 < 60 selects the within-interval status.
                    if (abs(now - lastShown) / 1000L < limitSec) {
                        status = TextDecoder.decode(byteArrayOf(), 167)
                    }
                }
                // Only -1 shows the placeholder; 0 and any other value are printed as numbers.
                val value = if (limitSec != -1L) limitSec.toString() else StringDecoder.decode(byteArrayOf(), 130)
                label + TextDecoder.decode(byteArrayOf(), 151) + value + StringDecoder.decode(byteArrayOf(), 111) + status
            }.blockingGet()
        }
    }

    class FeatureItem : TextItem(StringDecoder.decode(byteArrayOf(), 170)) {
        override suspend fun loadText(): CharSequence {
            val config = RemoteConfig.config
            val list = config?.featureList()
            // A null or empty feature list gives the same fallback text; otherwise only the count
            // is shown in brackets.
            if (list == null || list.isEmpty()) {
                return TextDecoder.decode(byteArrayOf(), 126)
            }
            return TextDecoder.decode(byteArrayOf(), 36) + list.size + "]"
        }
    }

    class LogItem : TextItem(StringDecoder.decode(byteArrayOf(), 120)) {
        override suspend fun loadText(): CharSequence {
            // The enabled flag picks one of two texts, and the verbose flag is written as 1 or 0
            // inside brackets.
            val builder = StringBuilder()
                .append(if (Settings2.isLoggingEnabled()) StringDecoder.decode(byteArrayOf(), 167) else TextDecoder.decode(byteArrayOf(), 184))
                .append('[').append(if (Settings2.isVerbose()) 1 else 0)
                .append(TextDecoder.decode(byteArrayOf(), 239))
            val config = RemoteConfig.config
            // Typed Any because the fallback is the Int -1 while logLevel has its own type; with
            // no banner config the row ends "-1]".
            val level: Any = config?.bannerConfig()?.logLevel() ?: -1
            return builder.append(level).append(']').toString()
        }

        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
            if (context == null) return
            val activity = findActivity(context) ?: return
            LogDetailFragment.newInstance()
                .observeData(activity.supportFragmentManager, TextDecoder.decode(byteArrayOf(), 216))
                .subscribeBy(onNext = { })
        }
    }

    class NetworkItem : TextItem(TextDecoder.decode(byteArrayOf(), 230)) {
        override suspend fun loadText(): CharSequence {
            val monitor = NetworkMonitor
            // Comparing with true makes a null LiveData value count as disconnected.
            return "[" + (monitor.connected().value == true) +
                StringDecoder.decode(byteArrayOf(), 49) + monitor.status() +
                StringDecoder.decode(byteArrayOf(), 112) + Settings2.networkType() + "]"
        }

        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
            if (context == null) return
            val activity = findActivity(context) ?: return
            val router = Router.getInstance()
            // The route result is cast to BaseListFragment; a null or non-list result ends the
            // click silently.
            val target = router.build(TextDecoder.decode(byteArrayOf(), 36)).navigation()
            val dialog = target as? BaseListFragment ?: return
            val observable = dialog.observeData(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 131))
            observable?.subscribeBy(onNext = { })
        }
    }

    class BindingItem : TextItem(StringDecoder.decode(byteArrayOf(), 51)) {
        override suspend fun loadText(): CharSequence {
            // The as cast keeps a null lookup as null, but a registered object of another type
            // throws ClassCastException.
            val state = ServiceRegistry.find(TextDecoder.decode(byteArrayOf(), 7)) as BindingState?
            val code = state?.state()
            // Codes -1 to 2 each map to their own text; a null state, as when nothing is
            // registered, falls through to else like any other code.
            return (when (code) {
                -1 -> TextDecoder.decode(byteArrayOf(), 195)
                0 -> StringDecoder.decode(byteArrayOf(), 111)
                1 -> StringDecoder.decode(byteArrayOf(), 10)
                2 -> TextDecoder.decode(byteArrayOf(), 140)
                else -> TextDecoder.decode(byteArrayOf(), 202)
            }).toString()
        }

        /**
         * These overrides only delegate to super and add no behaviour.
         */
        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
        }
    }

    class LayoutItem : TextItem(TextDecoder.decode(byteArrayOf(), 14)) {
        override suspend fun loadText(): CharSequence {
            // Layout summary wrapped between a decoded prefix and "]".
            return StringDecoder.decode(byteArrayOf(), 4) + LayoutStats.summary() + "]"
        }

        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
        }
    }

    class AccountItem : TextItem(TextDecoder.decode(byteArrayOf(), 238)) {
        override suspend fun loadText(): CharSequence {
            // Account status wrapped between a decoded prefix and "]".
            return TextDecoder.decode(byteArrayOf(), 42) + AccountManager.getInstance().status() + "]"
        }

        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
        }
    }

    class DateItem : TextItem(TextDecoder.decode(byteArrayOf(), 181)) {
        override suspend fun loadText(): CharSequence {
            // Any failure, whether reading the time or formatting it, leaves the date empty;
            // SimpleDateFormat uses the default locale.
            val date = try {
                val time = Settings2.lastShowTime().blockingGet()
                val pattern = StringDecoder.decode(byteArrayOf(), 150)
                val format = SimpleDateFormat(pattern)
                format.format(Date(time))
            } catch (_: Exception) {
                ""
            }
            // The launch description comes first, with the formatted date in parentheses.
            return LaunchInfo.describe() + TextDecoder.decode(byteArrayOf(), 240) + date + ")"
        }
    }

    class FlagItem : TextItem(TextDecoder.decode(byteArrayOf(), 200)) {
        override suspend fun loadText(): CharSequence {
            // Reports whether the SDK is initialized, then the client label, which prints "null"
            // when absent.
            val state = if (SdkInfo.isInitialized()) {
                StringDecoder.decode(byteArrayOf(), 6)
            } else {
                TextDecoder.decode(byteArrayOf(), 58)
            }
            val label = RemoteConfig.config?.clientInfo()?.label()
            // A fresh RuntimeFlags is built on every load and added to the text through its
            // toString.
            val flags = RuntimeFlags()
            return state + TextDecoder.decode(byteArrayOf(), 239) + label +
                TextDecoder.decode(byteArrayOf(), 223) + flags +
                TextDecoder.decode(byteArrayOf(), 201)
        }
    }

    class LinkedQueueItem : TextItem(TextDecoder.decode(byteArrayOf(), 201)) {
        /**
         * Decoded once per row instance and combined with each slot id to form that slot's counter
         * key.
         */
        private val keyPrefix = TextDecoder.decode(byteArrayOf(), 209)

        private fun lastShownTime(slot: AdSlot): Single<Long> {
            // Returns 0 when nothing is stored for the key.
            return CounterStore.rxCache().getLong(CounterStore.buildKey(keyPrefix, slot.id()), 0L)
        }

        override suspend fun loadText(): CharSequence {
            val config = RemoteConfig.config
            var text: String? = null
            // No config or no ad settings gives one fixed text, and disabled settings give
            // another, before any slot is read.
            val adSettings = config?.adSettings() ?: return StringDecoder.decode(byteArrayOf(), 113)
            if (!adSettings.isEnabled()) {
                return StringDecoder.decode(byteArrayOf(), 84)
            }
            val slots = adSettings.slots()
            if (slots != null) {
                text = slots.map { slot ->
                    val id = slot.id()
                    val type = slot.type()
                    // Two known type codes are replaced with display names; any other type is
                    // shown as stored.
                    val typeName = if (type == StringDecoder.decode(byteArrayOf(), 142)) {
                        TextDecoder.decode(byteArrayOf(), 4)
                    } else if (type == StringDecoder.decode(byteArrayOf(), 89)) {
                        StringDecoder.decode(byteArrayOf(), 122)
                    } else {
                        slot.type()
                    }
                    // One blocking read per slot, run one after another.
                    val lastShown = lastShownTime(slot).blockingGet()
                    // Stored values above 1000 count as shown, so the default 0 reads as not
                    // shown; each entry looks like id:type:state and entries are joined with ", ".
                    id + ":" + typeName + ":" + (if (lastShown > 1000L) {
                        TextDecoder.decode(byteArrayOf(), 33)
                    } else {
                        TextDecoder.decode(byteArrayOf(), 206)
                    })
                }.joinToString { value -> value }
            }
            // When slots is null, text stays null and the row shows "[null]".
            return "[" + text + "]"
        }
    }

    class VersionNameItem : TextItem(TextDecoder.decode(byteArrayOf(), 16)) {
        override suspend fun loadText(): CharSequence {
            // Shows the SDK version property directly.
            return SdkInfo.sdkVersion
        }
    }

    class CoroutineItem : TextItem(TextDecoder.decode(byteArrayOf(), 90)) {
        override suspend fun loadText(): CharSequence {
            // A null record is shown as "[null]" rather than failing the row.
            val record = StateRepository.loadState()
            return "[" + record?.summary() + "]"
        }

        /**
         * After the null-context and activity checks, opens StatusDetailFragment and ignores
         * whatever it emits.
         */
        override fun onItemClick(context: Context?, position: Int) {
            super.onItemClick(context, position)
            if (context == null) return
            val activity = findActivity(context) ?: return
            StatusDetailFragment.newInstance()
                .observeData(activity.supportFragmentManager, TextDecoder.decode(byteArrayOf(), 239))
                .subscribeBy(onNext = { })
        }
    }
}
