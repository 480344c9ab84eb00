/*
 * Startup hook that runs at default priority. initialize stores the Application in
 * ApplicationHolder. initMainProcess, only in the main process, then starts activity tracking with
 * that stored application, ensures the NTP record and enqueues scheduled work. The other lifecycle
 * hooks do nothing.
 */
package app.databinding.mapper2

import android.app.Application
import android.content.Context
import app.crypto.aes.ApplicationHolder
import app.daily.reset.worker.WorkScheduler
import app.sync.records.TimeSyncManager
import app.init.startup.AppInitializer
import app.init.startup.StartupPriority

class ForegroundInitializer : AppInitializer {
    override fun getPriority(): Int {
        return StartupPriority.Default.priority()
    }

    override fun onCreate(application: Application) {
    }

    override fun initialize(application: Application, context: Context, isMainProcess: Boolean) {
        ApplicationHolder.init(application)
    }

    /**
     * This reads the Application back from ApplicationHolder, so initialize must already have run.
     * Secondary processes return early and skip tracking, time sync and work scheduling.
     */
    override fun initMainProcess(application: Application, isMainProcess: Boolean) {
        if (!isMainProcess) {
            return
        }

        ActivityTracker.instance.startTracking(ApplicationHolder.getApplication())
        TimeSyncManager.getInstance().ensureNtpRecord()
        WorkScheduler.enqueueDelayed(0)
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onTerminate(application: Application) {

    }
}
