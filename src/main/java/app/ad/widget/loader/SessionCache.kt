/*
 * Provides one shared AdLoader that lazily creates an AdServiceImpl and forwards each call to it
 * through getOrInit(), logging several of them first. The helper methods below build a ScreenState
 * from a placement key plus optional lifecycle, binder, size, timestamp or caller-supplied setup.
 * They then route it through createSession or isSessionAvailable. createSession wraps the caller's
 * callback so each result also reaches every callback registered with Settings2.
 */
package app.ad.widget.loader

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import ads.nativeview.render.AdViewBinder
import app.ad.widget.loader.mapping.ActivityHost
import app.ad.widget.loader.mapping.ResultHolder
import app.ad.widget.loader.session.AdContainer
import app.ad.widget.loader.session.AdHost
import app.ad.widget.loader.type.OverlayBase
import app.ad.widget.loader.type.TaggedValue
import app.livedata.Callback2
import app.livedata.Status
import app.logging.core2.Logger2
import app.rules.filter.entries.ScreenState
import app.settings.store.StringStore
import app.util.crypto.decrypt2
import app.util.lazy.LazyValue
import com.xfm.og.StringDecoder

class SessionCache private constructor() : LazyValue<AdLoader>(), AdLoader {

    companion object {

        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), 211)
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to instance() still
         * share a single SessionCache.
         */
        private val instanceLazy = lazy { SessionCache() }

        @JvmStatic
        fun getInstance(): SessionCache = instance()

        fun instance(): SessionCache = instanceLazy.value
    }

    /**
     * Each call builds a fresh AdServiceImpl; how often it runs is up to LazyValue.
     */
    override fun create(): AdLoader {
        return AdServiceImpl()
    }

    override fun createSession(
        screenState: ScreenState,
        adHost: AdHost,
        callback: Callback2<TaggedValue<ScreenState>>
    ): AdContainer? {
        Logger2.log(StringStore.AdLog, StringDecoder.decode(byteArrayOf(), 125), decrypt2(byteArrayOf(), 99) + screenState)
        // Forwards the result to the caller and then to every registered listener.
        return getOrInit().createSession(screenState, adHost) { con ->
            callback.accept(con)
            Settings2.getInstance().getCallbacks().forEach { item ->
                item.accept(con)
            }
        }
    }

    override fun isSessionAvailable(screenState: ScreenState, callback: Callback2<TaggedValue<ScreenState>>): Boolean {
        Logger2.log(StringStore.AdLog, decrypt2(byteArrayOf(), 233), decrypt2(byteArrayOf(), 118) + screenState.key)
        return getOrInit().isSessionAvailable(screenState, callback)
    }

    override fun resolveAdType(placement: String): Int {
        Logger2.log(StringStore.AdLog, decrypt2(byteArrayOf(), 123), decrypt2(byteArrayOf(), 19) + placement)
        return getOrInit().resolveAdType(placement)
    }

    override fun setPlacementId(value: String) {
        getOrInit().setPlacementId(value)
    }

    override fun resume() {
        getOrInit().resume()
    }

    override fun openAdPlacement(ctx: Context, key: String): Status<OverlayBase> {
        Logger2.log(StringStore.AdLog, StringDecoder.decode(byteArrayOf(), 197), decrypt2(byteArrayOf(), 48) + key)
        return getOrInit().openAdPlacement(ctx, key)
    }

    override fun pause() {
        getOrInit().pause()
    }

    override fun supportsPlacement(placement: String): Boolean {
        return getOrInit().supportsPlacement(placement)
    }

    override fun prepare() {
        getOrInit().prepare()
    }

    override fun release() {
        getOrInit().release()
    }

    override fun destroy() {
        getOrInit().destroy()
    }

    fun loadAsync(key: String, callback: Callback2<TaggedValue<ScreenState>>): Boolean {
        Logger2.log(StringStore.AdLog, decrypt2(byteArrayOf(), 10), decrypt2(byteArrayOf(), 134) + key)
        // Only the key is set on the ScreenState, so lifecycle, binder and size keep their
        // constructor defaults. The Boolean from the delegate is returned, not a container.
        return getOrInit().isSessionAvailable(ScreenState(key), callback)
    }

    fun createEntry(
        key: String,
        host: AdHost,
        lifecycleOwner: LifecycleOwner? = null,
        viewBinder: AdViewBinder? = null,
        width: Int = 320,
        height: Int = 0,
        callback: Callback2<TaggedValue<ScreenState>>
    ): AdContainer? {
        // Width and height are assigned after construction, so the defaults of 320 and 0 override
        // whatever the constructor sets. For example, createEntry("k", host, callback = cb) yields
        // a state with width 320 and height 0.
        val state = ScreenState(key, lifecycleOwner, viewBinder)
        state.width = width
        state.height = height
        return createSession(state, host, callback)
    }

    fun loadForActivity(
        key: String,
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        callback: Callback2<TaggedValue<ScreenState>>
    ): AdContainer? {
        // ActivityHost adapts the activity into an AdHost so the shared createSession path can be
        // reused.
        return createSession(ScreenState(key, lifecycleOwner), ActivityHost(activity), callback)
    }

    fun loadIntoGroup(
        key: String,
        group: ViewGroup,
        lifecycleOwner: LifecycleOwner,
        callback: Callback2<TaggedValue<ScreenState>>
    ): AdContainer? {
        // ResultHolder adapts the ViewGroup into an AdHost in the same way.
        return createSession(ScreenState(key, lifecycleOwner), ResultHolder(group), callback)
    }

    fun loadWithInit(
        key: String,
        host: AdHost,
        lifecycleOwner: LifecycleOwner,
        initializer: Callback2<ScreenState>,
        callback: Callback2<TaggedValue<ScreenState>>
    ): AdContainer? {
        val som = ScreenState(key, lifecycleOwner)
        // The initializer runs before createSession, so any fields it sets on the state are
        // visible to the delegate and the listeners.
        initializer.accept(som)
        return createSession(som, host, callback)
    }

    fun prefetch(key: String): Boolean {
        // Passing LogConsumer means the result is only logged; no caller is notified.
        return loadAsync(key, LogConsumer)
    }

    fun loadIfNewer(key: String, timestamp: Long, callback: Callback2<TaggedValue<ScreenState>>): Boolean {
        Logger2.log(
            StringStore.AdLog,
            StringDecoder.decode(byteArrayOf(), 202),
            decrypt2(byteArrayOf(), 144) + key + StringDecoder.decode(byteArrayOf(), 1) + timestamp
        )
        // The timestamp is set on the state before the availability check, so the delegate sees it
        // on this request.
        return getOrInit().isSessionAvailable(ScreenState(key).also { it.timestamp = timestamp }, callback)
    }


    /**
     * Stateless callback that logs whatever result it receives. Being an object, one instance
     * serves every prefetch.
     */
    object LogConsumer: Callback2<TaggedValue<ScreenState>> {
        override fun accept(state: TaggedValue<ScreenState>) {
            Logger2.log(StringStore.AdLog, decrypt2(byteArrayOf(), 79), StringDecoder.decode(byteArrayOf(), 92) + state)
        }
    }

    /**
     * True only for a positive type code: a result of 0 or below gives false. The call also logs,
     * because resolveAdType logs before delegating.
     */
    fun containsKey(placement: String): Boolean = resolveAdType(placement) > 0

}
