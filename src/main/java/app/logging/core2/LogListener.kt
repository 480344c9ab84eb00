package app.logging.core2

/**
 * Receives each log line: priority as in android.util.Log, tag, message and an optional throwable
 */
interface LogListener {
    fun log(level: Int, tag: String, msg: String, e: Throwable?)
}
