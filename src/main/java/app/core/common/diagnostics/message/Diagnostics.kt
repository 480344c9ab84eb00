package app.core.common.diagnostics.message

import app.cache.flags.ConfigKeys

/** Why a content page could not be shown: the message and the reason of each failed check. */
object Diagnostics {
    @JvmStatic
    fun errorMessage(): String = "content unavailable"

    @JvmStatic
    fun environmentReason(): String = "emulator or debugger"

    @JvmStatic
    fun deviceReason(): String = "hooking framework loaded"

    @JvmStatic
    fun runtimeReason(): String = "integrity check failed"

    @JvmStatic
    fun appMissingDetail(): String = "no application context"

    @JvmStatic
    fun sdkMissingDetail(): String = "SDK not initialized"

    @JvmStatic
    fun configMissingDetail(): String = "no remote config"

    /** The last check that failed, as reported. */
    @JvmStatic
    fun lastFailure(): String = ConfigKeys.lastReport
}
