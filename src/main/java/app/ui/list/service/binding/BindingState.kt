package app.ui.list.service.binding

/** A service that tells its binding state as a code (-1 to 2). */
interface BindingState {
    fun state(): Int
}
