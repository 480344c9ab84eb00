/*
 * Wraps leveled logging: each level method joins the caller's tag to the message and passes the
 * result to RemoteLogger.instance under this logger's own tag property, which subclasses may
 * override and which is read on every call. The JSON, list, map and object helpers each emit a
 * block of info entries: a begin marker, a header with a size, one indented line per element, then
 * an end marker.
 */
package app.logging.core2

import android.util.Log
import app.crypto.aes.GsonUtils
import app.crypto.aes.ProcessNameHolder
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class Logger2 {

    open var tag: String = StringDecoder.decode(byteArrayOf(), 236)
    private val BEGIN: String = StringDecoder.decode(byteArrayOf(), 252)
    private val END: String = StringDecoder.decode(byteArrayOf(), 100)
    private val INDENT: String =  StringDecoder.decode(byteArrayOf(), 63)
    /**
     * Uses the decoded default when the property read throws or returns null; logJson splits its
     * text on this value.
     */
    private val TID:String = runCatching { System.getProperty(decrypt2(byteArrayOf(), 5)) }.getOrNull() ?: StringDecoder.decode(byteArrayOf(), 183)

    /**
     * The tag parameter does not become the Android tag: it is joined to the message with a comma,
     * so tag "Net" and message "ok" give "Net,ok" under this.tag.
     */
    open fun verbose(tag: String, message: String, throwable: Throwable? = null) {
        RemoteLogger.instance.log(Log.VERBOSE, this.tag, "$tag,$message", throwable)
    }

    open fun debug(tag: String, message: String, throwable: Throwable? = null) {
        RemoteLogger.instance.log(Log.DEBUG, this.tag, "$tag,$message", throwable)
    }


    open fun log(tag: String, message: String, throwable: Throwable? = null) {
        debug(tag, message, throwable)
    }

    open fun info(tag: String, message: String, throwable: Throwable? = null) {
        RemoteLogger.instance.log(Log.INFO, this.tag, "$tag,$message", throwable)
    }


    open fun warn(tag: String, message: String, throwable: Throwable? = null) {
        RemoteLogger.instance.log(Log.WARN, this.tag, "$tag,$message", throwable)
    }


    open fun error(tag: String, message: String, throwable: Throwable? = null) {
        RemoteLogger.instance.log(Log.ERROR, this.tag, "$tag,$message", throwable)
    }


    open fun logJson(tag: String, rawJson: String) {
        var json = rawJson
        // Text starting with either decoded prefix is re-indented by 4 spaces; a JSONException
        // leaves json as the raw input, so malformed text is still logged.
        try {
            json = when {
                json.startsWith(StringDecoder.decode(byteArrayOf(), 24)) -> JSONObject(json).toString(4)
                json.startsWith(StringDecoder.decode(byteArrayOf(), 173)) -> JSONArray(json).toString(4)
                else -> json
            }
        } catch (e: JSONException) {
            // JSON is Malformed, we force-log
        }

        val split: Array<String?> = json.split(TID).toTypedArray()
        info(tag, BEGIN)
        // The header counts characters of rawJson, not of the reformatted text, plus the number of
        // pieces made by splitting on TID.
        info(tag, INDENT + StringDecoder.decode(byteArrayOf(), 1) + rawJson.length + decrypt2(byteArrayOf(), 146) + split.size)
        for (s in split) {
            info(tag, INDENT + " " + s)
        }
        info(tag, END)
    }

    open fun logList(tag: String, list: List<*>?) {
        info(tag, BEGIN)
        // A null list prints its size as "null" and gets no element lines.
        info(tag, INDENT + StringDecoder.decode(byteArrayOf(), 101) + list?.size)
        if (list != null) {
            for (o in list) {
                info(tag, "$INDENT $o")
            }
        }
        info(tag, END)
    }

    open fun logMap(tag: String, map: Map<*, *>?) {
        info(tag, BEGIN)
        info(tag, INDENT + decrypt2(byteArrayOf(), 43) + map?.size)
        map?.entries?.forEach { entry ->
            info(tag, "$INDENT" + decrypt2(byteArrayOf(), 191) + entry.key + decrypt2(byteArrayOf(), 149) + entry.value)
        }
        info(tag, END)
    }

    open fun logObject(tag: String, obj: Any?) {
        // A null object becomes an empty string, which logJson still logs as one blank piece.
        logJson(tag, obj?.let { GsonUtils.toJson3(it) } ?: "")
    }

    companion object {
        /** Logs through the given logger, as the callers that name it first do. */
        @JvmStatic
        fun log(logger: Logger2, tag: String, message: String) = logger.log(tag, message)

        /** Logs at debug level through the given logger. */
        @JvmStatic
        fun debug(logger: Logger2, tag: String, message: String) = logger.debug(tag, message)

        /** Logs through the default logger. */
        @JvmStatic
        fun log(tag: String, message: String) = ProcessNameHolder.log(tag, message)
    }
}
