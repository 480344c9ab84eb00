package app.provider.entry

import androidx.lifecycle.LiveData
import app.startup.init.AppInitializer

/** A routed config service: it may take over the app's start, and tells its status. */
interface ConfigEntry {
    fun attach(initializer: AppInitializer)
    fun getStatus(): Int
    fun getStatusLive(): LiveData<Int>
    fun reset()

    /** The device's id changed. */
    fun updateId(id: String)
}
