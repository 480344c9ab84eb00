/*
 * Supplies app-wide dependencies from one place: the AppInitializer and AppSettings passed in at
 * construction, the application context read from that initializer, and helper objects. Each
 * getter pair (getAppSettings/getSettings, getAppComponent/getComponent,
 * getApplication/getContext) returns the same stored value. createMainHandler and createGson build
 * a new object on every call. The worker thread and cache store come from BackgroundThread and
 * CacheStoreFactory.
 */
package app.core.component

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.image.request.CacheStoreFactory
import app.image.request.ImageRequestManager
import app.startup.init.AppInitializer
import app.startup.init.AppSettings
import app.file.util.BackgroundThread
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.json.config.GsonConfigurator

class AppModule(
    private val appComponent: AppInitializer,
    private val appSettings:  AppSettings
) {

    fun getApplication(): Application {
        // getContext reads the same appContext, so both methods hand back one object.
        return this.appComponent.appContext
    }

    fun createMainHandler(): Handler {
        // Bound to the main looper, so anything posted through it runs on the main thread
        // whichever thread built it.
        return Handler(Looper.getMainLooper())
    }

    fun getAppSettings(): AppSettings {
        return this.appSettings
    }

    fun getAppComponent(): AppInitializer {
        return this.appComponent
    }

    fun createGson(): Gson {
        // The Gson is built with default settings and then passed to GsonConfigurator.configure.
        // also returns that same instance whatever configure does.
        return GsonBuilder()
            .create()
            .also { GsonConfigurator.configure(it) }
    }

    fun getContext(): Context {
        return this.appComponent.appContext
    }

    fun createWorkerThread(): HandlerThread {
        // Returns whatever BackgroundThread.thread holds rather than constructing a thread here.
        return BackgroundThread.thread
    }

    /**
     * Uses the application passed in, not the one held by appComponent.
     */
    fun createCacheStore(application: Application): ImageRequestManager {
        return CacheStoreFactory.create(application)
    }

    fun getSettings(): AppSettings {
        return this.appSettings
    }

    fun getComponent(): AppInitializer {
        return this.appComponent
    }
}
