/*
 * Holds distinct FenceListener callbacks and passes each dispatched tag and message to them in the
 * order they were added.
 */
package app.push.core

import com.xfm.og.StringDecoder
import java.util.concurrent.CopyOnWriteArrayList

class CallbackRegistry {
    private val listeners = CopyOnWriteArrayList<FenceListener>()

    fun addListener(cb: FenceListener) =
        listeners.addIfAbsent(cb)
    fun removeListener(cb: FenceListener) = listeners.remove(cb)

    fun dispatch(tag: String,msg: String) {
        try {
            // A listener that throws ends this loop, so the listeners after it miss the event, and
            // the error is only logged.
            for (l in listeners)
                l.onEvent(tag , msg)
        } catch (t: Throwable) {
            Logger2.logWarning(
                StringDecoder.decode(byteArrayOf(), 97),
                StringDecoder.decode(byteArrayOf(), 144),
                t
            )
        }
    }
}
