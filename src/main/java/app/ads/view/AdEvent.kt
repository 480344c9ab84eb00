package app.ads.view

import app.rules.filter.entries.ActionKind

/** The states and events of one ad session, from its load to its close. */
enum class AdEvent {
    NONE, IDLE,
    LOADING, SUCCESS, FAILED, ERROR, TIMEOUT, CANCELLED,
    STARTED, SHOWN, CLICK, REWARDED, SKIPPED,
    RESUMED, STOPPED,
    FINISHING, FINISHED, COMPLETED, CLOSE, CLOSED;

    /** The kind a session's callback is handed for this event, or null when the event is not reported. */
    val action: ActionKind?
        get() = when (this) {
            SUCCESS -> ActionKind.LOAD
            FAILED, ERROR, TIMEOUT, CANCELLED -> ActionKind.FAILED
            SHOWN -> ActionKind.SHOWN
            CLICK -> ActionKind.CLICK
            SKIPPED -> ActionKind.SKIP
            COMPLETED -> ActionKind.FINISH
            CLOSE, CLOSED -> ActionKind.CLOSED
            else -> null
        }

    /**
     * The same events under the names some of their readers give them. A load has one outcome, SUCCESS or, when
     * it fails or its time runs out, LOADING (the ad loader takes both in one branch; MainThreadGate keeps them
     * as PAUSED and PAUSING, read back by isPaused(), so that a load session sends LOADING only while it has no
     * outcome). LOAD_ENDED, when the load is over, is the FINISHED that MainThreadGate and the ad loader read; a
     * shown ad's session sends DISMISSED when the ad is closed (CLOSED to the ad loader); the session's SHOWN is
     * ViewTreeHelper's SHOW.
     */
    companion object {
        @JvmField val PAUSED = LOADING
        @JvmField val PAUSING = SUCCESS
        @JvmField val LOAD_ENDED = FINISHED
        @JvmField val DISMISSED = CLOSED
        @JvmField val SHOW = SHOWN
    }
}
