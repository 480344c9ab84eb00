package app.service.data.config.store

/** The modes LaunchActivity is started in: show the splash, or check a login. */
enum class ModeKeys(val key: String) {
    VERIFY("verify"),
    LOGIN("login")
}
