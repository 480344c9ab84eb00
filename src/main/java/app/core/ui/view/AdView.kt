package app.core.ui.view

import android.content.Context

/** Switches the app's ad views on or off once the secret key is known. */
object AdView {
    @Volatile
    var enabled: Boolean = false
        private set
    var context: Context? = null
        private set

    @JvmStatic
    fun setup(enabled: Boolean, context: Context) {
        this.enabled = enabled
        this.context = context.applicationContext ?: context
    }
}
