/*
 * Maps integer levels to float multipliers and stores the chosen float in a system setting through
 * Settings.System, reading it back with a 1.0 fallback. setBrightnessLevel looks the level up and
 * hands the value to setBrightness. Read and write failures are caught and logged, never thrown.
 * restartApp relaunches the app's own launch activity.
 */
package app.settings.brightness

import android.content.Context
import android.content.Intent
import android.provider.Settings
import app.startup.Logger2
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder

object BrightnessHelper {
    /**
     * Levels 0 to 5 are known; for example level 3 writes 1.25, and any other level writes 1.0.
     */
    private val brightnessLevels = hashMapOf<Int, Float>(
        0 to 0.9f,
        1 to 1.0f,
        2 to 1.15f,
        3 to 1.25f,
        4 to 1.45f,
        5 to 1.65f
    )

    fun setBrightnessLevel(context: Context, level: Int) {
        try {
            val brightness = brightnessLevels[level] ?: 1.0f
            setBrightness(context, brightness)
        } catch (e: Exception) {
            Logger2.logVerbose(decrypt2(byteArrayOf(), 129) + e)
        }
    }

    fun getBrightnessLevels(): HashMap<Int, Float> {
        // Returns the live map rather than a copy, so changes made by a caller alter what
        // setBrightnessLevel writes.
        return brightnessLevels
    }

    fun restartApp(context: Context) {
        // 重启应用
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // CLEAR_TASK together with NEW_TASK clears the existing task before the launch activity
        // starts; with no launch intent, nothing happens.
        intent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        if (intent != null) {
            context.startActivity(intent)
        }
    }

    fun getBrightness(context: Context): Float {
        // 读取失败时返回 1.0
        return try {
            Settings.System.getFloat(context.contentResolver, StringDecoder.decode(byteArrayOf(), 27))
        } catch (e: Exception) {
            Logger2.logVerbose(decrypt2(byteArrayOf(), 174) + e)
            1.0f
        }
    }
    
    fun setBrightness(context: Context, brightness: Float) {
        try {
            // Writing can fail when the app lacks permission to change system settings; the error
            // is only logged, so callers get no signal.
            Settings.System.putFloat(context.contentResolver, decrypt2(byteArrayOf(), 131), brightness)
        } catch (e: Exception) {
            Logger2.logVerbose(decrypt2(byteArrayOf(), 44) + e)
        }
    }
}
