/*
 * Sends analytics events through AnalyticsReporter, either as a bare event name or with a small
 * map of string parameters. The category/action methods first call recordIfWithinLimit, which
 * reads and increments a per-day counter in DailyCounter. This means each of those events is sent
 * at most LIMIT times per day. The counter lives in preferences, so it persists across calls. The
 * other methods send every time they are called.
 */
package app.stats.daily

import android.content.Context
import androidx.collection.ArrayMap
import app.cache.flags.AnalyticsReporter
import app.crypto.aes.ProcessNameHolder
import app.startup.init.AppHolder
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder

object EventTracker {

    val SOURCE = StringDecoder.decode(byteArrayOf(), 151)
    /**
     * This is a getter, so each read fetches the application from AppHolder instead of holding a
     * reference.
     */
    private val context: Context
        get() = AppHolder.getApplication()

    /**
     * A bare event with no parameters and no daily limit. The other trackPlainEvent methods have
     * the same shape with different decoded names.
     */
    fun trackPlainEventOne() {
        AnalyticsReporter.logEvent(decrypt2(byteArrayOf(), 124))
    }

    /**
     * The caller's value becomes the single parameter of the event.
     */
    fun trackWithValue(value: String) {
        val extra = ArrayMap<String, String>()
        extra[decrypt2(byteArrayOf(), 212)] = value
        AnalyticsReporter.logEventWithParams(decrypt2(byteArrayOf(), 219), extra)
        extra.clear()
    }

    fun trackDefaultEvent() {
        val extra: MutableMap<String, String> = ArrayMap()
        extra[StringDecoder.decode(byteArrayOf(), 75)] = decrypt2(byteArrayOf(), 21)
        AnalyticsReporter.logEventWithParams(StringDecoder.decode(byteArrayOf(), 64), extra)
    }

    fun trackPairIfAllowed(category: String, action: String) {
        val event = decrypt2(byteArrayOf(), 23)
        // The event name is also the counter key. The limit therefore applies per event name,
        // whatever category and action are passed. The slot is used before the event is sent.
        if (!recordIfWithinLimit(event)) return

        val extra = ArrayMap<String, String>().apply {
            put(StringDecoder.decode(byteArrayOf(), 87), category)
            put(decrypt2(byteArrayOf(), 69), action)
        }
        AnalyticsReporter.logEventWithParams(event, extra)
    }

    fun trackPlainEventTwo() {
        AnalyticsReporter.logEvent(decrypt2(byteArrayOf(), 153))
    }

    fun trackPlainEventThree() {
        AnalyticsReporter.logEvent(decrypt2(byteArrayOf(), 35))
    }

    fun trackPlainEventFour() {
        AnalyticsReporter.logEvent(decrypt2(byteArrayOf(), 166))
    }

    /**
     * Returns true only when today's stored count is below LIMIT, and then writes the count plus
     * one. For example, a stored 9 becomes 10 and returns true. The next call reads 10 and returns
     * false without writing. A count saved on an earlier day reads as 0, so the first call of a
     * new day stores 1.
     */
    fun recordIfWithinLimit(key: String): Boolean {
        val current = DailyCounter.readCount(key)
        // The key and the count read before the decision are logged on every call, including
        // refused ones.
        ProcessNameHolder.log(decrypt2(byteArrayOf(), 85), StringDecoder.decode(byteArrayOf(), 6) + key + decrypt2(byteArrayOf(), 92) + current)
        return if (DailyCounter.isBelowLimit(current)) {
            DailyCounter.saveCount(key, current + 1)
        } else {
            false
        }
    }

    fun trackPlainEventFive() {
        AnalyticsReporter.logEvent(decrypt2(byteArrayOf(), 185))
    }

    fun trackPlainEventSix() {
        AnalyticsReporter.logEvent(StringDecoder.decode(byteArrayOf(), 71))
    }

    /**
     * Sends one fixed key/value parameter with no daily limit.
     */
    fun trackMapEventA() {
        val extra = ArrayMap<String, String>().apply {
            put(decrypt2(byteArrayOf(), 97), StringDecoder.decode(byteArrayOf(), 215))
        }
        AnalyticsReporter.logEventWithParams(StringDecoder.decode(byteArrayOf(), 237), extra)
    }

    fun trackPlainEventSeven() {
        AnalyticsReporter.logEvent(decrypt2(byteArrayOf(), 31))
    }

    fun trackPlainEventEight() {
        AnalyticsReporter.logEvent(decrypt2(byteArrayOf(), 148))
    }

    /**
     * Same limited pattern as trackPairIfAllowed, but with its own event name. It therefore keeps
     * a separate daily counter.
     */
    fun trackPairEventA(category: String, action: String) {
        val event = StringDecoder.decode(byteArrayOf(), 20)
        if (!recordIfWithinLimit(event)) return

        val extra = ArrayMap<String, String>().apply {
            put(StringDecoder.decode(byteArrayOf(), 126), category)
            put(decrypt2(byteArrayOf(), 188), action)
        }
        AnalyticsReporter.logEventWithParams(event, extra)
    }

    /**
     * A third independently limited event; its count does not share a budget with the other two.
     */
    fun trackPairEventB(category: String, action: String) {
        val event = StringDecoder.decode(byteArrayOf(), 22)
        if (!recordIfWithinLimit(event)) return

        val extra = ArrayMap<String, String>().apply {
            put(decrypt2(byteArrayOf(), 130), category)
            put(decrypt2(byteArrayOf(), 156), action)
        }
        AnalyticsReporter.logEventWithParams(event, extra)
    }

    fun trackPlainEventNine() {
        AnalyticsReporter.logEvent(StringDecoder.decode(byteArrayOf(), 212))
    }

    fun trackPlainEventTen() {
        AnalyticsReporter.logEvent(decrypt2(byteArrayOf(), 204))
    }

    fun trackPlainEventEleven() {
        AnalyticsReporter.logEvent(StringDecoder.decode(byteArrayOf(), 127))
    }

    /**
     * Both the parameter key and value are fixed, so every call sends an identical payload.
     */
    fun trackMapEventB() {
        val extra = ArrayMap<String, String>().apply {
            put(decrypt2(byteArrayOf(), 76), decrypt2(byteArrayOf(), 26))
        }
        AnalyticsReporter.logEventWithParams(StringDecoder.decode(byteArrayOf(), 28), extra)
    }

    /**
     * Like the other plain events, this one is sent unconditionally on each call.
     */
    fun trackPlainEventTwelve() {
        AnalyticsReporter.logEvent(StringDecoder.decode(byteArrayOf(), 93))
    }
}
