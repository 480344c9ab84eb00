package app.sync.scheduler

import java.io.Serializable

/** The config refresh's last run and whether the refresh is on, kept by [SyncScheduler]. */
data class CheckRecord(val lastRunMillis: Long, val isEnabled: Boolean) : Serializable
