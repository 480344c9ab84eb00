package app.cache.refresh

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.api.suspend.SessionManager
import app.sync.scheduler.SyncScheduler
import app.work.launcher.WorkLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Refreshes the cached remote config once started, then again through [SyncScheduler]; its state is true while the last refresh failed. */
object CacheRefresher {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val failed = MutableLiveData(false)

    @Volatile
    private var started = false

    @JvmStatic
    fun isEnabled(): Boolean = started

    @JvmStatic
    fun getStateLiveData(): LiveData<Boolean> = failed

    @JvmStatic
    fun start() {
        started = true
        WorkLauncher.enqueue(SyncScheduler::class.java)
        scope.launch { failed.postValue(!SessionManager.getInstance().refreshTokenIfNeeded(false)) }
    }
}
