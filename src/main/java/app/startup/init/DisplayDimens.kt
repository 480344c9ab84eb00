/*
 * Caches screen and layout sizes in pixels, read from the application's resources on first access.
 * Each getter treats 0 as not yet read, so a stored 0 makes the next read query resources again.
 * The public setters can override a cached value.
 */
package app.startup.init

import android.content.Context
import android.content.res.Resources
import app.ui.toast.DensityUtil
import com.mxw.sjtdzt.R
import com.xfm.og.GfKj
import kotlin.math.roundToInt
import app.util.crypto.oooO000

internal object DisplayDimens {

    val fixedSpacing: Int

    var titleBarHeight = 0
        get() {
            if (field == 0) {
                field = context.resources.getDimensionPixelOffset(R.dimen.xh5)
            }
            return field
        }

    var screenHeight = 0
        get() {
            if (field == 0) {
                field = context.resources.displayMetrics.heightPixels
            }
            return field
        }

    var statusBarHeight = 0
        get() {
            if (field == 0) {
                field = context.resources.getDimensionPixelOffset(R.dimen.l97)
            }
            return field
        }

    var screenWidth = 0
        get() {
            if (field == 0) {
                field = context.resources.displayMetrics.widthPixels
            }
            return field
        }

    var densityUnit = 0
        get() {
            if (field == 0) {
                field = DensityUtil.dp2px(context, 1f)
            }
            return field
        }

    var navBarHeight = 0
        get() {
            if (field == 0) {
                field = DensityUtil.dp2px(context, 24f)
            }
            return field
        }

    private val context: Context by lazy { AppHolder.getApplication() }

    /**
     * Runs during object initialization, so first use of any member needs AppHolder.setApp to have
     * run. fixedSpacing is 48dp, for example 144 px at density 3.
     */
    init {
        fixedSpacing = DensityUtil.dp2px(context, 48f)
    }

    fun calculateItemSpacing(totalWidth: Int, columns: Int, spacing: Int, marginLeft: Int, marginRight: Int): Int {
        // Per-column width after removing gaps and margins, rounded to nearest. Example: width
        // 1080, 3 columns, spacing 12 and margins 24 each gives (1080 - 24 - 48) / 3 = 336.
        val remainingSpace = totalWidth - (columns - 1) * spacing - marginLeft - marginRight
        return (remainingSpace / columns.toFloat()).roundToInt()
    }

    fun calculateSpan(columns: Int, spacing: Int, marginLeft: Int, marginRight: Int): Int {
        return calculateItemSpacing(screenWidth, columns, spacing, marginLeft, marginRight)
    }

    fun getSystemDimensionPx(): Int {
        val resources = Resources.getSystem()
        val identifier = resources.getIdentifier(
            GfKj.oooO000(byteArrayOf(), 69),
            oooO000.oooO000(byteArrayOf(), 58),
            GfKj.oooO000(byteArrayOf(), 102)
        )
        // getIdentifier returns 0 when no such resource exists, so a missing resource yields 0 px.
        return if (identifier != 0) {
            resources.getDimensionPixelSize(identifier)
        } else {
            0
        }
    }
}
