package app.attribution

import app.cache.kv.AppLogger

/** Keeps the code with which the server refused the attribution query (the user's consent state). */
object PrivacyConsent {
    private const val KEY = "privacy_consent_code"

    @JvmStatic
    fun recordConsent(code: Int) {
        AppLogger.instance.putString(KEY, code.toString())
    }

    @JvmStatic
    fun lastCode(): Int = AppLogger.instance.getString(KEY).toIntOrNull() ?: 0
}
