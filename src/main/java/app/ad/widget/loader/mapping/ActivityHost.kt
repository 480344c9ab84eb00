/*
 * Adapts an Activity to AdHost: ads go into the activity's content view, and a token recorded by
 * attachTo decides which caller counts as attached.
 */
package app.ad.widget.loader.mapping

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ad.widget.loader.session.AdHost

class ActivityHost(private val activity: Activity) : AdHost {

    override fun getActivity(): Activity = activity

    private var token: Any? = null

    override fun getParent(): ViewGroup? {
        val content = activity.findViewById<View>(android.R.id.content)
        return content as? ViewGroup
    }

    override fun attachTo(any: Any) {
        token = any
    }

    /**
     * True only for an object equal to the last attachTo argument, and false before any attach.
     */
    override fun isAttachable(any: Any): Boolean {
        return token == any
    }

    override fun close() {
    }

}
