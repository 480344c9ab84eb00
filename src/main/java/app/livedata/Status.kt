/*
 * Carries a result code, an optional message and an optional payload. Factory methods build
 * success and failure instances, and isOk checks the code.
 */
package app.livedata

import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder

data class Status<T>(var code: Int,
                     var message: String? = null,
                     var data: T? = null) {

    companion object {
        val OK_CODE = 0
        val ERROR_CODE = 1

        fun <T> success(data: T): Status<T> {
            return Status(OK_CODE, StringDecoder.decode(byteArrayOf(), 13), data)
        }

        /**
         * With no arguments this gives ERROR_CODE and null data. It counts as a success only if
         * the caller passes OK_CODE.
         */
        fun <T> of(code: Int = ERROR_CODE, message: String? = StringDecoder.decode(byteArrayOf(), 136)):Status<T> {
            return Status<T>(code, message)
        }
    }

    fun isOk():Boolean {
        // Only code decides success; message and data are ignored.
        return code == OK_CODE
    }

    override fun toString(): String {
        return (StringDecoder.decode(byteArrayOf(), 166)
                + code
                + StringDecoder.decode(byteArrayOf(), 250)
                + message
                + decrypt2(byteArrayOf(), 222)
                + data
                + StringDecoder.decode(byteArrayOf(), 42))
    }
}
