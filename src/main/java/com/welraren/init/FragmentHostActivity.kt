/*
 * Host activity that builds its single fragment from the launching intent. It reads a route key
 * from the extras, removes one entry from the bundle and asks the router to navigate with the
 * remaining extras. A Fragment result is shown in the container from getContainerId, which
 * subclasses may override. Missing extras, a missing key or a non-fragment result all end in
 * popFragmentOrFinish.
 */
package com.welraren.init

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder

import app.feedback.report.FragmentHelper
import app.feedback.report.LogHelper
import app.feedback.report.WindowStyler
import app.router.api.core.launcher.RouteBuilder
import app.startup.init.ViewCacheActivity
import app.util.crypto.decrypt2

open class FragmentHostActivity : ViewCacheActivity() {

    companion object {
        @JvmField
        val routeKey = decrypt2(byteArrayOf(), 36)
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        WindowStyler.applyTransparentWindow(window)
        findViewById<Toolbar>(R.id.z6)
    }

    override fun initPage() {

        var fragment: Fragment? = null

        val extras = intent.extras

        if (extras == null) {
            LogHelper.logWarning(StringDecoder.decode(byteArrayOf(), 133),
                decrypt2(byteArrayOf(), 179))

        } else {
            val key = extras.getString(StringDecoder.decode(byteArrayOf(), 129))
            if (key == null) {
                LogHelper.logWarning(StringDecoder.decode(byteArrayOf(), 226),
                    decrypt2(byteArrayOf(), 121)
                )
            } else {
                LogHelper.logInfo(
                    StringDecoder.decode(byteArrayOf(), 222),
                    decrypt2(byteArrayOf(), 187) + key
                )
                // The entry is removed before routing so that it is not passed along with the
                // extras to the target.
                extras.remove(decrypt2(byteArrayOf(), 194))
                val result = RouteBuilder.builder().route(key).with(extras).navigation()
                // Navigation may return null or something other than a Fragment; in those cases
                // fragment stays null and the activity pops or finishes.
                if (result is Fragment) {
                    fragment = result
                }
            }

        }

        LogHelper.logInfo(StringDecoder.decode(byteArrayOf(), 243),
            StringDecoder.decode(byteArrayOf(), 0) + fragment)

        if (fragment != null) {
            FragmentHelper.showOrReplace(supportFragmentManager, fragment, getContainerId())
        } else {
            popFragmentOrFinish()
        }
    }

    open fun getContainerId(): Int {
        return android.R.id.content
    }


    /**
     * Pops one back-stack entry if any exists and otherwise finishes the activity, so a host with
     * nothing to show does not stay open.
     */
    fun popFragmentOrFinish() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }
}
