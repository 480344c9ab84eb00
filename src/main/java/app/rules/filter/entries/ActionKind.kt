package app.rules.filter.entries

/** What happened to a gated action, an ad or a dialog; handed to the result callbacks. */
enum class ActionKind {
    LOAD, SHOWN, OPEN, WAIT,
    CLOSED, DISMISS, DESTROY,
    ACCEPTED, REQUESTED, DENIED, NOT_ALLOWED, BLOCKED, UNAVAILABLE,
    FAILED,
    NOTIFY_HOST,
    CLICK;

    /**
     * The same kinds under the names that some of their readers and senders give them: the splash page's SHOW_AD,
     * SKIP and FINISH; the login gate's FIRST (its page shown: the login succeeded), SECOND (its load failed) and
     * THIRD/FOURTH (its page closed or dismissed: the launch goes on); the action dialog's ACTIVATE (its ad shown);
     * the loader's ERROR for a placement it has no rule for, a failed load to its callers.
     */
    companion object {
        @JvmField val SHOW = SHOWN
        @JvmField val SHOW_AD = SHOWN
        @JvmField val CLOSE = CLOSED
        @JvmField val FINISH = CLOSED
        @JvmField val FAIL = FAILED
        @JvmField val SKIP = FAILED
        @JvmField val ERROR = FAILED
        @JvmField val FIRST = SHOWN
        @JvmField val SECOND = FAILED
        @JvmField val THIRD = CLOSED
        @JvmField val FOURTH = DISMISS
        @JvmField val ACTIVATE = SHOWN
    }
}
