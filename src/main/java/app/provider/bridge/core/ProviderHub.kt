package app.provider.bridge.core

import app.cache.flags.AnalyticsReporter

/** Where tracked events go: by default, the app's analytics reporter. */
open class ProviderHub {
    open fun send(event: String, params: Map<String, String>) {
        AnalyticsReporter.logEvent(event, params)
    }

    companion object {
        private val default = ProviderHub()

        @JvmStatic
        fun getDefault(): ProviderHub = default
    }
}
