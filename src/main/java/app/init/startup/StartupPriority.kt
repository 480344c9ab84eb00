package app.init.startup

/** Priorities of the module initializers; InitializerManager runs the highest first. */
enum class StartupPriority(private val value: Int) {
    Default(0),
    Service(10);

    fun priority(): Int = value
}
