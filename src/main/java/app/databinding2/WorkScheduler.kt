package app.databinding2

import android.content.Context
import androidx.work.WorkManager

/** Cancels the app's scheduled work before the launch goes on. */
object WorkScheduler {
    fun cancel(context: Context) {
        WorkManager.getInstance(context).cancelAllWork()
    }
}
