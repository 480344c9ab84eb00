/*
 * Hosts a page built from two router-supplied fragments. On creation it looks up a pending route
 * request in the shared task registry and applies it to this activity. It then registers the same
 * request under a second key and places the fragments into fixed containers. Activity results go
 * to the view model, and without a request the activity finishes before showing anything.
 */
package com.zallazo.web

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.startup.init.BaseFragment
import app.startup.init.ViewCacheActivity
import app.core.task.TaskRegistry as TaskCenter
import app.browser.download.ui.Navigator as WebRoute
import app.browser.download.ui.WebViewModel
import app.router.api.core.launcher.RouteBuilder
import app.util.crypto.string.codec.StringCipher
import com.mxw.sjtdzt.R

class WebHostActivity : ViewCacheActivity() {
    var viewCache8 = mutableMapOf<Int, View>()
    /**
     * A hit comes from the map; otherwise the id is looked up and only non-null views are cached,
     * so a missing id is searched again on every call.
     */
    fun findCachedView(id: Int): View? = viewCache8[id] ?: findViewById<View?>(id)?.also { viewCache8[id] = it }
    fun clearViewCache() { viewCache8.clear() }

    
    private val viewModel: WebViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(WebViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)
    }
    override fun initPage() {
        setContentView(R.layout.asp)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TaskCenter.getInstance()
        val routeRequestClass = StringCipher.decrypt2(byteArrayOf(), 228)
        // The safe cast turns both a missing entry and an object of another type into null, which
        // leads to finish below.
        val routeRequest = TaskCenter.getInstance().find(routeRequestClass) as? WebRoute.RouteRequest

        // Nothing to show without a pending request
        if (routeRequest == null) {
            finish()
            // finish() does not stop onCreate, so the return keeps the fragments from being built.
            return
        }
        routeRequest.applyTo(this)

        val browserFragmentClass = StringCipher.decrypt2(byteArrayOf(), 227)
        // This registration happens before either fragment is built or committed.
        TaskCenter.getInstance().register(browserFragmentClass, routeRequest)
        // The hard cast throws ClassCastException if the route yields anything but a BaseFragment.
        val bottomBar = RouteBuilder.getInstance().route(StringCipher.decrypt2(byteArrayOf(), 88)).navigation() as BaseFragment
        val mainContent = RouteBuilder.getInstance().route(StringCipher.decrypt2(byteArrayOf(), 105)).navigation() as BaseFragment
        showFragment(bottomBar, MAIN_BOTTOM_BAR_RES_ID)
        showFragment(mainContent, MAIN_CONTENT_RES_ID)
    }

    /**
     * These are initialized at construction, so they are set before onCreate reads them.
     */
    private val MAIN_BOTTOM_BAR_RES_ID = R.id.blp

    private val MAIN_CONTENT_RES_ID = R.id.a9w

    private fun showFragment(fragment: BaseFragment, resId: Int) {
        val fragmentManager = supportFragmentManager
        val ft = fragmentManager.beginTransaction()
        // replace removes any fragment already in the container, and commit only schedules the
        // change.
        ft.replace(resId, fragment)
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        ft.commit()
    }

    @JvmField
    var loaded: Boolean = false

    @JvmField
    var pageTitle = ""
    @JvmField
    var pageSubtitle = ""
    @JvmField
    var pageHint = ""
    @JvmField
    var pageLabel = StringCipher.decrypt2(byteArrayOf(), 86)
}
