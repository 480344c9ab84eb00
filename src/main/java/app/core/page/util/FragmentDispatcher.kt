package app.core.page.util

import app.log.AppLog2

/** Makes each tab service a new page (each tabbed home shows pages of its own), and keeps the services whose page could be made. */
object FragmentDispatcher {

    fun dispatchFragments(handlers: List<BaseRouteService>) {
        for (handler in handlers) {
            try {
                handler.newFragment()
            } catch (e: RuntimeException) {
                AppLog2.logThrowable(e, "tab " + handler.type + " has no page")
            }
        }
    }

    fun filterAttached(handlers: List<BaseRouteService>): List<BaseRouteService> =
        handlers.filter { it.cachedFragment() != null }
}
