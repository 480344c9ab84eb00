/*
 * Starts one shared HandlerThread lazily on the first read of thread; every later read returns
 * that same running thread.
 */
package app.file.util

import android.os.HandlerThread
import app.util.crypto.decrypt2

object BackgroundThread {
    private val handlerThreadLazy: Lazy<HandlerThread> = lazy {
        HandlerThread(decrypt2(byteArrayOf(), 83)).also{ it.start() }
    }
    private   val lazyThread
        get() = handlerThreadLazy.value
    val thread: HandlerThread
        get() = lazyThread
}
