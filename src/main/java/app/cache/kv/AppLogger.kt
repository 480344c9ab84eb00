package app.cache.kv

import android.content.Context
import android.content.SharedPreferences
import app.crypto.aes.ApplicationHolder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** The app's key-value store of cached server answers and settings. */
class AppLogger private constructor() {

    private val prefs: SharedPreferences
        get() = ApplicationHolder.context.getSharedPreferences("app_kv", Context.MODE_PRIVATE)

    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun put(key: String, value: String) = putString(key, value)

    fun settings(): Settings = Settings()

    /** The boolean settings, read and written off the main thread. */
    inner class Settings {
        fun putBoolean(key: String, value: Boolean): Single<Boolean> =
            Single.fromCallable { prefs.edit().putBoolean(key, value).commit(); value }.subscribeOn(Schedulers.io())

        fun getBoolean(key: String, defaultValue: Boolean): Single<Boolean> =
            Single.fromCallable { prefs.getBoolean(key, defaultValue) }.subscribeOn(Schedulers.io())
    }

    companion object {
        @JvmField
        val instance = AppLogger()
    }
}
