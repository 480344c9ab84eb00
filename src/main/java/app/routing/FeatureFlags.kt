/*
 * Defines four boolean capability flags with two fixed implementations, one answering true for
 * every flag and one answering false for every flag.
 */
package app.routing

interface FeatureFlags {
    val isOn: Boolean
    val isVisible: Boolean
    val isPremium: Boolean
    val isLocked: Boolean

    /**
     * Each flag is a getter rather than a stored field, so every read returns the constant
     * directly.
     */
    class EnabledFlags: FeatureFlags {
        override val isOn: Boolean get() = true
        override val isVisible: Boolean get() = true
        override val isPremium: Boolean get() = true
        override val isLocked: Boolean get() = true
    }

    class DisabledFlags: FeatureFlags {
        override val isOn: Boolean get() = false
        override val isVisible: Boolean get() = false
        override val isPremium: Boolean get() = false
        override val isLocked: Boolean get() = false
    }

    // Shared all-true and all-false flag sets, each created on first access.
    companion object FlagsHolder {
        val enabled: FeatureFlags by lazy { EnabledFlags() }
        val disabled: FeatureFlags by lazy { DisabledFlags() }
    }
}
