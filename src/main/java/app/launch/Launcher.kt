package app.launch

import android.content.Context
import app.router.api.core.launcher.RouteBuilder

/** Opens the app's hidden debug page (the debug info list), reached by three taps in a corner. */
object Launcher {
    /** The route of the debug page. */
    const val DEBUG_ROUTE = "/debug/info"

    @JvmStatic
    fun openDB(context: Context) {
        RouteBuilder.getInstance().build(DEBUG_ROUTE).navigation(context)
    }
}
