/*
 * Schedules a recurring task that refreshes a session token. getDelay times the next run from a
 * persisted CheckRecord and a remote max age; runTask asks SessionManager to refresh, forcing it
 * and first resetting a routed ConfigEntry once setEnabled has been called. The counter and record
 * live in the companion, so all instances share them.
 */
package app.sync.scheduler

import app.logging.core2.Logger2
import app.ad.widget.storage.PreferenceHelper
import app.work.launcher.BaseTask
import app.config.remote.SettingsReader
import app.sdk.core.base.constants.SignatureConstants
import app.network.api.suspend.SessionManager
import app.databinding.mapper6.Router
import app.provider.entry.ConfigEntry
import app.text.crypto.codec.strings.StringCipher
import com.xfm.og.StringDecoder

internal class SyncScheduler : BaseTask() {

    companion object {
        const val SIX_HOURS_MILLIS = 6 * 60 * 60 * 1000L
        private const val FIVE_MINUTES_MILLIS = 5 * 60 * 1000L
        val storageKey: String = StringCipher.decode(byteArrayOf(), 24)
        val sourceTag: String = StringDecoder.decode(byteArrayOf(), 136)

        /**
         * Counts setEnabled calls across instances and is never reset here; the enabled argument
         * itself is ignored.
         */
        var activeCount: Int = 0
        /**
         * Loaded from preferences once, when the companion initializes. A missing record means
         * never run and enabled, so elapsed time exceeds any ordinary max age and the first delay
         * is five minutes.
         */
        var config: CheckRecord = PreferenceHelper.getSerializable(
            StringDecoder.decode(byteArrayOf(), 200),
            CheckRecord::class.java
        ) ?: CheckRecord(0L, true)
            set(value) {
                field = value
                PreferenceHelper.putSerializable(StringDecoder.decode(byteArrayOf(), 63), value)
            }
    }

    override fun getTag(): String = StringDecoder.decode(byteArrayOf(), 114)

    override fun setEnabled(enabled: Boolean) {
        activeCount++
    }

    override fun getDelay(attempt: Int): Long {
        val maxAgeMillis = computeMaxAgeMillis()
        val lastRun = config.lastRunMillis
        val enabled = config.isEnabled
        Logger2.debug(
            SignatureConstants.TAG,
            StringDecoder.decode(byteArrayOf(), 142),
            StringDecoder.decode(byteArrayOf(), 81) + enabled + StringDecoder.decode(byteArrayOf(), 228) + lastRun + StringDecoder.decode(
                byteArrayOf(),
                164
            ) + maxAgeMillis
        )
        // Remaining time up to the maximum age since the last run while enabled; otherwise the short fallback delay.
        val elapsed = System.currentTimeMillis() - lastRun
        // With a 21600-second max age and a run two hours ago, the delay is four hours; a disabled
        // record or a run over six hours old gives five minutes.
        return if (enabled && elapsed <= maxAgeMillis) maxAgeMillis - elapsed
        else FIVE_MINUTES_MILLIS
    }

    override suspend fun runTask(): Boolean {
        Logger2.debug(
            SignatureConstants.TAG,
            StringDecoder.decode(byteArrayOf(), 177),
            StringDecoder.decode(byteArrayOf(), 137) + activeCount
        )
        if (activeCount > 0) {
            (Router.resolveRoute(StringDecoder.decode(byteArrayOf(), 195)) as ConfigEntry?)?.reset()
        }
        return SessionManager.instance.refreshTokenIfNeeded(activeCount > 0)
    }

    private fun computeMaxAgeMillis(): Long {
        // Converts the setting from seconds to milliseconds; 21600 seconds gives 21,600,000 ms,
        // the same as SIX_HOURS_MILLIS.
        return SettingsReader.getLongSetting2(21600L) * 1000L
    }
}
