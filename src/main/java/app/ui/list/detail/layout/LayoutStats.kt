package app.ui.list.detail.layout

import app.startup.init.AppHolder

/** The screen that the app lays out on: its size in pixels and its density. */
object LayoutStats {
    @JvmStatic
    fun summary(): String {
        val metrics = AppHolder.getApplication().resources.displayMetrics
        return "${metrics.widthPixels}x${metrics.heightPixels} @${metrics.density}"
    }
}
