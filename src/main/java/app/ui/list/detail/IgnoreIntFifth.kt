/*
 * Accepts an Int and ignores it; invoke has no effect at all.
 */
package app.ui.list.detail

object IgnoreIntFifth : Function1<Int, Unit> {
    override fun invoke(p: Int) {
    }
}
