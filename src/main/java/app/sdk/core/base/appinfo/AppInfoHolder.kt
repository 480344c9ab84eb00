/*
 * Keeps one process-wide holder that hands out an AppInfoSource: a source installed through
 * setImplementation wins, and otherwise a DeviceInfoProvider is built lazily on first request and
 * reused.
 */
package app.sdk.core.base.appinfo

import device.info2.DeviceInfoProvider
import app.core.holder.AppInfoSource
import app.text.crypto.codec.strings.StringCipher

internal class AppInfoHolder {
    private var implementation: AppInfoSource? = null

    private val implementationLazy: Lazy<AppInfoSource> = lazy { DeviceInfoProvider() }

    private val defaultImplementation: AppInfoSource
        get() = implementationLazy.value

    fun setImplementation(implementation: AppInfoSource) {
        this.implementation = implementation
    }

    /**
     * The override is read on every call, so a later setImplementation takes effect at once
     * without discarding the default.
     */
    fun getImplementation(): AppInfoSource {
        return implementation ?: defaultImplementation
    }

    companion object {
        private val instanceLazy: Lazy<AppInfoHolder> = lazy { AppInfoHolder() }

        val keyName: String = StringCipher.decode(byteArrayOf(), 169)

        @JvmStatic
        val instance: AppInfoHolder
            get() = instanceLazy.value
    }
}
