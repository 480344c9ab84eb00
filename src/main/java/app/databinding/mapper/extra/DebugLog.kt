package app.databinding.mapper.extra

import android.util.Log

/** The app's debug log: writes to logcat. */
object DebugLog {

    private const val TAG = "DebugLog"

    @JvmStatic
    fun d(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun logThrowable(throwable: Throwable?, message: String) {
        Log.e(TAG, message, throwable)
    }

    object AppLog2 {
        @JvmStatic
        fun logTraceLine(message: String) {
            Log.v(TAG, message)
        }

        @JvmStatic
        fun logRaw(message: String) {
            Log.d(TAG, message)
        }
    }
}
