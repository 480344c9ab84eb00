/*
 * Finds every AppInitializer service through loadServices and initializes each with the
 * application.
 */
package app.init

import android.app.Application

object ModuleInitializer {
    
    fun initModules(context: Application) {
        loadServices(AppInitializer::class.java)?.forEach {
            it.initialize(context)
        }
    }
}
