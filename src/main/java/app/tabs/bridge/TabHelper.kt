/*
 * Maps tab types to the tabs, custom views and fragments of a TabLayout-based screen. Lookups by
 * integer type go through indexOfType, whose list position findTab uses directly as the tab index,
 * so the item list must be in the same order as the TabLayout's tabs. Fragments for configuration
 * entries come from createFragment, which picks a source by string type. loadFragments fills each
 * selectable item's fragment synchronously, and filterValid then keeps only items that are
 * selectable and have a fragment.
 */
package app.tabs.bridge

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads.config.TabConfig
import app.cache.flags.SdkManager
import app.config.remote.RemoteConfig
import app.fragment.loader.LifecycleFragmentSource
import app.fragment.loader.RxFragmentSource
import app.log.AppLog2
import app.startup.init.ViewCacheActivity
import app.ui.callback.PageListener
import app.ui.core.TabItem
import app.util.crypto.decrypt2
import com.google.android.material.tabs.TabLayout
import com.xfm.og.StringDecoder
import io.reactivex.rxjava3.core.Observable

object TabHelper {

    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), 250)


    /**
     * Returns the position of the first item with a matching type, or -1 when none matches; with
     * duplicate types only the first counts.
     */
    private fun indexOfType(types: List<TabItem>, type: Int): Int {
        types.forEachIndexed { index, tabItem ->
            if (tabItem.type == type) {
                return index
            }
        }
        return -1
    }

    private fun findByType(types: List<TabItem>, type: Int): TabItem? {
        return types.firstOrNull { it.type == type }
    }

    /**
     * Resolves the tab through findTab, and logs and returns when the type is absent; the count
     * reaches the tab only if its custom view implements PageListener, otherwise nothing changes.
     */
    fun setTabBadge(tabs: TabLayout, items: List<TabItem>, type: Int, count: Int) {
        val target = findTab(tabs, items, type)
        if (target == null) {
            AppLog2.logInfoLegacy(
                StringDecoder.decode(byteArrayOf(), 188),
                StringDecoder.decode(byteArrayOf(), 236) + type
            )
            return
        }
        val badgeView = target.customView
        if (badgeView is PageListener) {
            badgeView.onPositionChanged(count)
        }
    }

    /**
     * Uses the same lookup as setTabBadge but passes the flag to onVisibilityChanged; a tab whose
     * custom view is not a PageListener is left as it is.
     */
    fun setTabEnabled(tabs: TabLayout, items: List<TabItem>, type: Int, enabled: Boolean) {
        val target = findTab(tabs, items, type)
        if (target == null) {
            AppLog2.logInfoLegacy(
                decrypt2(byteArrayOf(), 96),
                decrypt2(byteArrayOf(), 1) + type
            )
            return
        }
        val view = target.customView
        if (view is PageListener) {
            view.onVisibilityChanged(enabled)
        }
    }

    fun findItemInList(items: List<TabConfig.TabItem?>, type: String): TabConfig.TabItem? {
        // The requested type is non-null, so null entries never match; the result is the first
        // match or null.
        return items.firstOrNull { it?.type == type }
    }

    /**
     * The type and flag travel as extras on a LocalBroadcastManager broadcast, so only receivers
     * registered with the same local manager in this process get it.
     */
    fun sendSelectionBroadcast(context: Context, type: Int, selected: Boolean) {
        AppLog2.logInfoLegacy(
            decrypt2(byteArrayOf(), 168),
            decrypt2(byteArrayOf(), 80) + type + StringDecoder.decode(
                byteArrayOf(), 183) + selected
        )
        val intent = Intent(decrypt2(byteArrayOf(), 93))
        intent.putExtra(decrypt2(byteArrayOf(), 157), type)
        intent.putExtra(StringDecoder.decode(byteArrayOf(), 114), selected)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Same pattern as sendSelectionBroadcast, carrying an integer count instead of a flag.
     */
    fun sendPositionBroadcast(ctx: Context, tabType: Int, count: Int) {
        AppLog2.logInfoLegacy(
            StringDecoder.decode(byteArrayOf(), 72),
            decrypt2(byteArrayOf(), 21) + tabType + StringDecoder.decode(
                byteArrayOf(), 23) + count
        )
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 62))
        intent.putExtra(StringDecoder.decode(byteArrayOf(), 13), tabType)
        intent.putExtra(decrypt2(byteArrayOf(), 9), count)
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent)
    }

    /**
     * For the first type, an error is returned when SdkManager.isActivityReady is true, and the
     * lifecycle source is used otherwise. The second type needs the activity to be a
     * ViewCacheActivity. Every refused or unknown type yields an Observable that errors with
     * IllegalStateException rather than throwing, so callers see the failure only on subscribe.
     */
    fun createFragment(activity: FragmentActivity, item: TabConfig.TabItem, isPrimary: Boolean = true): Observable<Fragment> {
        val type = item.type
        return when {
            type == decrypt2(byteArrayOf(), 12) -> {
                if (SdkManager.isActivityReady) {
                    Observable.error(IllegalStateException(decrypt2(byteArrayOf(), 182)))
                } else {
                    LifecycleFragmentSource(item, activity, isPrimary, false).observeFragments()
                }
            }

            type == StringDecoder.decode(byteArrayOf(), 144) -> {
                if (activity is ViewCacheActivity) {
                    RxFragmentSource(activity, item).observeFragments()
                } else {
                    Observable.error(IllegalStateException(decrypt2(byteArrayOf(), 146)))
                }
            }

            else -> {
                Observable.error(IllegalStateException(decrypt2(byteArrayOf(), 121)))
            }
        }
    }

    /**
     * Example: items with types [3, 7, 9] and type 7 give index 1, so tabs.getTabAt(1) is
     * returned; type 5 logs and returns null.
     */
    fun findTab(tabs: TabLayout, items: List<TabItem>, type: Int): TabLayout.Tab? {
        val idx = indexOfType(items, type)
        if (idx < 0) {
            AppLog2.logInfoLegacy(
                decrypt2(byteArrayOf(), 251),
                decrypt2(byteArrayOf(), 112) + type
            )
            return null
        }
        return tabs.getTabAt(idx)
    }

    // The four channel tab configs in order; a missing config leaves a null entry.
    fun getItems(): MutableList<TabConfig.TabItem?> {
        return mutableListOf(
            RemoteConfig.config?.channelCfg?.tab1,
            RemoteConfig.config?.channelCfg?.tab2,
            RemoteConfig.config?.channelCfg?.tab3,
            RemoteConfig.config?.channelCfg?.tab4
        )
    }

    /**
     * Runs on the calling thread, and blockingFirst waits for the first emitted fragment, so this
     * call can block until a source emits.
     */
    fun loadFragments(items: List<TabItem>) {
        AppLog2.logInfoLegacy(
            StringDecoder.decode(byteArrayOf(), 86),
            StringDecoder.decode(byteArrayOf(), 13)
        )
        // Items that are not selectable are only logged; items that already hold a fragment are
        // left untouched.
        items.forEach {
            if (!it.isSelectable) {
                AppLog2.logInfoLegacy(
                    StringDecoder.decode(byteArrayOf(), 5),
                    StringDecoder.decode(byteArrayOf(), 39) + it.title + decrypt2(
                        byteArrayOf(), 4
                    )
                )
            } else if (it.fragment == null) {
                // A failed load still stores null as the tab's fragment.
                var fragment: Fragment? = null
                try {
                    // observeFragment is consulted only when createFragment returns null. An empty
                    // observable makes blockingFirst throw NoSuchElementException, which the catch
                    // below absorbs.
                    fragment = it.createFragment() ?: it.observeFragment()?.blockingFirst()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                it.fragment = fragment
            }
        }
        AppLog2.logInfoLegacy(
            decrypt2(byteArrayOf(), 213),
            StringDecoder.decode(byteArrayOf(), 52)
        )
    }

    /**
     * Reads the remote config on each call; returns null when the config or its channel config is
     * missing, or no entry matches.
     */
    fun findItemByType(type: String): TabConfig.TabItem? {
        return findItemInList(getItems(), type)
    }

    /**
     * Works on a copy, leaving the caller's list unchanged. Example: A (selectable, fragment set),
     * B (not selectable) and C (selectable, no fragment) give [A].
     */
    fun filterValid(list: List<TabItem>): List<TabItem> {
        val items = list.toMutableList()
        items.removeAll { !it.isSelectable || it.fragment == null }
        return items
    }
}
