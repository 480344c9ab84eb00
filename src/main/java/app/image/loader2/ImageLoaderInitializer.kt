/*
 * Registers ImageLoaderImpl as the value of the shared ImageLoader instance during app startup, at
 * default priority. Only initialize does any work; the other lifecycle callbacks are empty.
 */
package app.image.loader2

import android.app.Application
import android.content.Context
import app.image.loader.ImageLoader
import app.init.startup.AppInitializer
import app.init.startup.StartupPriority

class ImageLoaderInitializer : AppInitializer {

    override fun getPriority(): Int {
        return StartupPriority.Default.priority()
    }

    override fun onCreate(application: Application) {
    }

    override fun initialize(application: Application, context: Context, isMainProcess: Boolean) {
        // Other processes return here, so this initializer sets no loader in them.
        if (!isMainProcess)
            return

        ImageLoader.instance().setValue(ImageLoaderImpl())
    }

    override fun initMainProcess(application: Application, isMainProcess: Boolean) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onTerminate(application: Application) {
    }
}
