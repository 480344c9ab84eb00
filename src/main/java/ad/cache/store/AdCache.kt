/*
 * Keeps a per-key cache of native ad sessions and decides which ad requests still need to be made,
 * using the loaded config's tag, include and exclude lists. buildRequests and createRequest look
 * descriptors up in the config's rule set and skip any descriptor whose totalCount is above zero.
 * That count is one if the bridge reports a ready ad, plus the number of cached non-banner
 * sessions. Counting first closes and removes cached sessions that are no longer ready, so these
 * queries also change the cache. resolveSession prefers a ready ad from the bridge and otherwise
 * may fall back to the cached session with the highest displayMode, and getInstance shares one
 * lazily created instance.
 */
package ad.cache.store

import ad.base.controller.AdManager as AdCallbackBridge
import app.ad.widget.loader.Settings2.AdConfigHolder
import app.ads.loader.Ad
import app.ads.view.NativeAdSession
import app.logging.core2.Logger2
import app.rules.filter.entries.Descriptor
import app.rules.filter.entries.RuleSet
import app.rules.filter.entries.ScreenState
import app.settings.store.StringStore
import app.sync.queue.ViewTreeHelper
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder
import kotlin.jvm.JvmStatic

class AdCache {

    /**
     * Keyed by a descriptor's last value; each list holds sessions in the order addSession
     * received them.
     */
    private val cache = mutableMapOf<String, MutableList<NativeAdSession>>()

    /**
     * Returns null when the config is not loaded, has no rules, or no descriptor matched any list,
     * but returns an empty list when every match is already cached.
     */
    fun buildRequests(): List<Ad>? {
        val config = AdConfigHolder.config
        if (!config.isLoaded) {
            Logger2.log(StringStore.instance, decrypt2(byteArrayOf(), 124), StringDecoder.decode(byteArrayOf(), 241))
            return null
        }
        val rules = config.rules ?: run {
            Logger2.log(StringStore.instance, StringDecoder.decode(byteArrayOf(), 39), decrypt2(byteArrayOf(), 219))
            return null
        }
        // A set, so a descriptor found through more than one list still yields a single request.
        val unique = mutableSetOf<Descriptor>()
        collectDescriptors(rules, 0)?.let { unique.addAll(it) }
        collectDescriptors(rules, 1)?.let { unique.addAll(it) }
        collectDescriptors(rules, 2)?.let { unique.addAll(it) }
        if (unique.isEmpty()) return null
        // Each isCached call runs closeReadyAds, so building requests also evicts stale sessions
        // for every matched key.
        return unique.mapNotNull { descriptor ->
            if (isCached(descriptor)) null else AdRequest(ScreenState(descriptor.first), descriptor)
        }
    }
    /**
     * For example, no bridge-ready ad and two cached sessions that are both banner placements
     * gives 0 + 0, so this is false.
     */
    fun isCached(descriptor: Descriptor): Boolean = totalCount(descriptor) > 0

    private fun isEligible(descriptor: Descriptor): Boolean {
        val config = AdConfigHolder.config
        if (!config.isLoaded) {
            Logger2.log(StringStore.instance, decrypt2(byteArrayOf(), 50), StringDecoder.decode(byteArrayOf(), 26) + descriptor.last)
            return false
        }
        if (isCached(descriptor)) {
            Logger2.log(StringStore.instance, StringDecoder.decode(byteArrayOf(), 110), decrypt2(byteArrayOf(), 210) + descriptor.last)
            return false
        }
        // Matching any one of the three lists is enough, and the cache check above runs first.
        return descriptor.first in config.getTags()
                || descriptor.type in config.getIncludes()
                || descriptor.last in config.getExcludes()
    }

    /**
     * The kind picks the key list and is also passed to findEntry; any value other than 1 or 2
     * uses the tags. Keys with no entry are dropped, and an empty key list gives null rather than
     * an empty list.
     */
    private fun collectDescriptors(ruleSet: RuleSet, kind: Int): List<Descriptor>? {
        val config = AdConfigHolder.config
        val keys = when (kind) {
            1 -> config.getIncludes()
            2 -> config.getExcludes()
            else -> config.getTags()
        }
        if (keys.isEmpty()) return null
        return keys.mapNotNull { ruleSet.findEntry(it, kind) }
    }


    private fun readyCount(descriptor: Descriptor): Int {
        val bridge = AdCallbackBridge.getInstance()
        val first = descriptor.first
        // Adds at most one, however many ads the bridge may hold.
        return if (bridge.isADReady(first)) 1 else 0
    }

    private fun countAvailable(descriptor: Descriptor): Int {
        // Runs before counting so that sessions which are no longer ready are not counted.
        closeReadyAds(descriptor.last)

        val last = descriptor.last
        return getAvailable(last)?.size ?: 0
    }

