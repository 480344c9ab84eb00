package app.core.constants

/** Names the app uses as config keys, event names and file locations. */
object AppConstants {
    @JvmStatic
    fun tagsKey(): String = "tags"

    @JvmStatic
    fun booleanSettingKey(): String = "switch"

    @JvmStatic
    fun defaultValue(): String = ""

    @JvmStatic
    fun getLogPrefix(): String = "[app] "

    @JvmStatic
    fun assetDir(): String = "lang"

    @JvmStatic
    fun loginSuccess(): String = "login_success"

    @JvmStatic
    fun loginFailed(): String = "login_failed"
}
