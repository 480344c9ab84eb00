package app.infra.text.pool.debug

import app.startup.init.AppHolder

/** Texts of the debug page: its header and the name of the app's default preferences file. */
object StringPool {
    const val HEADER: String = "Debug info"

    val PREFS: String get() = AppHolder.getApplication().packageName + "_preferences"
}