    private fun closeReadyAds(key: String) {
        val sessions = cache[key] ?: return
        if (sessions.isEmpty()) return

        val iterator = sessions.iterator()
        while (iterator.hasNext()) {
            val session = iterator.next()
            if (!session.isAdReady()) {
                Logger2.log(
                    StringStore.instance,
                    StringDecoder.decode(byteArrayOf(), 215),
                    StringDecoder.decode(byteArrayOf(), 246) + key + StringDecoder.decode(byteArrayOf(), 33) + session.displayMode
                )
                session.close()
                // Removing through the iterator lets the list shrink while it is being walked.
                iterator.remove()
            }
        }
    }

    fun getAvailable(key: String): List<NativeAdSession>? {
        // Banner placements stay in the cache but are never returned here, counted or picked.
        return cache[key]?.filter { !it.isBannerPlacement() }
    }

    fun addSession(key: String, session: NativeAdSession) {
        Logger2.log(
            StringStore.instance,
            StringDecoder.decode(byteArrayOf(), 49),
            StringDecoder.decode(byteArrayOf(), 28) + key
        )
        // Nothing checks for duplicates, so adding the same session twice stores it twice.
        cache.getOrPut(key) { mutableListOf() }.add(session)
    }

    fun removeSession(key: String, session: NativeAdSession) {
        val sessions = cache[key] ?: return
        if (sessions.isEmpty()) return
        // Removes only the first equal element and does not close the session.
        sessions.remove(session)
    }

    private fun pickBest(key: String): NativeAdSession? {
        val sessions = getAvailable(key) ?: return null
        // Ties go to the earliest session in the list, and an empty list gives null.
        return sessions.maxByOrNull { it.displayMode }
    }

    fun resolveSession(descriptor: Descriptor): NativeAdSession? {
        var result: NativeAdSession? = null

        val info = AdCallbackBridge.getInstance().getReadyParam(descriptor.first)
        // Width, height and key are only used for logging.
        val width = info?.width
        val height = info?.height
        val bridgeKey = info?.key

        Logger2.log(
            StringStore.instance,
            decrypt2(byteArrayOf(), 173),
            decrypt2(byteArrayOf(), 55) + width + StringDecoder.decode(byteArrayOf(), 143) + bridgeKey + StringDecoder.decode(byteArrayOf(), 158) + height
        )
        if (info != null) {
            result = NativeAdSession(descriptor, info)
        }

        // The cached fallback is used only when the bridge has nothing and the type passes
        // isExcluded; otherwise the result stays null.
        if (result == null && ViewTreeHelper.isExcluded(descriptor.type)) {
            result = pickBest(descriptor.last)
        }

        Logger2.log(
            StringStore.instance,
            decrypt2(byteArrayOf(), 239),
            StringDecoder.decode(byteArrayOf(), 62) + result?.placement?.width +
                decrypt2(byteArrayOf(), 60) + result?.placement?.key +
                StringDecoder.decode(byteArrayOf(), 188) + result?.placement?.height
        )
        return result
    }

    fun totalCount(descriptor: Descriptor): Int {
        val ready = readyCount(descriptor)
        val cached = countAvailable(descriptor)
        Logger2.log(
            StringStore.instance,
            decrypt2(byteArrayOf(), 107),
            StringDecoder.decode(byteArrayOf(), 228) + ready + decrypt2(byteArrayOf(), 200) + cached
        )
        // For example, a bridge-ready ad and two cached non-banner sessions give 1 + 2 = 3.
        return ready + cached
    }


    fun createRequest(key: String): Ad? {
        val rules = AdConfigHolder.config.rules ?: run {
            Logger2.log(StringStore.instance, StringDecoder.decode(byteArrayOf(), 202), StringDecoder.decode(byteArrayOf(), 205))
            return null
        }

        // Looks the key up with kind 2, the same kind collectDescriptors uses for the exclude
        // list.
        val descriptor = rules.findEntry(key, 2) ?: run {
            Logger2.log(StringStore.instance, StringDecoder.decode(byteArrayOf(), 255), StringDecoder.decode(byteArrayOf(), 122) + key)
            return null
        }

        // isEligible checks again that the config is loaded and that nothing is cached, so a key
        // with an entry can still give null.
        return if (isEligible(descriptor)) {
            AdRequest(ScreenState(descriptor.first), descriptor)
        } else {
            Logger2.log(StringStore.instance, decrypt2(byteArrayOf(), 230), decrypt2(byteArrayOf(), 37) + key)
            null
        }
    }

    companion object {

        @JvmField
        val TAG: String = decrypt2(byteArrayOf(), 176)
        /**
         * Kotlin's default lazy is synchronized, so all callers get the same instance.
         */
        private val instanceHolder = lazy { AdCache() }

        @JvmStatic
        fun getInstance(): AdCache = instanceHolder.value
    }
}
