package app.ui.list.service

import java.util.concurrent.ConcurrentHashMap

/** Services that the app registers by name, for the pages that look them up. */
object ServiceRegistry {
    private val services = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun find(name: String): Any? = services[name]
}
