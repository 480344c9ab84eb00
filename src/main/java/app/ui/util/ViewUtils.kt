/*
 * View helpers for showing and hiding views, detaching a view from its parent, rewriting layout
 * params, and opening or closing the soft keyboard. setupKeyboardScroll registers a global-layout
 * listener on the root view. After every layout pass that listener calls onKeyboardLayoutChanged,
 * which measures how much of the window is covered. It then either scrolls the root so the target
 * sits at the visible bottom and fires the show callback, or fires the hide callback and resets
 * the scroll.
 */
@file:JvmName("ViewUtils")

package app.ui.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import app.security.strings.codec.internal.TextDecoder
import com.xfm.og.StringDecoder

fun View.updateLayoutParams(block: ViewGroup.LayoutParams.() -> ViewGroup.LayoutParams?): ViewGroup.LayoutParams? {
    // If the view has no layout params, block never runs and null is returned. Otherwise whatever
    // block returns, null included, is assigned back and a layout pass is requested.
    return layoutParams?.let { params ->
        params.block().also {
            layoutParams = it
            requestLayout()
        }
    }
}

fun setupKeyboardScroll(
    rootView: View,
    targetView: View,
    onKeyboardShow: (() -> Unit)? = null,
    onKeyboardHide: (() -> Unit)? = null
) {
    // The listener is never removed and fires on every layout pass, so the callbacks can run many
    // times while the keyboard stays in one state.
    rootView.viewTreeObserver.addOnGlobalLayoutListener {
        onKeyboardLayoutChanged(rootView, targetView, onKeyboardShow, onKeyboardHide)
    }
}

fun View.showKeyboard() {
    // The cast to InputMethodManager throws if the looked-up service is of another type.
    val imm = context.getSystemService(TextDecoder.decode(byteArrayOf(), 2)) as InputMethodManager
    imm.showSoftInput(this, 0)
}

fun View.makeGone() {
    visibility = View.GONE
}

fun View.removeFromParent(): Boolean {
    val parent = this.parent
    // The is-check already excludes null. A parent that is not a ViewGroup gives false and leaves
    // the view attached.
    return if (parent != null && parent is ViewGroup) {
        parent.removeView(this)
        true
    } else {
        false
    }
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

private fun onKeyboardLayoutChanged(
    rootView: View,
    targetView: View,
    onKeyboardShow: (() -> Unit)?,
    onKeyboardHide: (() -> Unit)?
) {
    val rect = Rect()
    rootView.getWindowVisibleDisplayFrame(rect)
    val screenHeight = rootView.rootView.height
    // Example: root height 2000 and visible bottom 1200 give 800, which is more than 2000 / 4 =
    // 500, so the keyboard branch runs.
    val keyboardHeight = rootView.rootView.height - rect.bottom

    // The keyboard counts as shown once it hides more than a quarter of the root view.
    if (keyboardHeight > screenHeight / 0b100) {
        val location = IntArray(2)
        targetView.getLocationInWindow(location)
        // Scrolls by the amount the target's bottom edge extends past the visible area. With
        // target y 1100, height 200 and bottom 1200, that is 100. A target already fully visible
        // gives a negative offset, which is passed on unchanged.
        rootView.scrollTo(0, location[1] + targetView.height - rect.bottom)
        onKeyboardShow?.invoke()
    } else {
        onKeyboardHide?.invoke()
        rootView.scrollTo(0, 0)
    }
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(StringDecoder.decode(byteArrayOf(), 210)) as InputMethodManager
    // Uses the view's window token, so the view must be attached to a window for the keyboard to
    // be found.
    imm.hideSoftInputFromWindow(windowToken, 0b0)
}

inline fun RecyclerView.ViewHolder.invokeWithAdapterPosition(block: (Int) -> Unit): Int {
    val position = adapterPosition
    // -1 is RecyclerView.NO_POSITION. In that case block is skipped, but the position is still
    // returned so callers can check it.
    if (position != -0b1) block(position)
    return position
}
