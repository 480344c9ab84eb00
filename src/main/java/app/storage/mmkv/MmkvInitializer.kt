/*
 * Initializes MMKV at app startup and routes the shared key-value wrapper to an MMKV-backed store;
 * the other lifecycle hooks do nothing.
 */
package app.storage.mmkv

import android.app.Application
import android.content.Context
import app.ad.widget.storage.SharedPrefsWrapper
import app.crypto.aes.ApplicationHolder
import app.init.startup.AppInitializer
import app.init.startup.StartupPriority
import com.tencent.mmkv.MMKV

class MmkvInitializer : AppInitializer {

    override fun initialize(application: Application, context: Context, isDev: Boolean) {
        // Setup runs only when isDev is true; otherwise this method leaves both MMKV and the
        // wrapper untouched.
        if (isDev.not()) return

        // A null or empty root directory means MMKV is not initialized yet, so an existing setup
        // is not repeated.
        if (MMKV.getRootDir().isNullOrEmpty()) {
            MMKV.initialize(ApplicationHolder.context)
        }

        // Route the shared key-value store to MMKV
        SharedPrefsWrapper.getInstance().setValue(MmkvStorage())
    }

    override fun onCreate(application: Application) {
        // Nothing
    }

    override fun onTerminate(application: Application) {
        // Nothing
    }

    override fun initMainProcess(application: Application, foreground: Boolean) {
        // Nothing
    }

    override fun onTrimMemory(application: Application, level: Int) {
        // Nothing
    }

    override fun getPriority(): Int {
        return StartupPriority.Default.priority()
    }
}
