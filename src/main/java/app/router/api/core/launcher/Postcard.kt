package app.router.api.core.launcher

import android.app.Activity
import android.content.Context
import android.os.Bundle

/** One navigation through the router: the route key, the extras it carries and the intent flags. */
class Postcard(val path: String) {
    val extras: Bundle = Bundle()
    var flags: Int = 0
        private set

    fun withString(key: String, value: String?): Postcard = apply { extras.putString(key, value) }

    fun with(bundle: Bundle?): Postcard = apply { if (bundle != null) extras.putAll(bundle) }

    fun addFlags(flag: Int): Postcard = apply { flags = flags or flag }

    /** Opens the activity of the route, or returns the fragment or service that it names; null when no route matches. */
    @JvmOverloads
    fun navigation(context: Context? = null): Any? = RouteBuilder.getInstance().navigate(this, context, -1)

    /** Opens the activity of the route for a result. */
    fun navigation(activity: Activity, requestCode: Int) {
        RouteBuilder.getInstance().navigate(this, activity, requestCode)
    }
}
