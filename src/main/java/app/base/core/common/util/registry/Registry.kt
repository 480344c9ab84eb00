package app.base.core.common.util.registry

import java.util.concurrent.ConcurrentHashMap

/** Named entries that parts of the app share: obtain(name) gives the same entry each time. */
object Registry {
    class Entry(val name: String) {
        val values: MutableMap<String, Any> = ConcurrentHashMap()
    }

    private val entries = ConcurrentHashMap<String, Entry>()

    @JvmStatic
    fun obtain(name: String): Entry = entries.getOrPut(name) { Entry(name) }
}
