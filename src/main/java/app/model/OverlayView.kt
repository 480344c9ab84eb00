/*
 * Inflates a layout into an activity's decor view as an overlay that starts out gone. The optional
 * callback receives the view, and a tap on it calls hide while isClickable is true.
 */
package app.model

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

open class OverlayView(
    activity: Activity, 
    @LayoutRes layoutRes: Int, 
    callback: ViewCallback? = null
) {
    var overlayView: View
    var isClickable = true

    open fun show() {
        overlayView.visibility = View.VISIBLE
    }

    open fun hide() {
        overlayView.visibility = View.INVISIBLE
    }

    /**
     * A never-shown view is GONE and a hidden one is INVISIBLE; both count as not showing.
     */
    fun isShowing(): Boolean = overlayView.visibility == View.VISIBLE

    interface ViewCallback {
        fun onViewReady(inflatedView: View)
    }

    init {
        val contentView = activity.window.decorView as FrameLayout
        overlayView = LayoutInflater.from(activity).inflate(layoutRes, contentView, false)
        overlayView.visibility = View.GONE
        overlayView.setOnClickListener { if (isClickable) hide() }
        
        contentView.addView(overlayView)
        
        callback?.onViewReady(overlayView)
    }
}
