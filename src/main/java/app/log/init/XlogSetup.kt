/*
 * Configures Tencent Mars xlog as the file-logging backend and acts as a LogListener that forwards
 * messages to it. Constructing an instance loads the native libraries. initLogging then opens the
 * appender and registers a foreground observer. After that, log calls write through the static Log
 * facade.
 */
package app.log.init

import app.crypto.aes.ApplicationHolder
import app.databinding.mapper2.ActivityTracker
import app.livedata.OneShotObserver
import app.log.AppLog2
import app.logging.core2.LogListener
import app.logging.core2.RemoteLogger
import app.util.crypto.decrypt2
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import com.xfm.og.StringDecoder
import java.io.File

class XlogSetup : LogListener {

    /**
     * The native libraries are loaded in the constructor so that they are present before the Xlog
     * instance or any Log call needs them.
     */
    init {
        System.loadLibrary(decrypt2(byteArrayOf(),209))
        System.loadLibrary(decrypt2(byteArrayOf(),185))
    }

    private fun configureXlog() {
        val config = Xlog.XLogConfig()
        val context = ApplicationHolder.context
        val baseDir = context.externalCacheDir ?: context.cacheDir
        val xlogDir = File(baseDir, decrypt2(byteArrayOf(),122))

        val logger = RemoteLogger.instance
        val prefix = logger.prefix

        config.apply {
            mode = 0
            logdir = xlogDir.absolutePath
            nameprefix = prefix
            compressmode = 0
            compresslevel = 0
            cachedir = ""
            cachedays = 0
            level = 0
        }

        val instance = Xlog()
        // Keep log files for seven days (in seconds)
        instance.setMaxAliveTime(
            0L,
            10080 * 60L
        )

        Log.setLogImp(instance)
        // Console output follows RemoteLogger's enabled flag, while the file appender below opens
        // either way.
        Log.setConsoleLogOpen(RemoteLogger.instance.isEnabled)
        Log.appenderOpen(config.level, config.mode, config.cachedir, config.logdir, config.nameprefix, config.cachedays)
    }

    fun initLogging() {
        configureXlog()
        ActivityTracker.instance.foregroundState.observeForever(
            OneShotObserver { isForeground: Boolean? ->
                if (isForeground == false) {
                    // Buffered log data is written synchronously once the app leaves the
                    // foreground.
                    Log.appenderFlushSync(false)
                }
            }
        )
    }

    override fun log(level: Int, tag: String, msg: String, e: Throwable?) {
        var full = msg
        if (e != null) {
            full = msg + StringDecoder.decode(byteArrayOf(),19) + AppLog2.stackTraceToString(e)
        }

        // Levels follow android.util.Log priorities
        when (level) {
            2 -> Log.v(tag, full)
            3 -> Log.d(tag, full)
            5 -> Log.w(tag, full)
            // Level 4 and any unlisted value, such as 7, fall through to Log.i.
            6 -> Log.e(tag, full)
            else -> Log.i(tag, full)
        }
    }

    companion object {
        @JvmField
        val logTag: String = StringDecoder.decode(byteArrayOf(),140)
    }
}
