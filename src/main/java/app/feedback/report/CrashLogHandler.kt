/*
 * Records an uncaught exception to a log file and then ends the process. install() saves whatever
 * default handler was set before it and puts uncaughtHandler in its place. A crash then runs
 * handleUncaught, which writes device and package details plus the stack trace through
 * writeCrashLog, logs the throwable through AppLog2, hands it to the saved handler and finally
 * kills the process. install has to run before a crash for any of this to happen.
 */
package app.feedback.report

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Process
import app.binding.mapper.quaternary.DateFormatter
import app.log.AppLog2
import app.startup.init.AppHolder
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CrashLogHandler {

    /**
     * Guards install so that a second call cannot capture uncaughtHandler as the previous handler,
     * which would make handleUncaught forward the crash to itself.
     */
    private var installed = false
    private val logTag = decrypt2(byteArrayOf(), 193)
    /**
     * Default handler in place before install. It stays null if none was set, and then the crash
     * is not forwarded.
     */
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    private val uncaughtHandler = Thread.UncaughtExceptionHandler { thread, e ->
        handleUncaught(thread, e)
    }

    /**
     * Installs the process-wide uncaught exception handler.
     */
    fun install() {
        if (installed) return
        installed = true
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
    }

    private fun handleUncaught(thread: Thread, e: Throwable) {
        // The outer try keeps a failure in writing or forwarding from skipping the kill below. The
        // inner try around AppLog2 keeps its failure from skipping defaultHandler.
        try {
            writeCrashLog(thread, e)
            try {
                AppLog2.logThrowable(e, decrypt2(byteArrayOf(), 48))
            } catch (ignored: Exception) {
            }
            defaultHandler?.uncaughtException(thread, e)
        } catch (inner: Exception) {
            inner.printStackTrace()
        }
        // The kill and exit follow forwarding, so the process ends even when the saved handler
        // returns normally.
        Process.killProcess(Process.myPid())
        System.exit(1)
        throw RuntimeException(StringDecoder.decode(byteArrayOf(), 108))
    }

    private fun writeCrashLog(thread: Thread, e: Throwable): Boolean {
        // Internal storage only when the external storage is not in the expected state and is removable
        val dir = if (StringDecoder.decode(byteArrayOf(), 214) != Environment.getExternalStorageState() && Environment.isExternalStorageRemovable()) {
            File(AppHolder.getApplication().filesDir, decrypt2(byteArrayOf(), 91))
        } else {
            File(AppHolder.getApplication().getExternalFilesDir(""), decrypt2(byteArrayOf(), 191))
        }
        // A directory that cannot be created shows up as an exception when FileWriter opens the
        // file, and the catch turns that into a false result.
        if (!dir.exists()) dir.mkdirs()

        val timestamp = SimpleDateFormat(
            decrypt2(byteArrayOf(), 91),
            Locale.getDefault()
        ).format(Date())
        // The name joins a prefix, the timestamp and a suffix. Two crashes in the same formatted
        // instant share one file, and append mode adds to it instead of replacing it.
        val logFile = File(dir, StringDecoder.decode(byteArrayOf(), 80) + "$timestamp" + decrypt2(byteArrayOf(), 143))

        LogHelper.logInfo(decrypt2(byteArrayOf(), 182), StringDecoder.decode(byteArrayOf(), 215) + logFile)

        var writer: BufferedWriter? = null
        var pw: PrintWriter? = null
        try {
            writer = BufferedWriter(FileWriter(logFile, true))
            pw = PrintWriter(writer)
            // The file holds the device block first, then the stack trace, then a closing string.
            pw.print(buildDeviceInfo())
            e.printStackTrace(pw)
            pw.write(decrypt2(byteArrayOf(), 158))
        } catch (ex: Exception) {
            ex.printStackTrace()
            writer?.close()
            pw?.close()
            return false
        } catch (t: Throwable) {
            writer?.close()
            pw?.close()
            throw t
        }
        writer?.close()
        pw?.close()
        return true
    }

    /**
     * Joins device model, manufacturer, OS release, SDK level, package versionCode and
     * versionName, and the current date, with fixed label strings between them. A getPackageInfo
     * failure is raised inside writeCrashLog's try, so it yields false.
     */
    private fun buildDeviceInfo(): String {
        val holder = AppHolder
        val pi: PackageInfo = holder.getApplication().packageManager
            .getPackageInfo(holder.getApplication().packageName, PackageManager.GET_ACTIVITIES)
        return decrypt2(byteArrayOf(), 49) +
            Build.MODEL + StringDecoder.decode(byteArrayOf(), 76) +
            StringDecoder.decode(byteArrayOf(), 28) +
            Build.MANUFACTURER +
            StringDecoder.decode(byteArrayOf(), 160) +
            StringDecoder.decode(byteArrayOf(), 217) + Build.VERSION.RELEASE + StringDecoder.decode(byteArrayOf(), 0) + Build.VERSION.SDK_INT +
            StringDecoder.decode(byteArrayOf(), 12) +
            StringDecoder.decode(byteArrayOf(), 155) +
            pi.versionCode + StringDecoder.decode(byteArrayOf(), 91) +
            decrypt2(byteArrayOf(), 55) +
            pi.versionName + StringDecoder.decode(byteArrayOf(), 49) +
            StringDecoder.decode(byteArrayOf(), 188) +
            DateFormatter.formatDate(Date().time, StringDecoder.decode(byteArrayOf(), 83)) + decrypt2(byteArrayOf(), 255)
    }

}
