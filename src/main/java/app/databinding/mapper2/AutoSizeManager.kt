package app.databinding.mapper2

/** Switches the app's screen adaptation (density scaling) on or off. */
class AutoSizeManager private constructor() {
    @Volatile
    var isEnabled: Boolean = false
        private set

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    /** Turns adaptation on with the strategy that supplies the device's values. */
    fun activate(strategy: Any) {
        this.strategy = strategy
        isEnabled = true
    }

    var strategy: Any? = null
        private set

    companion object {
        @JvmField
        val instance = AutoSizeManager()

        @JvmStatic
        fun getInstance(): AutoSizeManager = instance

        @JvmStatic
        fun getAdapter(): AutoSizeManager = instance
    }
}
