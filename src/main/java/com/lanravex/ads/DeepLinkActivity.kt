/*
 * Routes an incoming deep link taken from the intent URI. With no path it logs and finishes. If
 * the path splits into at least three segments, the second segment is matched against the
 * RouteTarget values and the app navigates with both segments and the query. Shorter paths go to
 * ConfigStore.resolve, whose callback navigates to the action it returns. The activity finishes in
 * each branch except when that callback gets an empty action. A small view lookup cache sits
 * alongside.
 */
package com.lanravex.ads

import android.app.Activity
import android.view.View
import app.log.AppLog2
import app.startup.init.ViewCacheActivity
import app.navigation.fragment.RouterContext
import app.core.base.common.page.task.FlagStore
import app.cache.flags.AnalyticsReporter
import app.config.store2.ConfigStore
import app.config.remote.route.store.RouteTarget
import app.crypto.strings.codec.text.decrypt2
import app.router.api.core.launcher.RouteBuilder
import com.xfm.og.StringDecoder

class DeepLinkActivity : ViewCacheActivity() {
    val viewCache6: MutableMap<Int, View> = mutableMapOf()
    override fun initPage() {
        val path: String? = intent.data?.path
        val query: String? = intent.data?.query
        if (path == null || path.isEmpty()) {
            router.logTraceLine(decrypt2(byteArrayOf(), 244))
            finish()
            return
        }

        AnalyticsReporter.report(
            StringDecoder.decode(byteArrayOf(), 65),
            mapOf(
                decrypt2(byteArrayOf(), 72) to StringDecoder.decode(byteArrayOf(), 173)
            )
        )

        router.logErrorLine(decrypt2(byteArrayOf(), 48) + path)

        val pathSegments = path.split(StringDecoder.decode(byteArrayOf(), 84));
        // Only segments 1 and 2 are read. Segment 0 and any segments past index 2 are ignored.
        if (pathSegments.size >= 3) {
            router.logErrorLine(StringDecoder.decode(byteArrayOf(), 221) + pathSegments[1] + StringDecoder.decode(byteArrayOf(), 28) + pathSegments[2]);

            var target: RouteTarget? = null;
            // A linear search in which the first RouteTarget whose path equals segment 1 wins.
            // Null means no target matched.
            for (target1 in RouteTarget.values()) {
                if (target1.path == pathSegments[1]) {
                    target = target1;
                    break;
                }
            }

            if (target != null) {
                // The query is passed through even when null, unlike the ConfigStore branch below,
                // which substitutes an empty string.
                RouteBuilder.getInstance()
                    .build(decrypt2(byteArrayOf(), 9))
                    .withString(decrypt2(byteArrayOf(), 104), target.path)
                    .withString(
                        StringDecoder.decode(byteArrayOf(), 114), pathSegments[2]
                    )
                    .withString(StringDecoder.decode(byteArrayOf(), 174), query)
                    .navigation();
                
                finish();
            } else {
                router.logErrorLine(StringDecoder.decode(byteArrayOf(), 57) + path);
                finish();
            }
        } else {
            // Other paths are resolved by ConfigStore into a destination to open
            ConfigStore.getInstance().resolve(path, query ?: "") { nextAction ->
                if (nextAction.isNotEmpty()) {
                    FlagStore.getInstance()
                        .putFlag(StringDecoder.decode(byteArrayOf(), 179), true)
                    val routerContext = RouterContext(this@DeepLinkActivity)
                    val activity: Activity = this@DeepLinkActivity
                    val postcard = routerContext.router.build(nextAction)
                    // The activity finishes before navigation starts. The destination is then
                    // launched with the RouterContext's base context.
                    activity.finish()
                    postcard.navigation(routerContext.baseContext)
                }
            }
        }
    }
    companion object {
        /**
         * The logger is fetched again on every access to router rather than being stored.
         */
        private val router get() = AppLog2.getLogger(StringDecoder.decode(byteArrayOf(), 174))
    }

    fun clearViewCache() {
        viewCache6.clear()
    }

    /**
     * Returns the cached view if there is one. Otherwise it looks the view up with findViewById
     * and caches it only when found, so a missing id is searched again on every call.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache6[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache6[id] = view
            }
        }
        return view
    }
}
