package app.cache.flags

import android.content.Context

/** The app's running flag and its adaptation switch, kept in the app's preferences. */
class CacheFlagManager private constructor() {
    private var contextProvider: (() -> Context)? = null

    @Volatile
    var isRunning: Boolean = false
        private set

    fun setContextProvider(provider: () -> Context) {
        contextProvider = provider
    }

    fun setRunning(running: Boolean) {
        isRunning = running
    }

    fun isAdaptEnabled(): Boolean =
        contextProvider?.invoke()?.getSharedPreferences("cache_flags", Context.MODE_PRIVATE)
            ?.getBoolean("adapt", false) ?: false

    companion object {
        @JvmField
        val instance = CacheFlagManager()

        @JvmStatic
        fun isEnabled(): Boolean = instance.isRunning
    }
}
