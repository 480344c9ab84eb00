package app.stats.core.config.holder

/** The statistics config that the remote config hands the app at start. */
object StatsConfig {
    @JvmStatic
    var configValue: String = ""
}
