/*
 * Gates all push-module logging on the shared debug flag in PushState: when the flag is off, every
 * call does nothing, otherwise the tag, message and optional throwable go to AppLog2.
 */
package app.push.core

import app.log.AppLog2

object Logger2 {

    fun logVerbose(tag: String, msg: String, tr: Throwable? = null) {
        if(PushState.isDebugEnabled())
        AppLog2.logCriticalThrowable(tag, msg, tr)
    }

    fun logDebug(tag: String, msg: String, tr: Throwable? = null) {
        if(PushState.isDebugEnabled())
        AppLog2.logWarn(tag, msg, tr)

    }

    fun logWarning(tag: String, msg: String, tr: Throwable? = null) {
        if(PushState.isDebugEnabled())
        AppLog2.logFatal(tag, msg, tr)
    }

    fun logError(tag: String, msg: String, tr: Throwable? = null) {
        if(PushState.isDebugEnabled())
        AppLog2.logError(tag, msg, tr)
    }
}
