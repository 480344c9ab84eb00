package app.logging.config

/** Where the app's analytics events and level progress go (AnalyticsFacade hands them to the analytics manager). */
interface AdCallbackBridge {
    fun trackEvent(eventName: String, eventProperties: Map<String, String>)

    fun startLevel3(level: Int)

    fun finishLevel3(level: Int)

    fun failLevel3(level: Int)

    fun send(name: String)
}
