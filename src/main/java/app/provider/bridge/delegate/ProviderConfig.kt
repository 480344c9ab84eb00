/*
 * Immutable settings for the provider bridge. The activity class, logger and name are Callables,
 * so each value is produced only when a consumer invokes it.
 */
package app.provider.bridge.delegate

import app.log.AppLog2
import app.util.crypto.decrypt2
import java.util.concurrent.Callable

data class ProviderConfig(
    val enabled: Boolean = false,
    val mode: SizeInfo,
    val activityClass: Callable<Class<*>?>,
    val listener: Callable<AppLog2.TagLogger?> = Callable { defaultTagLogger() },
    val debug: Boolean = false,
    val cacheEnabled: Boolean = false,
    val nameProvider: Callable<String> = Callable { defaultNameProvider() }
) {

    fun reset() {
    }

    companion object {

        private fun defaultTagLogger(): AppLog2.TagLogger? {
            return AppLog2.getInstance()
        }

        /**
         * Default for nameProvider. decrypt2 runs each time the Callable is invoked.
         */
        private fun defaultNameProvider(): String {
            return decrypt2(byteArrayOf(), 53)
        }

    }

}
