package app.cache.flags

import app.event.bridge.AnalyticsManager

/** Routes the app's analytics events to the event bridges (AnalyticsManager and its platforms). */
object AnalyticsReporter {

    @JvmStatic
    val instance: AnalyticsReporter
        get() = this

    @Volatile
    var pageName: String = ""
        private set

    @JvmStatic
    fun setPageName(name: String) {
        pageName = name
    }

    @JvmStatic
    @JvmOverloads
    fun logEvent(event: String, params: Map<String, String>? = null) {
        AnalyticsManager.getInstance().event(event, if (params == null) HashMap() else HashMap(params))
    }

    @JvmStatic
    fun logEventWithParams(event: String, params: Map<String, String>?) = logEvent(event, params)

    @JvmStatic
    @JvmOverloads
    fun trackEvent(event: String, params: Map<String, String>? = null) = logEvent(event, params)

    @JvmStatic
    @JvmOverloads
    fun track(event: String, params: Map<String, String>? = null) = logEvent(event, params)

    @JvmStatic
    @JvmOverloads
    fun report(event: String, params: Map<String, String>? = null) = logEvent(event, params)

    @JvmStatic
    @JvmOverloads
    fun reportEvent(event: String, params: Map<String, String>? = null) = logEvent(event, params)

    @JvmStatic
    fun markEvent(event: String) = logEvent(event)

    @JvmStatic
    fun trackPage(page: String) {
        setPageName(page)
        logEvent(page)
    }
}
