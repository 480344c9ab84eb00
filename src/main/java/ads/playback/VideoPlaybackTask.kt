/*
 * Runs as a background task while MessageHub is enabled and has items. Each run posts the entry
 * type of the highest-priority state to MessageHub.messages. Every retry waits MessageHub's
 * timeout, whatever the attempt number.
 */
package ads.playback

import app.ad.widget.loader.MessageHub
import app.work.launcher.BaseTask
import com.xfm.og.GfKj

class VideoPlaybackTask : BaseTask() {

    override fun isEnabled(): Boolean {
        return MessageHub.instance.isEnabled() && MessageHub.instance.getItems().isNotEmpty()
    }

    override fun getTag(): String {
        return GfKj.oooO000(byteArrayOf(), 16)
    }

    override fun getDelay(attempt: Int): Long {
        return MessageHub.instance.getTimeout()
    }

    override suspend fun runTask(): Boolean {
        val state = MessageHub.instance.findHighestPriority()
        state?.let {
            MessageHub.instance.messages.postValue(state.entry.type)
        }
        // Reports success even when no state was found and nothing was posted.
        return true
    }

    companion object {
        @JvmField
        val TAG: String = oooOoooo.ooOooO0o.oO00O0O0.oooO000.oooO000.oooO000.oooO000(byteArrayOf(), 35)
    }

}
