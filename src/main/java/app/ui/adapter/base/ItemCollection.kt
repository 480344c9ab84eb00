package app.ui.adapter.base

/** A list of items that an adapter shows and changes in place. */
interface ItemCollection<T> {
    fun setItems(items: MutableList<T>?)

    fun clearItems()

    fun addItems(newItems: List<T>)

    fun insertItem(position: Int, item: T)

    fun insertItems(position: Int, newItems: List<T>)

    fun addItem(item: T)

    fun remove(item: T): T?

    fun remove(position: Int): T?
}
