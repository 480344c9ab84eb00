/*
 * Navigator hands a RouteRequest on to routed screens. navigate and resolveService first put the
 * request into the TaskRegistry under a key and then build a route. resolveProvider instead sends
 * the request's fields as string extras. RouteRequest's own methods copy its fields onto page and
 * toolbar objects.
 */
package app.browser.download.ui

import android.content.Context
import app.core.task.TaskRegistry
import app.dialog.result.ViewCachingFragment
import app.log.AppLog2
import app.navigation.fragment.RouterContext
import app.router.api.core.launcher.RouteBuilder
import app.startup.init.BaseFragment
import app.util.crypto.decrypt2
import com.zallazo.web.WebHostActivity as PageInfo
import com.xfm.og.StringDecoder

object Navigator {

    @JvmField
    val NAV_KEY = decrypt2(byteArrayOf(), 203)
    @JvmField
    val NAV_TAG = decrypt2(byteArrayOf(), 160)

    /**
     * Data object passed with navigation.
     */
    data class RouteRequest(
        var path: String,
        var group: String = "",
        var tag: String = "",
        var value: String = "",
        var enabled: Boolean = false
    ) {
        // Copies the fields onto the page: path becomes pageTitle, group becomes pageSubtitle,
        // value becomes pageHint, tag becomes pageLabel and enabled becomes loaded.
        fun applyTo(page: PageInfo) {
            page.pageTitle = path
            page.pageSubtitle = group
            page.pageHint = value
            page.pageLabel = tag
            page.loaded = enabled
        }

        // The mapping differs from applyTo: here path goes to url, and value, not path, becomes
        // pageTitle.
        fun exportTo(page: WebPageFragment) {
            page.url = path
            page.pageTitle = value
            page.pageKey = tag
            page.useCache = enabled
        }

        fun applyGroupTo(toolbar: ToolbarFragment) {
            toolbar.title = group
        }
    }

    /**
     * Stores the request and opens the route, through the given context when there is one.
     */
    @JvmStatic
    fun navigate(context: Context?, params: RouteRequest) {
        // The request is registered before any route is built, so it is already stored when
        // navigation runs.
        TaskRegistry.instance().put(decrypt2(byteArrayOf(), 219), params)
        AppLog2.logDebugLegacy(decrypt2(byteArrayOf(), 98), decrypt2(byteArrayOf(), 145) + params.path)

        // With a null context the shared RouteBuilder is used, and navigation() is called with no
        // context argument.
        if (context != null) {
            val routerContext = RouterContext(context)
            routerContext.router
                .build(decrypt2(byteArrayOf(), 84))
                .navigation(routerContext.baseContext)
        } else {
            RouteBuilder.getInstance()
                .build(decrypt2(byteArrayOf(), 197))
                .navigation()
        }
    }

    /**
     * Stores the request and resolves the service route; fails when the route yields nothing.
     */
    @JvmStatic
    fun resolveService(context: Context?, params: RouteRequest): BaseFragment {
        TaskRegistry.instance().put(StringDecoder.decode(byteArrayOf(), 157), params)
        // A null navigation result throws NullPointerException. A non-null result that is not a
        // BaseFragment fails the hard cast with ClassCastException.
        return (RouteBuilder.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 59))
            .navigation()
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 123))) as BaseFragment
    }

    /**
     * Resolves the provider route, passing path, group and, when set, value as extras.
     */
    @JvmStatic
    fun resolveProvider(context: Context?, params: RouteRequest): ViewCachingFragment? {
        val p = RouteBuilder.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 37))
            .withString(StringDecoder.decode(byteArrayOf(), 182), params.path)
            .withString(decrypt2(byteArrayOf(), 138), params.group)
        // The value extra is added only when it is non-empty, so the default "" sends nothing.
        // Path and group are always sent, even when empty.
        if (params.value.isNotEmpty()) {
            p.withString(StringDecoder.decode(byteArrayOf(), 246), params.value)
        }
        // The as? cast yields null when navigation returns nothing or returns something other than
        // a ViewCachingFragment.
        return p.navigation() as? ViewCachingFragment
    }
}
