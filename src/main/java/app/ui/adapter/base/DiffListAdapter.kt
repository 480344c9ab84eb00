/*
 * A ListAdapter base that adds a layout inflater and an emptiness check. The context-only
 * constructor diffs with ItemDiffCallback.
 */
package app.ui.adapter.base

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class DiffListAdapter<T : Any, VH : RecyclerView.ViewHolder?> : ListAdapter<T, VH> {
    var inflater: LayoutInflater

    constructor(context: Context, callback: DiffUtil.ItemCallback<T>) : super(callback) {
        inflater = LayoutInflater.from(context)
    }

    /**
     * This reflects the list currently shown, which changes only after a submitted list finishes
     * diffing.
     */
    val isEmpty: Boolean
        get() = itemCount == 0

    constructor(context: Context, config: AsyncDifferConfig<T>) : super(config) {
        inflater = LayoutInflater.from(context)
    }

    constructor(context: Context) : this(context, ItemDiffCallback<T>())

    class ItemDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
        // Identity here is plain equality, so an edited item counts as a removal plus an insertion
        // rather than a change.
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }
    }
}
