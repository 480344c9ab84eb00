/*
 * Wraps a ConcurrentLinkedQueue so threads can share items without locking; offer and add both
 * append, and poll returns the head or null when empty.
 */
package app.sdk.ads.widget.binder

import app.util.crypto.codec.text.decrypt2
import java.util.concurrent.ConcurrentLinkedQueue

class SafeQueue<T> {
    private val queue: ConcurrentLinkedQueue<T?> = ConcurrentLinkedQueue<T?>()

    fun hasItems(): Boolean {
        return queue.size > 0
    }

    fun poll(): T? {
        return queue.poll()
    }

    fun offer(t: T) {
        queue.add(t)
    }

    /**
     * Although declared as an operator get, this removes one matching element and returns whether
     * one was found.
     */
    operator fun get(t: T): Boolean {
        return queue.remove(t)
    }

    val size: Int
        get() = queue.size

    operator fun contains(t: T): Boolean {
        return queue.contains(t)
    }

    fun add(t: T) {
        queue.add(t)
    }

    companion object {
        @JvmField
        val TAG: String = decrypt2(byteArrayOf(), 162)
    }
}
