/*
 * Adapts a plain ViewGroup to AdHost without an Activity, and tracks the attached token the same
 * way ActivityHost does.
 */
package app.ad.widget.loader.mapping

import android.app.Activity
import android.view.ViewGroup
import app.ad.widget.loader.session.AdHost
import app.util.crypto.decrypt2

class ResultHolder(private val group: ViewGroup) : AdHost {

    override fun getParent(): ViewGroup {
        return group
    }

    /**
     * Always null, because this host holds only a ViewGroup.
     */
    override fun getActivity(): Activity? = null
    private var token: Any? = null

    override fun attachTo(any: Any) {
        token = any
    }

    /**
     * True only after attachTo received an equal object.
     */
    override fun isAttachable(any: Any): Boolean {
        return token == any
    }

    override fun close() {
    }

    companion object {
        @JvmField
        val DEFAULT_KEY = decrypt2(byteArrayOf(), 218)
    }
}
