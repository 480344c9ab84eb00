package app.config

import com.xfm.og.StringDecoder

/**
 * DebugConfig - Centralized debug-only configuration
 * 
 * Thread-safe singleton that manages debug mode state.
 * Default: Disabled (false)
 * 
 * Usage:
 * - DebugConfig.get().isEnabled = true   // Enable debug mode
 * - DebugConfig.get().isEnabled          // Check if enabled
 */

class DebugConfig private constructor() {
    
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 7)
        
        /**
         * Thread-safe singleton instance
         * Default: false (disabled)
         */
        private val instance: DebugConfig by lazy { DebugConfig() }

        /** Returns the shared singleton instance. */
        @JvmStatic
        fun get(): DebugConfig = instance
    }
    
    /**
     * [isEnabled] - When true, all verbose logging and debugging features are active
     * 
     * @default false
     */
    var isEnabled: Boolean = false
    
}
