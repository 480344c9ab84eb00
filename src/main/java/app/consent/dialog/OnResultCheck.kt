/*
 * Reacts to a RuleSet status: a failed status reports true at once, while an OK one records an
 * event and asks SessionCache for a newer screen state within periodMs. handleResult then reports
 * true only for ACCEPTED or REQUESTED, and the shared AtomicBoolean lets just one of possibly
 * several results through.
 */
package app.consent.dialog

import app.cache.flags.AnalyticsReporter
import app.livedata.Callback2
import app.livedata.Status
import app.ad.widget.loader.SessionCache
import app.ad.widget.loader.type.TaggedValue
import app.rules.filter.entries.ActionKind
import app.rules.filter.entries.RuleSet
import app.rules.filter.entries.ScreenState
import app.util.crypto.strings.codec.decrypt2
import com.xfm.og.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class OnResultCheck(
    private val periodMs: Long,
    private val callback: Callback2<Boolean>,
    private val claimed: AtomicBoolean,
) : (Status<RuleSet>) -> Boolean {
    override fun invoke(status: Status<RuleSet>): Boolean {
        if (status.isOk()) {
            AnalyticsReporter.trackEvent(
                decrypt2(byteArrayOf(), 60),
                mapOf(decrypt2(byteArrayOf(), 50) to decrypt2(byteArrayOf(), 114))
            )
            val units = SessionCache.getInstance()
            val key = decrypt2(byteArrayOf(), 75)
            units.loadIfNewer(key, periodMs) { value ->
                handleResult(claimed, callback, value)
            }
        } else {
            callback.accept(true)
        }
        // Returns true whichever branch ran; the OK branch's answer comes through the loadIfNewer
        // lambda instead of here.
        return true
    }

    private fun handleResult(claimed: AtomicBoolean, callback: Callback2<Boolean>, value: TaggedValue<ScreenState>) {
        PermissionHelper.logger.log(StringDecoder.decode(byteArrayOf(), 107) + value)
        // Any other value, such as DENIED or SHOWN, is only logged and leaves claimed untouched
        // for a later result.
        when (value.info) {
            ActionKind.ACCEPTED, ActionKind.REQUESTED -> {
                // Only the first matching result notifies the callback
                if (claimed.compareAndSet(false, true)) {
                    callback.accept(true)
                }
            }
            else -> {}
        }
    }
}
