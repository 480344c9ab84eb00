package app.activity.tracker

/** Checks the process for a hooking framework (Xposed); a debug run turns the check off. */
object IntegrityChecker {
    @Volatile
    private var disabled = false

    fun setDisabled(disabled: Boolean) {
        this.disabled = disabled
    }

    /** True when the check is off or no hooking framework is loaded. */
    fun isAllowed(): Boolean {
        if (disabled) return true
        return try {
            Class.forName("de.robv.android.xposed.XposedBridge")
            false
        } catch (e: ClassNotFoundException) {
            true
        }
    }
}
