package app.log.init

import android.app.Application
import android.content.Context
import app.crypto.aes.ProcessNameHolder
import app.init.startup.AppInitializer
import app.init.startup.Priority
import app.logging.core2.Logger2
import app.logging.core2.RemoteLogger
import app.util.crypto.decrypt2
import com.tencent.mars.xlog.Log
import com.xfm.og.StringDecoder

class LogInitializer : AppInitializer {

    override val priority: Int
        get() = Priority.DEFAULT.priority()

    override fun onAppCreate(
        application: Application,
        processContext: Context,
        isMainProcess: Boolean
    ) {

        if (!isMainProcess) return

        val xlog = XlogSetup().apply {
            initLogging()
        }

        RemoteLogger.instance.setListener(xlog)
    }

    override fun onAppAttach(application: Application) {
    }

    override fun onAppExit(application: Application) {
        Logger2.logTagged(
            ProcessNameHolder.instance,
            decrypt2(byteArrayOf(),53),
            StringDecoder.decode(byteArrayOf(),215)
        )
        Log.appenderClose()
    }

    override fun onMemoryTrim(application: Application, level: Int) {
    }

    override fun onForegroundChanged(application: Application, isForeground: Boolean) {
    }

    companion object {
        @JvmField
        val taskName: String = decrypt2(byteArrayOf(),58)
    }
}
