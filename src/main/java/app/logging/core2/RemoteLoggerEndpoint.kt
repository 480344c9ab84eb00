package app.logging.core2

/**
 * The sink that [RemoteLogger] creates: prints each line to logcat and hands it on to the listener set on the logger
 */
class RemoteLoggerEndpoint : LogListener {
    private val printer = AndroidLogPrinter()

    @Volatile
    var listener: LogListener? = null

    override fun log(level: Int, tag: String, msg: String, e: Throwable?) {
        printer.log(level, tag, msg, e)
        listener?.log(level, tag, msg, e)
    }
}
