package app.core.page.util

import app.log.AppLog2

/** Makes the page of each tab service, and keeps the services whose page could be made. */
object FragmentDispatcher {

    fun dispatchFragments(handlers: List<BaseRouteService>) {
        for (handler in handlers) {
            if (handler.cachedFragment() != null) continue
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
