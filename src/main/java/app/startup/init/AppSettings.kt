package app.startup.init

/** Tells whether the app has an activity in the foreground, or any alive one. */
interface AppSettings {
    fun isForeground(): Boolean
    fun hasAliveActivity(): Boolean
}
