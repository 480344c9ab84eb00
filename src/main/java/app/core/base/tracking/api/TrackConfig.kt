package app.core.base.tracking.api

import app.provider.bridge.core.ProviderHub

/** The event tracking set-up: where events go, which tags are tracked, and each tag's timeout. */
class TrackConfig private constructor() {
    var provider: ProviderHub? = null
        private set
    var enabled: Boolean = false
        private set
    var autoStart: Boolean = false
        private set
    val tags: MutableSet<String> = LinkedHashSet()
    val timeouts: MutableMap<String, Long> = LinkedHashMap()

    fun setProvider(provider: ProviderHub): TrackConfig = apply { this.provider = provider }

    fun setEnabled(enabled: Boolean): TrackConfig = apply { this.enabled = enabled }

    fun addTag(tag: String): TrackConfig = apply { tags += tag }

    fun setAutoStart(autoStart: Boolean): TrackConfig = apply { this.autoStart = autoStart }

    fun putTimeout(tag: String, timeoutMillis: Long): TrackConfig = apply { timeouts[tag] = timeoutMillis }

    /** Sends a tracked event when tracking is on and the tag is tracked. */
    fun track(tag: String, params: Map<String, String> = emptyMap()) {
        if (enabled && tag in tags) provider?.send(tag, params)
    }

    companion object {
        private val instance = TrackConfig()

        @JvmStatic
        fun getInstance(): TrackConfig = instance
    }
}
