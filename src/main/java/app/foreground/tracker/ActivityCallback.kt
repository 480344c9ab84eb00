package app.foreground.tracker

/** A page that a gated dialog or activity tells whether it is on top and may take touches. */
interface ActivityCallback {
    fun setTracking(enabled: Boolean)

    fun setInteractive(enabled: Boolean)
}
