package app.base.core.common.util.prefs

import android.content.Context
import androidx.preference.PreferenceManager

/** Reads the app's default preferences. */
object PrefsUtil {
    @JvmStatic
    fun getString(context: Context, key: String, defaultValue: String): String =
        PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue) ?: defaultValue
}
