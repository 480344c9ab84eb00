/*
 * Wraps a Context so route navigation can start from it with the shared RouteBuilder, passing the
 * wrapped base context to each navigation call.
 */
package app.navigation.fragment

import android.content.Context
import android.content.ContextWrapper
import app.router.api.core.launcher.RouteBuilder
import app.router.api.core.launcher.Postcard

class RouterContext(context: Context) : ContextWrapper(context) {
    val router: RouteBuilder = RouteBuilder.getInstance()

    inline fun navigate(
        path: String,
        crossinline setup: Postcard.() -> Unit
    ): Any? = router.build(path).apply(setup).navigation(baseContext)
}
