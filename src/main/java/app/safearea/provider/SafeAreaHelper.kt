/*
 * Computes an activity's safe area by shrinking the window's visible display frame by the cutout
 * insets. On API 28 and above the insets come from the platform DisplayCutout. On API 26–27 a
 * provider chosen by the upper-cased Build.BRAND supplies them, and older versions apply no inset.
 * isShown follows the same version split to report whether a cutout exists.
 */
package app.safearea.provider

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.DisplayCutout
import android.view.WindowInsets
import androidx.annotation.RequiresApi
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder
import java.util.Locale

object SafeAreaHelper {
    
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createProvider(): DefaultInsetsProvider {
        val provider = when (getBrand().uppercase(Locale.ROOT)) {
            StringDecoder.decode(byteArrayOf(), 0x4) -> ReflectiveCutoutProvider()
            decrypt2(byteArrayOf(), 0xc1) -> PackageFeatureInsets()
            StringDecoder.decode(byteArrayOf(), 0x8f) -> ReflectiveFlagProvider()
            StringDecoder.decode(byteArrayOf(), 0x31) -> ReflectiveLookupInsets()
            else -> DefaultInsetsProvider()
        }
        return provider
    }

    private fun logDebug(message: Any) {
        Log.d(StringDecoder.decode(byteArrayOf(), 0x8c), message.toString())
    }

    private fun getWindowVisibleFrame(activity: Activity): Rect {
        val targetRect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(targetRect)
        return targetRect
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun getDisplayCutout(activity: Activity): DisplayCutout? {
        // rootWindowInsets is null until the decor view is attached, so the cast throws if this
        // runs before then.
        val insets = activity.window.decorView.rootWindowInsets as WindowInsets
        return insets.displayCutout
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun getCutoutInsets(activity: Activity): Rect {
        val cutout = getDisplayCutout(activity)
        return if (cutout != null) {
            Rect(
                cutout.safeInsetLeft,
                cutout.safeInsetTop,
                cutout.safeInsetRight,
                cutout.safeInsetBottom
            )
        } else {
            Rect()
        }
    }

    @JvmStatic
    fun getSafeAreaInsets(activity: Activity): Rect {
        val screenRect = getWindowVisibleFrame(activity)
        // For example, a visible frame of (0,0,1080,2340) with a top inset of 80 becomes
        // (0,80,1080,2340).
        val insets = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> getCutoutInsets(activity)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> getLegacyInsets(activity)
            else -> Rect(0, 0, 0, 0)
        }
        screenRect.left += insets.left
        screenRect.top += insets.top
        screenRect.right -= insets.right
        screenRect.bottom -= insets.bottom
        return screenRect
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun getLegacyInsets(activity: Activity): Rect {
        val provider = createProvider()
        // Bounds are read only when the provider reports a cutout; otherwise the insets are zero.
        return if (provider.isShown(activity)) provider.getBounds(activity) else Rect()
    }

@JvmStatic
    fun isShown(activity: Activity): Boolean {
        return when {
            // Any non-null DisplayCutout counts as shown, even when all of its insets are zero.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> getDisplayCutout(activity) != null
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> createProvider().isShown(activity)
            else -> false
        }
    }

    private fun getBrand(): String {
        return Build.BRAND
    }
}
