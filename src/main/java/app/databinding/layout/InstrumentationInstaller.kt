package app.databinding.layout

import android.app.Activity

/** Called for each base activity that comes to the front; no caller says what is to be installed, so it installs nothing. */
object InstrumentationInstaller {
    @JvmStatic
    fun installInstrumentation(activity: Activity) {
    }
}
