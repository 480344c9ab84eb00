package app.startup.telemetry

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.event.bridge.EventManager

/** Starts the app's telemetry (the key-behaviour events) once, and tells when it is ready. */
class AppInitializer private constructor() {
    private val ready = MutableLiveData(false)

    @Synchronized
    fun initForContext(context: Context) {
        if (ready.value == true) return
        EventManager.getInstance().init()
        ready.postValue(true)
    }

    fun getReadyLiveData(): LiveData<Boolean> = ready

    companion object {
        private val instance = AppInitializer()

        @JvmStatic
        fun getInstance(): AppInitializer = instance
    }
}
