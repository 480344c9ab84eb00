/*
 * Routes page-open requests to PageLoadActivity's launcher. Every name-based and request-based
 * entry point ends in openActivity. openActivity checks the admitted flag against SessionCache and
 * either reports NOT_ALLOWED at once or launches the activity. When it launches, it wraps the
 * caller's callback in ResultHandler. The ActionKind-only variants adapt their callback so it
 * receives just result.info, and ResultHandler turns tracking off on the context once a DISMISS
 * arrives.
 */
package app.dialog

import android.content.Context
import app.ad.widget.loader.SessionCache
import app.ad.widget.loader.type.TaggedValue
import app.rules.filter.entries.ActionKind
import app.rules.filter.entries.ScreenState
import app.livedata.Callback2
import app.foreground.tracker.ActivityCallback
import com.velmetro.PageLoadActivity
import com.xfm.og.StringDecoder

/**
 * Opens pages through [PageLoadActivity] and reports the outcome via [Callback2].
 */
object ActivityGate {

    /**
     * Always passes admitted = true, so the SessionCache check in openActivity is skipped and the
     * page is launched.
     */
    fun tryOpen(
        context: Context,
        name: String,
        onResult: Callback2<TaggedValue<ScreenState>>? = null,
    ): Boolean = openNamed(context, name, true, onResult)

    fun listenResult(
        name: String,
        onResult: Callback2<TaggedValue<ScreenState>>? = null,
    ) {
        // With a callback the cached result for name is loaded asynchronously and delivered; with
        // none it is only prefetched and nobody is notified.
        if (onResult != null) {
            SessionCache.getInstance().loadAsync(name, onResult)
        } else {
            SessionCache.getInstance().prefetch(name)
        }
    }

    fun openNamed(
        context: Context,
        name: String,
        admitted: Boolean = true,
        onResult: Callback2<TaggedValue<ScreenState>>? = null,
    ): Boolean = openActivity(context, PageLoadActivity.LoadRequest(name), admitted, onResult)

    /**
     * Launches [request] unless it is not admitted and [SessionCache] has no
     * entry for its url; in that case reports [ActionKind.NOT_ALLOWED] and
     * returns false.
     */
    fun openActivity(
        context: Context,
        request: PageLoadActivity.LoadRequest,
        admitted: Boolean = true,
        onResult: Callback2<TaggedValue<ScreenState>>? = null,
    ): Boolean {
        // Example: admitted = false with no cache entry for request.url reports NOT_ALLOWED and
        // launches nothing; admitted = true launches whether or not the entry exists.
        if (!admitted && !SessionCache.getInstance().containsKey(request.url)) {
            onResult?.accept(
                TaggedValue(
                    ScreenState(request.url),
                    ActionKind.NOT_ALLOWED,
                    StringDecoder.decode(byteArrayOf(), 107),
                ),
            )
            // The callback, if any, has already fired synchronously before this false is returned.
            return false
        }
        PageLoadActivity.launcher.startActivity(
            context,
            request,
            ResultHandler(context, onResult),
        )
        // True only means the launch was requested; the outcome reaches onResult later through
        // ResultHandler.
        return true
    }

    /** Like [openActivity], but reports only the result's kind. */
    fun openWithCallback(
        context: Context,
        request: PageLoadActivity.LoadRequest,
        admitted: Boolean = true,
        onResult: Callback2<ActionKind>? = null,
    ): Boolean = openActivity(context, request, admitted) { result: TaggedValue<ScreenState> ->
        notifyCallback(onResult, result)
    }

    /** Forwards only the result's kind. */
    private fun notifyCallback(
        delegate: Callback2<ActionKind>?,
        result: TaggedValue<ScreenState>,
    ) {
        delegate?.accept(result.info)
    }

    /** Opens [name], reporting only the result's kind. */
    fun tryOpenChecked(
        context: Context,
        name: String,
        onResult: Callback2<ActionKind>? = null,
    ): Boolean = openByNameChecked(context, name, true, onResult)

    fun openByNameChecked(
        context: Context,
        name: String,
        admitted: Boolean = true,
        onResult: Callback2<ActionKind>? = null,
    ): Boolean {
        val request = PageLoadActivity.LoadRequest(name)
        // Goes through openWithCallback so the ActionKind-only callback is adapted before
        // openActivity runs.
        return openWithCallback(context, request, admitted, onResult)
    }

    /**
     * Same key test openActivity applies to non-admitted requests, here keyed by the raw name.
     */
    fun isAllowed(name: String): Boolean = SessionCache.getInstance().containsKey(name)

    /** Passes results on and stops tracking on the context when dismissed. */
    class ResultHandler(
        private val context: Context,
        private val delegate: Callback2<TaggedValue<ScreenState>>?,
    ) : Callback2<TaggedValue<ScreenState>> {
        override fun accept(result: TaggedValue<ScreenState>) {
            // The delegate runs first, so it sees the DISMISS result before the context's tracking
            // is switched off.
            delegate?.accept(result)
            val kind = result.info
            when (kind) {
                ActionKind.DISMISS -> {
                    // Contexts that do not implement ActivityCallback are left untouched, and
                    // kinds other than DISMISS change nothing.
                    if (context is ActivityCallback) {
                        context.setTracking(false)
                    }
                }
                else -> Unit
            }
        }
    }
}
