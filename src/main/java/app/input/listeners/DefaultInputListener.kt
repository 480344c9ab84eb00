package app.input.listeners

import app.rules.filter.entries.ScreenState

/** A [RelayCallback] that ignores the events but the end of a screen (destroyed) and its failure (error). */
open class DefaultInputListener : RelayCallback {
    open fun onScreenEnded(screenState: ScreenState) {}
    open fun onScreenFailed(screenState: ScreenState) {}

    override fun onLoading(screenState: ScreenState) {}
    override fun onSuccess(screenState: ScreenState) {}
    override fun onError(screenState: ScreenState) = onScreenFailed(screenState)
    override fun onEmpty(screenState: ScreenState) {}
    override fun onCreate(screenState: ScreenState) {}
    override fun onStart(screenState: ScreenState) {}
    override fun onResume(screenState: ScreenState) {}
    override fun onPause(screenState: ScreenState) {}
    override fun onStop(screenState: ScreenState) {}
    override fun onDestroy(screenState: ScreenState) = onScreenEnded(screenState)
}
