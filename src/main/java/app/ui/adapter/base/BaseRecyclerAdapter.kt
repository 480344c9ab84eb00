/*
 * A RecyclerView adapter base that keeps a nullable mutable list and pairs each change to it with
 * the matching notify call, so subclasses only have to bind views. A null list counts as empty.
 * Every add or insert method builds a new list from its input when the list is null. setItems
 * stores the caller's list by reference, so later outside edits to it show up without any notify
 * call.
 */
package app.ui.adapter.base

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<Holder : RecyclerView.ViewHolder?, T>(context: Context, items: MutableList<T>?) : RecyclerView.Adapter<Holder?>(), ItemCollection<T> {

    val context: Context
    var inflater: LayoutInflater
    private var items: MutableList<T>?
    init {
        this.context = context
        this.inflater = LayoutInflater.from(context)
        this.items = items
    }


    /**
     * Returns null for a null list or an out-of-range index instead of throwing; with 3 items,
     * position 3 gives null.
     */
    fun getItem(position: Int): T? {
        return if (items != null && position >= 0 && position < items!!.size) {
            items!![position]
        } else null
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun setItems(items: MutableList<T>?) {
        // != compares list contents, so a different list with equal contents keeps the old
        // reference; notify runs either way.
        if (this.items != items) {
            this.items = null
            this.items = items
        }
        notifyDataSetChanged()
    }

    override fun clearItems() {
        // This empties the list object shared with the caller.
        this.items?.clear()
        this.notifyDataSetChanged()
    }

    override fun addItems(newItems: List<T>) {
        if (items != null) {
            // The range starts at the old size, so 5 items plus 2 new ones notifies positions 5
            // and 6.
            val start = items!!.size
            items!!.addAll(newItems)
            notifyItemRangeInserted(start, newItems.size)
        } else {
            items = newItems.toMutableList()
            notifyItemRangeInserted(0, items?.size ?: 0)
        }
    }

    fun getData(): MutableList<T>? {
        return items
    }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    /**
     * Unlike insertItems, this does not clamp, so a position above the size throws from addAll.
     */
    fun addItemsAt(position: Int, newItems: List<T>) {
        if (items != null) {
            val prev = items!!.size
            items!!.addAll(position, newItems)
            notifyItemRangeInserted(position, newItems.size)
        } else {
            items = newItems.toMutableList()
            notifyItemRangeInserted(0, items?.size ?: 0)
        }
    }

    override fun insertItem(position: Int, item: T) {
        if (items != null) {
            items!!.add(position, item)
        } else {
            items = mutableListOf(item)
        }
        notifyItemInserted(position)
    }

    override fun insertItems(position: Int, newItems: List<T>) {
        var position = position
        if (items != null) {
            // 超出范围时追加到末尾
            if (position >= items!!.size) {
                // Resetting position keeps the notified range correct: with 4 items and position
                // 10, the range starts at 4. A negative position still throws.
                position = items!!.size
                items!!.addAll(newItems)
            } else {
                items!!.addAll(position, newItems)
            }
            notifyItemRangeInserted(position, newItems.size)
        } else {
            items = newItems.toMutableList()
            notifyItemRangeInserted(0, items?.size ?: 0)
        }
    }

    override fun addItem(item: T) {
        if (items != null) {
            items!!.add(item)
            notifyItemInserted(items!!.size - 1)
        } else {
            items = mutableListOf(item)
            notifyItemInserted(0)
        }
    }

    /**
     * Only the first equal element is removed, and the argument is returned even when nothing
     * matched.
     */
    override fun remove(item: T): T? {
        if (items != null) {
            val position = items!!.indexOf(item)
            if (position >= 0) {
                items!!.removeAt(position)
                notifyItemRemoved(position)
            }
        }
        return item
    }

    /**
     * Returns the removed element, or null when the index is out of range.
     */
    override fun remove(position: Int): T? {
        if (items != null && position >= 0 && position < items!!.size) {
            val item = items!![position]
            items!!.removeAt(position)
            notifyItemRemoved(position)
            return item
        }
        return null
    }
}
