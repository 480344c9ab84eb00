package app.startup.base

import android.content.Context
import app.startup.init.AppHolder

/** Keeps the time of the app's first start, read back by the throttled work. */
class ThrottleClock private constructor() {
    private val timer = Timer()

    fun timer(): Timer = timer

    class Timer {
        private val prefs get() = AppHolder.getApplication().getSharedPreferences("throttle_clock", Context.MODE_PRIVATE)

        fun lastTime(): Long = prefs.getLong("last_time", 0L)

        fun setLastTime(time: Long) {
            prefs.edit().putLong("last_time", time).apply()
        }
    }

    companion object {
        @JvmField
        val instance = ThrottleClock()
    }
}
