package app.ads.view

import app.rules.filter.entries.ActionKind

/** The states and events of one ad session, from its load to its close. */
enum class AdEvent {
    NONE, IDLE,
    LOADING, SUCCESS, FAILED, ERROR, TIMEOUT, CANCELLED,
    STARTED, SHOWN, CLICK, REWARDED, SKIPPED,
    PAUSING, RESUMED, STOPPED,
    FINISHING, FINISHED, COMPLETED, CLOSE, CLOSED;

    /** The kind a session's callback is handed for this event, or null when the event is not reported. */
    val action: ActionKind?
        get() = when (this) {
            SUCCESS -> ActionKind.LOAD
            FAILED, ERROR, TIMEOUT, CANCELLED -> ActionKind.FAILED
            SHOWN -> ActionKind.SHOWN
            CLICK -> ActionKind.CLICK
            SKIPPED -> ActionKind.SKIP
            FINISHED, COMPLETED -> ActionKind.FINISH
            CLOSE, CLOSED -> ActionKind.CLOSED
            else -> null
        }

    /**
     * The same events under the names some of their readers give them: a load session sends LOADING when its
     * load fails or its time runs out (MainThreadGate keeps it as PAUSED, read back by isPaused()) and LOAD_ENDED
     * when its load is over (FINISHED to MainThreadGate and to the ad loader); a shown ad's session sends
     * DISMISSED when the ad is closed (CLOSED to the ad loader); the session's SHOWN is ViewTreeHelper's SHOW.
     */
    companion object {
        @JvmField val PAUSED = LOADING
        @JvmField val LOAD_ENDED = FINISHED
        @JvmField val DISMISSED = CLOSED
        @JvmField val SHOW = SHOWN
    }
}
