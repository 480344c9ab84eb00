package app.ui.adapter.base

/** Shows one item at its position. */
interface ItemBinder<Data> {
    fun bind(data: Data, position: Int)
}
