package app.ui.list.detail

import android.app.Activity
import app.feedback.report.FeedbackSender

/** The settings menu's app-info row: opens the rating page. */
class FeedbackPrompt(val activity: Activity) : Runnable {
    override fun run() {
        FeedbackSender.sendRating()
    }
}
