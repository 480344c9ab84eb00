/*
 * Adjusts a window's system bars and display-cutout handling, choosing a code path by API level;
 * applyImmersive and applyFullscreen combine the single steps and return the object so calls can
 * be chained.
 */
package app.binding.mapper.quaternary

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat

object WindowStyler {
    fun setTransparentStatusBar(window: Window) {
        // API 21 and later get a transparent bar with content laid out beneath it, API 19 and 20
        // get a translucent bar, and older versions are left unchanged.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                window.statusBarColor = Color.TRANSPARENT
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT -> {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                )
            }
        }
    }

    fun setShortEdgesCutout(window: Window) {
        // Cutout modes exist only from API 28; the attributes are assigned back so the window
        // applies the change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }

    fun setLightBars(window: Window, isLight: Boolean) {
        WindowInsetsControllerCompat(window, window.decorView).apply {
            // true requests dark icons suited to light bar backgrounds.
            isAppearanceLightStatusBars = isLight
            isAppearanceLightNavigationBars = isLight
        }
    }

    fun applyImmersive(window: Window): WindowStyler {
        setTransparentStatusBar(window)
        setShortEdgesCutout(window)
        return this
    }

    fun applyFullscreen(window: Window): WindowStyler {
        // The assignment replaces all other systemUiVisibility flags, including any set earlier on
        // this window.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setShortEdgesCutout(window)
        return this
    }
}
