/*
 * Serves as an entry activity that hands each incoming intent to WidgetStats and reports analytics
 * events when the intent matches a given action and category or a given extra. It then shows a
 * ProgressFragment over the whole content area. onNewIntent stores the new intent before
 * dispatching so the dispatch sees the newest one.
 */
package com.weltetec.clx

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.cache.flags.AnalyticsReporter
import app.log.AppLog2
import app.ui.base.ad.AdManager
import app.crypto.aes.FragmentNavigator
import app.databinding3.ProgressFragment
import app.feedback.report.WindowStyler
import app.util.text.crypto.cipher.decrypt2
import app.widget.core.stats.WidgetStats
import com.qq.e.base.IStart
import com.xfm.og.StringDecoder

class HostActivity : AppCompatActivity(), AdManager, IStart {

    private fun createFragment(): Fragment = ProgressFragment()

    /**
     * 将顺便传递过来的分发到正确的地方.
     */
    private fun dispatchIntent() {
        // getIntent can return null after onNewIntent stores a null intent, hence the check.
        val intent = this.intent
        if (intent != null) WidgetStats.dispatchIntent(this, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.window.setBackgroundDrawable(null)
        super.onCreate(savedInstanceState)
        AppLog2.logVerboseLegacy(
            StringDecoder.decode(byteArrayOf(), 115),
            StringDecoder.decode(byteArrayOf(), 121) + packageManager.getApplicationInfo(packageName, 0).className
        )
        // 将顺便传递过来的分发到正确的地方.
        dispatchIntent()
        // Both the action and the category must match, and a null action never matches.
        if (intent.action == decrypt2(byteArrayOf(), 68) && intent.hasCategory(decrypt2(byteArrayOf(), 83))) {
            AnalyticsReporter.trackEvent(
                StringDecoder.decode(byteArrayOf(), 2),
                mapOf(decrypt2(byteArrayOf(), 16) to decrypt2(byteArrayOf(), 90)))
        }
        // When the extra matches, two separate events are sent, in this order.
        if (intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 9)) == StringDecoder.decode(byteArrayOf(), 117)) {
            AnalyticsReporter.trackEvent(
                decrypt2(byteArrayOf(), 41),
                mapOf(StringDecoder.decode(byteArrayOf(), 131) to StringDecoder.decode(byteArrayOf(), 211)))
            AnalyticsReporter.trackEvent(
                StringDecoder.decode(byteArrayOf(), 128),
                mapOf(StringDecoder.decode(byteArrayOf(), 193) to StringDecoder.decode(byteArrayOf(), 190)))
        }
        WindowStyler.applyTransparentWindow(window)
        // The fragment goes into android.R.id.content, the activity's root container, so no layout
        // is inflated.
        FragmentNavigator.replaceFragment(supportFragmentManager, createFragment(), android.R.id.content, decrypt2(byteArrayOf(), 23))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // 将顺便传递过来的分发到正确的地方.
        setIntent(intent)
        dispatchIntent()
    }
}
