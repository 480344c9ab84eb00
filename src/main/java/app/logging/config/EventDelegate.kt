package app.logging.config

/**
 * Receives the app's log events and their settings (level, filter, sampling)
 */
interface EventDelegate {
    fun logEvent(eventType: String, params: Map<String, String>)

    fun setLevel(level: Int)

    fun setFilter(type: Int)

    fun setSampling(rate: Int)

    fun send(data: String)
}
