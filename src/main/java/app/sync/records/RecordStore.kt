/*
 * Persists TimeRecord values in preferences as one delimited string per key and rebuilds them on
 * request. saveRecord joins the offset, wall-clock and realtime stamps in that fixed order.
 * parseRecord reads the string back, splits it and converts each part, returning null at the first
 * check that fails. The field order in both methods must therefore stay the same.
 */
package app.sync.records

import app.crypto.aes.ProcessNameHolder
import app.ad.widget.storage.PreferenceHelper
import app.secure.text.cipher.core.StringCipher
import com.xfm.og.StringDecoder

object RecordStore {

    private val debugTag = StringCipher.decrypt2(byteArrayOf(), 171)

    val workName = StringDecoder.decode(byteArrayOf(), 117)
    val prefix = StringDecoder.decode(byteArrayOf(), 151)
    val suffix = StringCipher.decrypt2(byteArrayOf(), 20)

    /**
     * Always returns true, since the result of the PreferenceHelper.putString write is not
     * checked.
     */
    fun saveRecord(key: String, record: TimeRecord): Boolean {
        val tag = ProcessNameHolder
        tag.log(
            StringCipher.decrypt2(byteArrayOf(), 122),
            StringDecoder.decode(byteArrayOf(), 56) + key + StringDecoder.decode(byteArrayOf(), 208) + record
        )

        // Stored as "offset|wallClock|realtime"
        val rawValue = "${record.offsetMillis}|${record.wallClockStamp}|${record.realtimeStamp}"

        PreferenceHelper.putString(key, rawValue)

        return true
    }

    fun parseRecord(key: String): TimeRecord? {
        val tag = ProcessNameHolder
        tag.log(
            StringDecoder.decode(byteArrayOf(), 174),
            StringDecoder.decode(byteArrayOf(), 139) + key
        )

        // The empty default makes a missing key and a stored empty string look the same, and both
        // end in null below.
        val storedValue = PreferenceHelper.getString(key, "")
        tag.log(
            StringCipher.decrypt2(byteArrayOf(), 138),
            StringDecoder.decode(byteArrayOf(), 126) + storedValue
        )

        if (storedValue.isEmpty()) {
            tag.log(
                StringDecoder.decode(byteArrayOf(), 141),
                StringDecoder.decode(byteArrayOf(), 52)
            )
            return null
        }

        // The delimiter comes from a decoded string, and a stored value splits into the three
        // parts checked next only when it matches the separator written by saveRecord.
        val parsedParts = storedValue.split(StringDecoder.decode(byteArrayOf(), 93))

        if (parsedParts.size != 3) {
            tag.log(
                StringDecoder.decode(byteArrayOf(), 198),
                StringCipher.decrypt2(byteArrayOf(), 19) + parsedParts.size + StringCipher.decrypt2(byteArrayOf(), 26)
            )
            return null
        }

        // Parts are read in the same order saveRecord writes them, so parts 1500, 1700000000000
        // and 98765 give offset 1500, wall clock 1700000000000 and realtime 98765. A part such as
        // "abc", or one outside the Long range, becomes null.
        val offsetMillis = parsedParts[0].toLongOrNull()
        val wallClockStamp = parsedParts[1].toLongOrNull()
        val realtimeStamp = parsedParts[2].toLongOrNull()

        if (offsetMillis == null || wallClockStamp == null || realtimeStamp == null) {
            tag.log(
                StringCipher.decrypt2(byteArrayOf(), 237),
                StringCipher.decrypt2(byteArrayOf(), 103)
            )
            return null
        }

        // Fields are set one by one on a fresh TimeRecord rather than passed to a constructor.
        val result = TimeRecord().apply {
            this.offsetMillis = offsetMillis
            this.wallClockStamp = wallClockStamp
            this.realtimeStamp = realtimeStamp
        }

        tag.log(
            StringDecoder.decode(byteArrayOf(), 12),
            StringCipher.decrypt2(byteArrayOf(), 123) + result
        )
        return result
    }

}
