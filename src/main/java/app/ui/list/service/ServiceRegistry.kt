package app.ui.list.service

/** Services that the app registers by name, for the pages that look them up: nothing registers one yet. */
object ServiceRegistry {
    @JvmStatic
    fun find(name: String): Any? = null
}
