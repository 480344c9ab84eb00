/*
 * Debug-only logging facade: each method forwards to AppLog2 only while AppContext reports debug
 * enabled, and drops the message otherwise.
 */
package app.startup

import app.log.AppLog2
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder

object Logger2 {
    // Decoded once when the logger is loaded; the result is not kept.
    init {
        decrypt2(byteArrayOf(), 33)
    }

    fun logInfo(message: String) {
        // logInfo goes to the verbose call and logError to the info call, each with a tag decoded
        // on every call.
        if (AppContext.isDebugEnabled()) AppLog2.logVerboseLegacy(StringDecoder.decode(byteArrayOf(), 160), message)
    }

    fun logError(message: String) {
        if (AppContext.isDebugEnabled()) AppLog2.logInfoLegacy(decrypt2(byteArrayOf(), 238), message)
    }

    fun logTagged(tag: String, message: String) {
        if (AppContext.isDebugEnabled()) AppLog2.logDebugLegacy(tag, message)
    }

    fun logVerbose(message: String) {
        if (AppContext.isDebugEnabled()) AppLog2.logDebugLegacy(StringDecoder.decode(byteArrayOf(), 58), message)
    }

    /**
     * Same routing as logError, but with the caller's tag.
     */
    fun logDebugTagged(tag: String, message: String) {
        if (AppContext.isDebugEnabled()) AppLog2.logInfoLegacy(tag, message)
    }
}
