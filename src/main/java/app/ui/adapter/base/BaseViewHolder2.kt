/*
 * A view holder base that takes a data-binding object, uses its root as the item view, and keeps
 * the binding for subclasses' bind(data, position).
 */
package app.ui.adapter.base

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder2<Data, Binding : ViewDataBinding>: RecyclerView.ViewHolder, ItemBinder<Data> {
    constructor(binding: Binding) : super(binding.root) {
        this.binding = binding
    }

    val binding: Binding
    open val context: Context
        get() = itemView.context

    abstract override fun bind(data: Data, position: Int)
}
