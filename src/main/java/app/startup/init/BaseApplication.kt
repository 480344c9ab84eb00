/*
 * Application base that lazily obtains an AppInitializer from the subclass and forwards each
 * lifecycle callback to it, always after the superclass call.
 */
package app.startup.init

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex

abstract class BaseApplication : Application() {
    /**
     * Lazy, so createInitializer runs once, on first use, which is attachBaseContext.
     */
    private val initializer = lazy { createInitializer() }

    abstract fun createInitializer(): AppInitializer

    fun getInitializer(): AppInitializer {
        return initializer.value
    }

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed before the initializer is first touched, so its classes can load from
        // secondary dex files.
        MultiDex.install(this)
        // base is non-null here, so AppInitializer runs its InitializerManager init dispatch on
        // this path.
        initializer.value.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        initializer.value.create()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        initializer.value.lowMemory()
    }

    override fun onTerminate() {
        super.onTerminate()
        initializer.value.terminate()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        initializer.value.trimMemory(level)
    }
}
