package app.startup.base

import android.content.Context

/** Binds the application context for the code that runs outside any component. */
class ContextBinder private constructor() {
    @Volatile
    var context: Context? = null
        private set

    fun bind(context: Context) {
        this.context = context.applicationContext ?: context
    }

    companion object {
        @JvmField
        val instance = ContextBinder()
    }
}
