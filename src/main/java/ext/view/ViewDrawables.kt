package ext.view

import android.graphics.drawable.Drawable
import android.view.View

object ViewDrawables {
    fun setBackground(view: View, drawable: Drawable?) {
        view.background = drawable
    }
}
