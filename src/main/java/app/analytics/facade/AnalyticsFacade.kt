/*
 * Forwards ad callback events to AnalyticsManager, merging each tracked event's properties with
 * collected device information. trackEvent builds the parameter map, logs the event name with the
 * merged map, then submits it with the application context. The level callbacks pass the level
 * number as a string, and send reuses trackEvent with no extra properties.
 */
package app.analytics.facade

import analytics.api.AnalyticsManager
import app.crypto.aes.ApplicationHolder
import app.device.DeviceInfoCollector
import app.logging.config.AdCallbackBridge
import app.useragent.UserAgentStore
import app.util.crypto.StringCipher
import com.xfm.og.StringDecoder

/**
 * Implementation of the AdCallbackBridge interface that forwards events to AnalyticsManager.
 */
class AnalyticsFacade : AdCallbackBridge {
    override fun trackEvent(
        eventName: String,
        eventProperties: Map<String, String>
    ) {
        val finalParams = DeviceInfoCollector.collect(false)

        if (eventProperties.isNotEmpty()) {
            // putAll lets a caller property replace a collected device value that has the same
            // key.
            finalParams.putAll(eventProperties)
        }

        UserAgentStore.log(
            StringCipher.decode(byteArrayOf(), 33),
            "$eventName${StringCipher.decode(byteArrayOf(), 5)}$finalParams"
        )

        // The same merged map that was logged above is the one submitted.
        AnalyticsManager.getInstance().event(
            ApplicationHolder.context,
            eventName,
            finalParams
        )
    }

    override fun startLevel3(level: Int) {
        AnalyticsManager.getInstance().startLevel(level.toString())
    }

    override fun finishLevel3(level: Int) {
        // Finish and fail both pass an empty string as the second argument.
        AnalyticsManager.getInstance().finishLevel(level.toString(), "")
    }

    override fun failLevel3(level: Int) {
        AnalyticsManager.getInstance().failLevel(level.toString(), "")
    }

    override fun send(name: String) {
        // An empty map skips the merge, so only the collected device parameters are sent.
        trackEvent(name, HashMap())
    }

    companion object {
        @JvmField
        val ENCODED_TAG = StringDecoder.decode(byteArrayOf(), 217)
    }
}
