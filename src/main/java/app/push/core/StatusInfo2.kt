/*
 * Immutable snapshot of one push backend's state. Its toString joins the service name, initialized
 * flag and registration id between fixed text pieces for logging.
 */
package app.push.core

import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder

class StatusInfo2(
    val service: String,
    val initialized: Boolean,
    val registrationId: String
) {
    override fun toString(): String =
        decrypt2(byteArrayOf(), 193) + service +
            StringDecoder.decode(byteArrayOf(), 154) + initialized +
            decrypt2(byteArrayOf(), 221) + registrationId +
            decrypt2(byteArrayOf(), 60)
}
