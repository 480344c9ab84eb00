package app.ads.lifecycle

/** What an ad placement reports to its listeners. */
enum class EventType {
    OPEN, LOADED, LOAD_FINISHED, SHOWN, CLICKED, CLOSED, FAILED, BLOCKED, FINISHED;

    /** The same events under the names that [EventForwarder] gives them. */
    companion object {
        @JvmField val LOAD = LOADED
        @JvmField val SHOW = SHOWN
        @JvmField val CLICK = CLICKED
        @JvmField val CLOSE = CLOSED
        @JvmField val FAIL = FAILED
    }
}
