/*
 * A no-op callback: the Int passed to invoke is never used.
 */
package app.ui.list.detail

object IgnoreIntFourth : Function1<Int, Unit> {
    override fun invoke(p: Int) {
    }
}
