/*
 * Writes each entry to the Android system log only while RemoteLogger.instance is enabled, adding
 * any throwable's stack trace after a separator string.
 */
package app.logging.core2

import android.util.Log
import app.util.crypto.decrypt2

class AndroidLogPrinter: LogListener {
    override fun log(priority: Int, tag: String, msg: String, throwable: Throwable?) {
        if (!RemoteLogger.instance.isEnabled) return
        val message = if (throwable != null) {
            msg + decrypt2(byteArrayOf(), 127) + Log.getStackTraceString(throwable)
        } else msg
        android.util.Log.println(priority, tag, message)
    }
}
