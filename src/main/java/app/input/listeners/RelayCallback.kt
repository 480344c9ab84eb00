package app.input.listeners

import app.rules.filter.entries.ScreenState

/** The load and lifecycle events of one screen. */
interface RelayCallback {
    fun onLoading(screenState: ScreenState)
    fun onSuccess(screenState: ScreenState)
    fun onError(screenState: ScreenState)
    fun onEmpty(screenState: ScreenState)
    fun onCreate(screenState: ScreenState)
    fun onStart(screenState: ScreenState)
    fun onResume(screenState: ScreenState)
    fun onPause(screenState: ScreenState)
    fun onStop(screenState: ScreenState)
    fun onDestroy(screenState: ScreenState)
}
