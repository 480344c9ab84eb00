package app.config.remote.route.store

/** The pages that a deep link /<target>/<id> can open, by the path segment that names them. */
enum class RouteTarget(val path: String) {
    WEATHER("weather"),
    ALMANAC("almanac"),
    CALENDAR("calendar");
}
