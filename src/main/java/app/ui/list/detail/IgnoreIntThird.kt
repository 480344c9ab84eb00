/*
 * Callback that ignores its Int parameter; calling invoke changes no state.
 */
package app.ui.list.detail

object IgnoreIntThird : Function1<Int, Unit> {
    override fun invoke(p: Int) {
    }
}
