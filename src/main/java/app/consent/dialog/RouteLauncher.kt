package app.consent.dialog

import android.content.Context
import app.util.crypto.text.decoder.StringCipher
import com.xfm.og.StringDecoder

object RouteLauncher {

    /** Navigates to a fixed route with a fixed extra. */
    fun openActivityPage1(context: Context) = RouteNavigator.navigateTo(context, StringCipher.decrypt(byteArrayOf(), 118), StringDecoder.decode(byteArrayOf(), 250))

    /** Navigates to a fixed route with a fixed extra. */
    fun openBrowser(context: Context) = RouteNavigator.navigateTo(context, StringDecoder.decode(byteArrayOf(), 65), StringCipher.decrypt(byteArrayOf(), 200))

    /** Navigates to a fixed route with a fixed extra. */
    fun openActivityPage2(context: Context) = RouteNavigator.navigateTo(context, StringDecoder.decode(byteArrayOf(), 111), StringDecoder.decode(byteArrayOf(), 61))
}
