/*
 * Takes an Int argument, discards it, and returns Unit without side effects.
 */
package app.ui.list.detail

object IgnoreIntFirst : Function1<Int, Unit> {
    override fun invoke(p: Int) {
    }
}
