/*
 * On any failure, records an analytics event, stores false under a fixed key-value entry and
 * reports false to the callback, so an error ends the flow as a refusal.
 */
package app.consent.dialog

import app.cache.flags.AnalyticsReporter
import app.cache.kv.KvStore
import app.livedata.Callback2
import app.util.crypto.strings.codec.decrypt2
import com.xfm.og.StringDecoder

class ErrorCallback(
    private val callback: Callback2<Boolean>,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        AnalyticsReporter.trackEvent(
            StringDecoder.decode(byteArrayOf(), 32),
            mapOf(decrypt2(byteArrayOf(), 158) to decrypt2(byteArrayOf(), 49))
        )
        KvStore.putBoolean(decrypt2(byteArrayOf(), 168), false)
        callback.accept(false)
    }
}
