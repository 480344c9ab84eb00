package app.ads.view

import app.rules.filter.entries.ActionKind

/** The states and events of one ad session, from its load to its close. */
enum class AdEvent {
    NONE, IDLE,
    LOADING, LOAD_ENDED, SUCCESS, FAILED, ERROR, TIMEOUT, CANCELLED,
    STARTED, SHOW, SHOWN, CLICK, REWARDED, SKIPPED,
    PAUSING, PAUSED, RESUMED, STOPPED,
    FINISHING, FINISHED, COMPLETED, CLOSE, CLOSED, DISMISSED;

    /** The kind a session's callback is handed for this event, or null when the event is not reported. */
    val action: ActionKind?
        get() = when (this) {
            SUCCESS, LOAD_ENDED -> ActionKind.LOAD
            FAILED, ERROR, TIMEOUT, CANCELLED -> ActionKind.FAILED
            SHOW, SHOWN -> ActionKind.SHOWN
            CLICK -> ActionKind.CLICK
            SKIPPED -> ActionKind.SKIP
            FINISHED, COMPLETED -> ActionKind.FINISH
            CLOSE, CLOSED, DISMISSED -> ActionKind.CLOSED
            else -> null
        }
}
