/*
 * Holds the process Application and a debug flag that Logger2 reads. init stores the app first,
 * then runs each AppInitializer from ServiceLocator in the order returned, then sets up KvFacade
 * and ActivityTracker.
 */
package app.startup

import android.app.Application
import app.binding.init.AppInitializer
import app.binding.listener.impl.core.KvFacade
import app.binding.mapper.quaternary.ActivityTracker
import app.service2.ServiceLocator

object AppContext {
    private lateinit var application: Application
    private var debugEnabled: Boolean = false

    fun init(app: Application) {
        setApplication(app)
        initModules(app)

        KvFacade.init(app)

        ActivityTracker.register(app)
    }

    /**
     * Throws UninitializedPropertyAccessException if called before init or setApplication.
     */
    fun getApplication(): Application {
        return application
    }

    fun setApplication(app: Application) {
        application = app
    }

    fun isDebugEnabled(): Boolean = debugEnabled

    fun setDebugEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }

    private fun initModules(app: Application) {
        for (initializer in ServiceLocator.getServices(AppInitializer::class.java)) {
            initializer.initialize(app)
        }
    }
}
