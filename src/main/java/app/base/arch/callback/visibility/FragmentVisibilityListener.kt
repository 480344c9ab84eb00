package app.base.arch.callback.visibility

/** Told when a page (fragment or activity) that holds it is paused or resumed. */
interface FragmentVisibilityListener {
    fun onPaused(source: Any)
    fun onResumed(source: Any)
}
