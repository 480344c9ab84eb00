/*
 * Maps engine lifecycle calls to FeedbackSender reports: start sends diagnostics, resume sends
 * feedback and pause sends a bug report. The token and channel getters read from the SdkManager in
 * app.cache.flags, which is a different object from the SdkManager in app.binding.action.
 */
package app.service2

import androidx.appcompat.app.AppCompatActivity
import app.binding.tag.Tag
import app.cache.flags.SdkManager
import app.feedback.report.FeedbackSender

object AppBootstrap
{
    private val engineLazy = lazy {
        ServiceLocator.getService(Tag::class.java)
    }

    fun startEngine()
    {
        FeedbackSender.sendDiagnostics()
    }

    fun bindActivity(activity: AppCompatActivity)
    {
    }


    fun resumeEngine()
    {
        FeedbackSender.sendFeedback()
    }

    fun pauseEngine()
    {
        FeedbackSender.sendBugReport()
    }

    fun getUserToken(): String
    {
        return SdkManager.getSdkName()
    }

    fun getChannel(): String
    {
        return SdkManager.channel
    }
}
