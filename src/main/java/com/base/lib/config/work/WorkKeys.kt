package com.base.lib.config.work

/** Names of the daily reset work and of the stored count of active days. */
object WorkKeys {
    fun resetWorkerTag(): String = "daily_reset_work"

    fun resetCountKey(): String = "daily_reset_count"
}
