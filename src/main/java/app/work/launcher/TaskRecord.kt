package app.work.launcher

import java.io.Serializable

/** The last run of a throttled worker: when it ran, whether it succeeded, and whether its request had expired. */
data class TaskRecord(
    val timestamp: Long = 0L,
    val isSuccess: Boolean = false,
    val expired_request: Boolean = false
) : Serializable
