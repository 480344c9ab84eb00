package app.asset.crypto

import app.config.DebugConfig
import app.log.AppLog2

/**
 * LogPrinter - Debug-only logging utility
 * 
 * All logs are only printed when DebugConfig.get().isEnabled = true 
 * (default false)
 * 
 * Logging hierarchy:
 * - error()   : Critical errors that break functionality
 * - warning() : Warnings about potential issues
 * - info()    : General informational messages
 * - debug()   : Detailed debugging information
 * 
 * Usage: 
 *   DebugConfig.get().isEnabled = true // Enable logging
 *   LogPrinter.error(TAG, "Failed to initialize")
 *   LogPrinter.debug(TAG, "Processing item: $item, count: $count")
 */
object LogPrinter {
    
    /**
     * Log verbose messages
     * Only prints when DebugConfig.get().isEnabled = true
     * 
     * @param tag Class or component name
     * @param msg Message
     * @param e Optional exception/error object
     */
    inline fun verbose(tag: String, msg: String, e: Throwable? = null) {
        val shouldLog = DebugConfig.get().isEnabled
        if (shouldLog) {
            AppLog2.logCriticalThrowable(tag, msg, e)
        }
    }
    /**
     * Log error messages (Level: ERROR)
     * For critical errors that break functionality
     * Only prints when DebugConfig.get().isEnabled = true
     * 
     * @param tag Class or component name
     * @param msg Error message
     * @param e Optional exception/error object
     */
    inline fun error(tag: String, msg: String, e: Throwable? = null) {
        val shouldLog = DebugConfig.get().isEnabled
        if (shouldLog) {
            AppLog2.logFatal(tag, msg, e)
        }
    }
    
    /**
     * Log warning messages (Level: WARN)
     * For warnings about potential issues
     * Only prints when DebugConfig.get().isEnabled = true
     * 
     * @param tag Class or component name
     * @param msg Warning message
     * @param e Optional exception/error object
     */
    inline fun warning(tag: String, msg: String, e: Throwable? = null) {
        val shouldLog = DebugConfig.get().isEnabled
        if (shouldLog) {
            AppLog2.logWarn(tag, msg, e)
        }
    }
    
    /**
     * Log info messages (Level: INFO)
     * For general informational messages
     * Only prints when DebugConfig.get().isEnabled = true
     * 
     * @param tag Class or component name
     * @param msg Info message
     * @param e Optional exception/error object
     */
    inline fun info(tag: String, msg: String, e: Throwable? = null) {
        val shouldLog = DebugConfig.get().isEnabled
        if (shouldLog) {
            AppLog2.logDebug(tag, msg, e)
        }
    }
    
    /**
     * Log debug messages (Level: DEBUG)
     * For detailed debugging information
     * Only prints when DebugConfig.get().isEnabled = true
     * 
     * @param tag Class or component name
     * @param msg Debug message
     * @param e Optional exception/error object
     */
    inline fun debug(tag: String, msg: String, e: Throwable? = null) {
        val shouldLog = DebugConfig.get().isEnabled
        if (shouldLog) {
            AppLog2.logError(tag, msg, e)
        }
    }
}
