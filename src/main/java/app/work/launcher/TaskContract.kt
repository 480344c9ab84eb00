package app.work.launcher

/** A task that [WorkLauncher] runs again and again, after the delay it asks for, while it is enabled. */
interface TaskContract {
    fun isEnabled(): Boolean
    fun setEnabled(enabled: Boolean)
    fun getWeight(isCurrentSuccess: Boolean): Int
    fun getTag(): String
    fun getDelay(attempt: Int): Long
    suspend fun runTask(): Boolean
}
