/*
 * Reads the system brightness setting and applies a brightness to the current activity's window,
 * scaling the given value by a maximum looked up once from system resources. setBrightness first
 * writes 0 to a system setting, then sets the window's screenBrightness to the value divided by
 * that maximum, so the change is confined to that window. Other helpers report whether system
 * settings may be written and launch an intent built from this app's package name.
 */
package app.settings2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import app.viewmodel.BaseViewModel
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder

/**
 * 亮度控制器，读取系统设置中的亮度值，并调整当前 Activity 的窗口亮度。
 */
class BrightnessController : BaseViewModel() {

    /** 延迟读取的系统最大亮度值。 */
    private val maxBrightnessLazy: Lazy<Int> = lazy { readMaxBrightness() }

    /**
     * 获取当前系统屏幕亮度。
     *
     * @param context 用于读取系统设置
     * @return 当前亮度值，读取失败时为 0
     */
    fun getBrightness(context: Context): Int = context.readSystemBrightness()

    /**
     * 设置屏幕亮度。
     *
     * 仅当 context 为 Activity 时生效：先重置系统设置项，再按最大亮度换算并修改窗口亮度。
     *
     * @param context 上下文
     * @param value 亮度值
     */
    fun setBrightness(context: Context, value: Int) {
        // Without an activity there is no window to adjust, so nothing is changed.
        val activity = context as? Activity ?: return
        // This write goes to the system settings store before the window is touched;
        // canWriteSettings tells whether the app may write there.
        context.resetSystemSetting()

        val layoutParams = activity.window.attributes
        // screenBrightness takes a fraction: value 128 with maximum 255 gives about 0.5.
        layoutParams.screenBrightness = value * 1.0f / getMaxBrightness()
        activity.window.attributes = layoutParams
    }

    /** 判断是否拥有系统设置写权限（[WRITE_SETTINGS]）。 */
    fun canWriteSettings(context: Context): Boolean {
        // Below API 23 there is no runtime check, so writing is treated as allowed.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.System.canWrite(context)
        } else {
            true
        }
    }

    /** 以当前包名构造 Intent，并通过 launcher 启动。 */
    fun launchForPackage(context: Context, launcher: ActivityResultLauncher<Intent>) {
        // The data URI is a decoded prefix followed by this app's package name.
        launcher.launch(
            Intent(
                StringDecoder.decode(byteArrayOf(), 226),
                Uri.parse(StringDecoder.decode(byteArrayOf(), 203) + context.packageName)
            )
        )
    }

    /** 获取系统最大亮度值，首次调用时读取。 */
    fun getMaxBrightness(): Int = maxBrightnessLazy.value

    /** 读取系统设置中的亮度值，异常时返回 0。 */
    fun Context.readSystemBrightness(): Int = try {
        // Any exception while reading the setting is printed and 0 is returned instead.
        Settings.System.getInt(contentResolver, StringDecoder.decode(byteArrayOf(), 231))
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }

    /** 将系统设置项写为 0。 */
    private fun Context.resetSystemSetting() {
        Settings.System.putInt(
            contentResolver,
            decrypt2(byteArrayOf(), 119),
            0
        )
    }

    /** 从系统资源读取最大亮度配置值，读取失败时返回 255。 */
    private fun readMaxBrightness(): Int {
        try {
            val resources = Resources.getSystem()
            // getIdentifier returns 0 when no resource matches; then, and on any exception, 255 is
            // used, and the lazy holder keeps that result for this controller.
            val resId = resources.getIdentifier(
                decrypt2(byteArrayOf(), 161),
                StringDecoder.decode(byteArrayOf(), 136),
                decrypt2(byteArrayOf(), 247)
            )
            if (resId != 0) return resources.getInteger(resId)
        } catch (e: Exception) {
        }
        return 255
    }
}
