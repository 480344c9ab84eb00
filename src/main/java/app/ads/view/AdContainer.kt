/*
 * Ad host that places views inside the parent of an attached AdHost. attachHost must run first,
 * because the activity, parent, context and lifecycle owner all resolve through that host and are
 * null without it. showMessage validates its inputs, clears loading views and moves the view into
 * the parent. release clears loading views, closes the host and detaches it.
 */
package app.ads.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import ad.base.controller.ActivityHost
import oooOoooo.oOOoOoo.oooOoooo.oooO000.activity.ActivityFinder
import app.sync.queue.ViewTreeHelper
import app.ad.widget.loader.session.AdHost
import app.settings.store.StringStore
import app.logging.core2.Logger2
import app.util.crypto.text.codec.decrypt2
import com.xfm.og.StringDecoder

class AdContainer : ActivityHost {
    companion object {
        @JvmField
        val logTag = StringDecoder.decode(byteArrayOf(), 59)
    }

    var host: AdHost? = null
        private set

    /**
     * When the host has no activity, the activity is looked up from the parent view's context
     * instead.
     */
    override fun getActivity(): Activity? = this.host?.activity
            ?: getParent()?.context?.let(ActivityFinder::findActivity)

    override fun getParent(): ViewGroup? = this.host?.parent

    val context: Context?
        get() = this.host?.activity ?: this.host?.parent?.context

    private var view: View? = null

    fun attachHost(host: AdHost) {
        this.host = host
    }

    override fun showMessage(view: View?, tag: String?) {
        if (view == null) {
            // A missing view or parent is an error for the caller, not a silent no-op.
            throw Exception(decrypt2(byteArrayOf(), 148) + tag + "]")
        }
        val parent = getParent() ?: throw Exception(StringDecoder.decode(byteArrayOf(), 22) + tag + "]")

        if (tag == decrypt2(byteArrayOf(), 20)) {
            // Both -1 values mean MATCH_PARENT, and the parent's previous layout params are
            // replaced entirely for this one tag.
            parent.layoutParams = ViewGroup.LayoutParams(-1, -1)
        }

        ViewTreeHelper.removeLoadingViews(parent)
        // Detach the view from any previous parent before adding it here
        (view.parent as? ViewGroup)?.removeView(view)
        this.view = view
        parent.addView(view)
    }

    fun release() {
        StringStore.warn(StringDecoder.decode(byteArrayOf(), 251), decrypt2(byteArrayOf(), 253))
        // Loading views must be removed before the host is cleared, since getParent returns null
        // once host is null.
        getParent()?.let(ViewTreeHelper::removeLoadingViews)
        this.host?.close()
        this.host = null
    }

    fun getLifecycleOwner(): LifecycleOwner? {
        val activity = this.context
        // Without an attached host there is no context, so no lifecycle owner can be found.
        return if (activity != null) ActivityFinder.findLifecycleOwner(activity) else null
    }
}
