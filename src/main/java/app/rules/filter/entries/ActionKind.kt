package app.rules.filter.entries

/** What happened to a gated action, an ad or a dialog; handed to the result callbacks. */
enum class ActionKind {
    FIRST, SECOND, THIRD, FOURTH,
    LOAD, SHOW, SHOW_AD, SHOWN, OPEN, WAIT, SKIP, FINISH,
    CLOSE, CLOSED, DISMISS, DESTROY,
    ACCEPTED, REQUESTED, DENIED, NOT_ALLOWED, BLOCKED, UNAVAILABLE,
    FAIL, FAILED, ERROR,
    NOTIFY_HOST,
    ACTIVATE, CLICK,
}
