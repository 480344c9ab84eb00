/*
 * Holds one global, replaceable fragment factory and the parameter bundle handed to it each time a
 * fragment is requested.
 */
package app.fragment.loader

import androidx.fragment.app.Fragment
import app.ads.config.AdConfig2
import io.reactivex.rxjava3.functions.BiFunction

object FragmentFactory {
    var factory: BiFunction<Int, FactoryParams, Fragment>? = null

    class FactoryParams(
        val request: AdConfig2,
        val preload: Boolean,
        val animated: Boolean = false,
    ) {
        var started: Boolean = false
    }
}
