/*
 * Abstract base that gives TaskContract defaults: enabled is always true and setEnabled ignores
 * its argument, every weight is 1, plus a list helper that clamps indexes.
 */
package app.work.launcher

import com.xfm.og.StringDecoder

abstract class BaseTask : TaskContract {

    override fun isEnabled(): Boolean = true
    override fun setEnabled(enabled: Boolean) {}

    override fun getWeight(isCurrentSuccess: Boolean): Int = 1

    /**
     * Out-of-range indexes snap to the nearest end: in a 3-item list, -2 reads item 0 and 7 reads
     * item 2.
     */
    fun <T> List<T>.getClampedItem(index: Int): T {
        val size = this.size
        val safeIndex = when {
            index < 0 -> 0
            index >= size -> size - 1
            else -> index
        }
        return this[safeIndex]
    }
    companion object {
        val DEFAULT_TAG = 129.let { key ->
            StringDecoder.decode(byteArrayOf(), key)
        }
    }
}
