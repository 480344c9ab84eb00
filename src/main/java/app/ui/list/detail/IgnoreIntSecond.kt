/*
 * Receives an Int, does nothing with it, and simply returns Unit.
 */
package app.ui.list.detail

object IgnoreIntSecond : Function1<Int, Unit> {
    override fun invoke(p: Int) {
    }
}
