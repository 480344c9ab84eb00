/*
 * Sends messages through one shared tagged logger. Each line is the caller's tag, a space, then
 * the message.
 */
package app.feedback.report

import app.log.AppLog2
import com.xfm.og.StringDecoder

object LogHelper {

    private val logger = AppLog2.getLogger(StringDecoder.decode(byteArrayOf(),182))

    fun getLogger(): AppLog2.TagLogger = logger

    fun logVerbose(tag: String, message: String) {
        // Tag "Report" with message "sent" logs "Report sent".
        logger.logVerboseLine("$tag $message")
    }

    fun logInfo(tag: String, message: String) {
        logger.logInfoLine("$tag $message")
    }
    fun logWarning(tag: String, message: String) {
        // Warnings are written through the trace-level line call.
        logger.logTraceLine("$tag $message")
    }

    fun logError(tag: String, message: String) {
        logger.logErrorLine("$tag $message")
    }
}
