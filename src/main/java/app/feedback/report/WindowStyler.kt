/*
 * Adjusts an Android window's system bars and layout. It can make the status bar transparent, lay
 * content out behind the bars or into display cutouts, hide the bars, color them, and pad a view
 * by the status bar height. The public setters return the object itself so that calls can be
 * chained. The status bar height comes from a system dimension resource, and color and
 * transparency changes are gated by SDK level.
 */
package app.feedback.report

import android.app.KeyguardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.xfm.og.StringDecoder
import kotlin.math.roundToInt

object WindowStyler {

    /**
     * Lollipop and later get a transparent color plus flags that let content extend under the
     * status bar. KitKat uses the translucent-status flag, and older versions are left unchanged.
     */
    private fun setTransparentStatusBar(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
            val flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            // This assignment replaces the whole systemUiVisibility value, clearing any flags set
            // earlier.
            window.decorView.systemUiVisibility = flags
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }
    }

    private fun enableCutoutMode(window: Window) {
        // Short-edges mode lets the window draw into a cutout on the short edges, and it applies
        // only on P and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // The changed attributes take effect only once they are assigned back to the window.
            window.attributes = lp
        }
    }

    fun applyTransparentWindow(window: Window): WindowStyler {
        setTransparentStatusBar(window)
        enableCutoutMode(window)
        return this
    }

    fun addStatusBarPadding(context: Context, view: View): WindowStyler {
        val statusBarHeight = getStatusBarHeight(context)
        val layoutParams = view.layoutParams
        // WRAP_CONTENT and MATCH_PARENT are negative constants, not pixels, so those heights are
        // adjusted after layout. A fixed height is changed at once, so 100 px with a 24 px bar
        // becomes 124 px with 24 more top padding.
        when {
            layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT -> {
                view.post { applyTopInset(layoutParams, view, statusBarHeight) }
            }
            layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT -> {
                view.post { applyTopInset(layoutParams, view, statusBarHeight) }
            }
            else -> {
                // Each call adds the inset again, so calling twice grows the height and the
                // padding twice.
                layoutParams.height += statusBarHeight
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop + statusBarHeight,
                    view.paddingRight,
                    view.paddingBottom
                )
                view.layoutParams = layoutParams
            }
        }
        return this
    }

    // Runs after layout, when the view's measured height is known.
    private fun applyTopInset(
        lp: ViewGroup.LayoutParams,
        view: View,
        statusBarHeight: Int
    ) {
        // The constant is replaced by a pixel height, so a laid-out height of 200 px with a 24 px
        // bar becomes 224 px.
        lp.height = view.height + statusBarHeight
        view.setPadding(
            view.paddingLeft,
            view.paddingTop + statusBarHeight,
            view.paddingRight,
            view.paddingBottom
        )
        view.layoutParams = lp
    }

    fun setFullscreenLayout(window: Window): WindowStyler {
        // Overwrites every earlier flag, including any set by setImmersiveLayout, and runs without
        // an SDK check.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        enableCutoutMode(window)
        return this
    }

    fun setImmersiveLayout(window: Window): WindowStyler {
        // Hides both bars, and with sticky immersive the bars reappear only briefly after a swipe.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        enableCutoutMode(window)
        return this
    }

    fun setStatusBarColor(window: Window, color: Int): WindowStyler {
        // Below Lollipop this is a no-op, but it still returns the styler for chaining.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = color
        }
        return this
    }

    fun setNavigationBarColor(window: Window, color: Int): WindowStyler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = color
        }
        return this
    }

    fun setBarColors(window: Window, color: Int): WindowStyler {
        // Both bars get the same color.
        setStatusBarColor(window, color)
        setNavigationBarColor(window, color)
        return this
    }

    /**
     * Returns 0 when the resource is missing or its lookup throws NotFoundException.
     */
    fun getStatusBarHeight(context: Context): Int {
        try {
            val resourceId = Resources.getSystem().getIdentifier(
                StringDecoder.decode(byteArrayOf(),32),
                StringDecoder.decode(byteArrayOf(),27),
                StringDecoder.decode(byteArrayOf(),141)
            )
            // getIdentifier returns 0 when nothing matches, so the method falls through to 0.
            if (resourceId > 0) {
                val px = context.resources.getDimensionPixelSize(resourceId)
                var ret = Resources.getSystem().getDimensionPixelSize(resourceId)
                // Rescale by the ratio of system to app density when the app reports a larger size
                if (ret < px) {
                    // With system density 2.0, app density 2.5, a system size of 48 and an app
                    // size of 60, the result is 60 × 2.0 / 2.5 = 48.
                    ret = ((px * Resources.getSystem().displayMetrics.density / context.resources.displayMetrics.density).roundToInt())
                }
                return ret
            }
        } catch (_: Resources.NotFoundException) {
        }
        return 0
    }

    fun isKeyguardLocked(context: Context): Boolean {
        // Returns false when the service is absent or is not a KeyguardManager, and otherwise
        // reports whether the keyguard is locked.
        val keyguardManager =
            context.getSystemService(StringDecoder.decode(byteArrayOf(),115)) as? KeyguardManager
                ?: return false
        return keyguardManager.isKeyguardLocked
    }
}
