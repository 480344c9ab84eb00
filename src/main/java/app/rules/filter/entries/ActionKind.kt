package app.rules.filter.entries

/** What happened to a gated action, an ad or a dialog; handed to the result callbacks. */
enum class ActionKind {
    FIRST, SECOND, THIRD, FOURTH,
    LOAD, SHOWN, OPEN, WAIT,
    CLOSED, DISMISS, DESTROY,
    ACCEPTED, REQUESTED, DENIED, NOT_ALLOWED, BLOCKED, UNAVAILABLE,
    FAILED, ERROR,
    NOTIFY_HOST,
    ACTIVATE, CLICK;

    /** The same kinds under the names that some of their readers give them (the splash page's SHOW_AD, SKIP and FINISH). */
    companion object {
        @JvmField val SHOW = SHOWN
        @JvmField val SHOW_AD = SHOWN
        @JvmField val CLOSE = CLOSED
        @JvmField val FINISH = CLOSED
        @JvmField val FAIL = FAILED
        @JvmField val SKIP = FAILED
    }
}
