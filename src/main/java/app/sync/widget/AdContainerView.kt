package app.sync.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/** The frame a rendered ad view is put in on its page; ViewTreeHelper finds and removes these frames. */
class AdContainerView(context: Context) : FrameLayout(context) {

    /** Shows the ad view centred at the ad's size in px (the whole width, its own height where a size is unset); the style is its render kind. */
    fun addAdView(view: View, width: Int, height: Int, style: Int) {
        (view.parent as? ViewGroup)?.removeView(view)
        val params = LayoutParams(
            if (width > 0) width else ViewGroup.LayoutParams.MATCH_PARENT,
            if (height > 0) height else ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        addView(view, params)
    }
}
