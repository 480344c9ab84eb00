package app.config.store2

import java.util.concurrent.ConcurrentHashMap

/**
 * Resolves an entry to the route to open: a launch's login pair, or a deep link's path and query.
 * An entry with a route of its own opens that route; any other opens the home.
 */
class ConfigStore private constructor() {
    private val routes = ConcurrentHashMap<String, String>()

    /** Gives the entry [key] its own route. */
    fun put(key: String, route: String) {
        routes[key] = route
    }

    fun resolve(key: String, value: String, callback: (String) -> Unit) {
        callback(routes[key] ?: routes[value] ?: HOME_ROUTE)
    }

    companion object {
        /** The route of the tabbed home. */
        const val HOME_ROUTE = "/main/home"

        private val instance = ConfigStore()

        @JvmStatic
        fun getInstance(): ConfigStore = instance
    }
}
