package app.ui.widget

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** The loading dialog of a page: a spinner over a message; while [locked] it keeps what it shows. */
class IntegrityBannerView(activity: Activity) : Dialog(activity) {

    var locked = false

    private val messageView = TextView(activity)

    init {
        setCancelable(false)
        setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            addView(ProgressBar(activity))
            addView(messageView)
        })
    }

    /** Shows the dialog with [text], unless it is locked. */
    fun showText(text: String?) {
        if (locked) return
        messageView.text = text
        if (!isShowing) show()
    }

    /** Closes the dialog, unless it is locked. */
    override fun hide() {
        if (!locked) dismiss()
    }
}
