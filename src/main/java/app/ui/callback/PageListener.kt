package app.ui.callback

/** A tab's view that shows its badge count and whether the tab is enabled. */
interface PageListener {
    fun onPositionChanged(count: Int)
    fun onVisibilityChanged(enabled: Boolean)
}
