package app.ads.lifecycle

/** What an ad placement reports to its listeners. */
enum class EventType {
    OPEN, LOAD, LOADED, LOAD_FINISHED, SHOW, SHOWN, CLICK, CLICKED, CLOSE, CLOSED, FAIL, FAILED, BLOCKED, FINISHED
}
