/*
 * Holds one time reference: offsetMillis plus the wall-clock and elapsed-realtime moments at which
 * the record was captured. It also judges whether those two stamps still agree. getElapsedMillis
 * measures the time since the record, using TimeSyncManager's server time when it is available and
 * the wall clock otherwise.
 */
package app.sync.records

import android.os.SystemClock
import app.crypto.aes.ProcessNameHolder
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder

class TimeRecord {
    var offsetMillis: Long = 0
    var wallClockStamp: Long = 0
    var realtimeStamp: Long = 0
    fun getElapsedMillis() : Long {
        var value = TimeSyncManager.getInstance().getCurrentTime()
        // Example: offsetMillis 970,000 and a current server time of 1,090,000 give 120,000 ms. A
        // server time of 0 never passes this test, so it falls through to the wall-clock path.
        if (value > offsetMillis) {
            value -= offsetMillis
        }
        else if(isValid()) {
            value = System.currentTimeMillis() - wallClockStamp
        }
        else {
            value = 0
        }
        return value
    }

    // Valid once an offset is set, or while wall clock and realtime deltas differ by less than a second.
    fun isValid() : Boolean {
        if (offsetMillis > 0) return true
        val delcalWallclock = System.currentTimeMillis() - wallClockStamp
        val deltaRealtime = SystemClock.elapsedRealtime() - realtimeStamp
        ProcessNameHolder.warn(decrypt2(byteArrayOf(), 238),
            decrypt2(byteArrayOf(), 10) + delcalWallclock + StringDecoder.decode(byteArrayOf(), 31) + deltaRealtime)
        // Example: if both stamps were taken 60,000 ms ago, the difference is 0 and the record
        // stays valid. If the wall clock was shifted by five minutes, or a reboot reset elapsed
        // realtime, the difference passes 1000 and the record becomes invalid.
        return (Math.abs(delcalWallclock - deltaRealtime) < 1000)
    }

    override fun toString(): String {
        return decrypt2(byteArrayOf(), 2) + offsetMillis + StringDecoder.decode(byteArrayOf(), 56) + wallClockStamp + StringDecoder.decode(byteArrayOf(), 251) + realtimeStamp + ")"
    }
    companion object {
        @JvmField
        val ENCODED_TEXT = decrypt2(byteArrayOf(), 217)
    }
}
