/*
 * Reports whether the app may write system settings and builds an intent from a decoded action and
 * a URI made of a decoded prefix plus the package name.
 */
package app.settings.brightness

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.xfm.og.StringDecoder

object WriteSettingsHelper {
    fun canWriteSettings(context: Context): Boolean {
        return Settings.System.canWrite(context)
    }

    fun buildWriteSettingsIntent(context: Context): Intent {
        return Intent(
            StringDecoder.decode(byteArrayOf(), 221),
            Uri.parse(StringDecoder.decode(byteArrayOf(), 145) + context.packageName)
        )
    }
}
