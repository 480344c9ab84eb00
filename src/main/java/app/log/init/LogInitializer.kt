/*
 * Starts file logging during app startup, but only in the main process. It builds an XlogSetup,
 * which opens the xlog appender, and registers it as the RemoteLogger listener. It then installs
 * the crash log handler. On termination it closes that appender.
 */
package app.log.init

import android.app.Application
import android.content.Context
import app.crypto.aes.ProcessNameHolder
import app.feedback.report.CrashLogHandler
import app.init.startup.AppInitializer
import app.init.startup.StartupPriority
import app.logging.core2.RemoteLogger
import app.util.crypto.decrypt2
import com.tencent.mars.xlog.Log
import com.xfm.og.StringDecoder

class LogInitializer : AppInitializer {

    override fun getPriority(): Int = StartupPriority.Default.priority()

    override fun initialize(
        application: Application,
        processContext: Context,
        isMainProcess: Boolean
    ) {

        // Non-main processes return here, so none of the logging setup below runs for them.
        if (!isMainProcess) return

        val xlog = XlogSetup().apply {
            initLogging()
        }

        // The listener is attached only after initLogging has opened the appender, so forwarded
        // messages already have a file to go to.
        RemoteLogger.instance.setListener(xlog)
        CrashLogHandler.install()
    }

    override fun onCreate(application: Application) {
    }

    override fun onTerminate(application: Application) {
        ProcessNameHolder.info(
            decrypt2(byteArrayOf(),53),
            StringDecoder.decode(byteArrayOf(),215)
        )
        // This closes the appender that XlogSetup.configureXlog opened.
        Log.appenderClose()
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun initMainProcess(application: Application, isMainProcess: Boolean) {
    }

    companion object {
        @JvmField
        val taskName: String = decrypt2(byteArrayOf(),58)
    }
}
