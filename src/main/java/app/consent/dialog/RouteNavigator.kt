/*
 * Builds a route from a path plus one string extra and starts navigation. navigateTo sets a single
 * extra under a fixed key; navigateWithParam sets that extra, then lets the caller's lambda add to
 * the Postcard before navigating. The one-line wrappers fix the route path and pass their argument
 * as the extra value.
 */
package app.consent.dialog

import android.content.Context
import app.router.api.core.launcher.RouteBuilder
import app.util.crypto.text.decoder.StringCipher
import app.router.api.core.launcher.Postcard
import com.xfm.og.StringDecoder

object RouteNavigator {

    /** Builds route with a param and config lambda, then navigates. */
    fun navigateWithParam(context: Context, path: String, key: String, config: (Postcard) -> Unit) {
        // The config lambda runs after the fixed extra is set, so it can add more extras before
        // navigation.
        RouteBuilder.instance.build(path).withString(StringDecoder.decode(byteArrayOf(), 214), key).also(config).navigation(context)
    }

    /** Builds route with a simple string extra and navigates. */
    fun navigateTo(context: Context, path: String, value: String) {
        RouteBuilder.instance.build(path).withString(StringDecoder.decode(byteArrayOf(), 141), value).navigation(context)
    }

    /**
     * The decrypted constant is the route path here; the caller's path argument travels as the
     * extra value.
     */
    fun navigateForResult(context: Context, path: String, config: (Postcard) -> Unit) = navigateWithParam(context, StringCipher.decrypt(byteArrayOf(), 89), path, config)
    fun navigateWithExtras(context: Context, path: String, config: (Postcard) -> Unit) = navigateWithParam(context, StringDecoder.decode(byteArrayOf(), 154), path, config)

    /**
     * These three differ only in their fixed route; the given route string becomes the extra
     * value.
     */
    fun openPage(context: Context, route: String) = navigateTo(context, StringCipher.decrypt(byteArrayOf(), 245), route)
    fun launchRoute(context: Context, route: String) = navigateTo(context, StringCipher.decrypt(byteArrayOf(), 10), route)
    fun openRoute(context: Context, route: String) = navigateTo(context, StringCipher.decrypt(byteArrayOf(), 225), route)

    fun openRouteWithCallback(context: Context, route: String, config: (Postcard) -> Unit) = navigateWithParam(context, StringCipher.decrypt(byteArrayOf(), 246), route, config)
}
