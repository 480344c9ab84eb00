/*
 * Builds a vertical list whose items fill in their content asynchronously after the list appears.
 * The fragment awaits the subclass's loadItems, installs a ListAdapter with a divider, then starts
 * one coroutine per item to load its content. Items added through addItem or addTo get their list
 * index and the shared change listener. When an item finishes loading, notifyChanged redraws only
 * its row. TextItem loads its summary text on the IO dispatcher.
 */
package app.ui.list.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.result.ViewCachingFragment
import app.startup.init.AppHolder
import app.startup.init.DisplayDimens
import app.ui.adapter.base.BaseRecyclerAdapter
import app.ui.adapter.base.BaseViewHolder2
import app.ui.list.databinding.ItemBinding
import app.ui.util.drawable.ColorDividerDrawable
import app.util.crypto.decrypt2
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.toast.DensityUtil as DimenUtils

abstract class BaseListFragment : ViewCachingFragment() {
    protected abstract suspend fun loadItems(): ArrayList<ListItem>

    abstract val recyclerView: RecyclerView
    lateinit var adapter: BaseRecyclerAdapter<ItemHolder, ListItem>

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter property is only assigned after loadItems returns, so reading it before then
        // throws.
        getLifecycleScope().launch {
            val items = loadItems()
            adapter = ListAdapter(requireContext(), items)
            val recycler = recyclerView
            recycler.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            recycler.adapter = adapter
            recycler.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                setDrawable(ColorDividerDrawable(1).apply { setColor(0xffe9e9e9.toInt()) })
            })

            // Each item loads its own content in parallel
            items.forEach { getLifecycleScope().launch{ it.loadContent() } }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class ListAdapter(context: Context, items: MutableList<ListItem>?) : BaseRecyclerAdapter<ItemHolder, ListItem>(context, items) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            return ItemHolder(ItemBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            getItem(position)?.let { holder.bind(it, position) }
        }
    }

    class ItemHolder(binding: ItemBinding) : BaseViewHolder2<ListItem, ItemBinding>(binding)
        , View.OnClickListener {
        override fun bind(item: ListItem, position: Int) {
            binding.item = item
            binding.root.setOnClickListener(this)
            binding.executePendingBindings()
        }

        override fun onClick(v: View?) {
            val position = adapterPosition
            // The click is dropped when the holder has no adapter position, so no stale index is
            // passed on.
            if(position == RecyclerView.NO_POSITION) return
            binding.item?.onItemClick(v?.context, position)
        }
    }

    abstract class ListItem(var title: CharSequence) {
        /**
         * Index of the item in its list, set by addItem; -1 means the item was never added that
         * way.
         */
        var position: Int = -1
        var summary: CharSequence = ""

        open fun onItemClick(ctx: Context?, position: Int){

        }

        var changeListener: Consumer<ListItem>? = null

        fun notifyChanged() {
            changeListener?.accept(this)
        }

        abstract suspend fun loadContent()

        fun getContext2(): Context = AppHolder.getApplication()

        var label: String = ""
            get(){
                // The label is built once on first read and then cached, so later changes to
                // position or title do not show in it.
                if(field.isEmpty())
                    // For example, position 2 and title "Size" give "3", then the decrypt2 result,
                    // then "Size:".
                    field = "${(position + 1)}${decrypt2(byteArrayOf(), 0xa3)}$title:"
                return field
            }
    }

    abstract class TextItem(title: CharSequence) : ListItem(title){
        abstract suspend fun loadText(): CharSequence

        override suspend fun loadContent(){
            // Only loadText runs on the IO dispatcher; the summary assignment and notifyChanged
            // run back on the caller's dispatcher.
            summary = withContext(Dispatchers.IO) { loadText() }
            notifyChanged()
        }
    }

    /**
     * The position is the list size before adding, so items added in order get indexes 0, 1 and 2,
     * matching the adapter rows.
     */
    fun addItem(list: MutableList<ListItem>, item: ListItem){
        item.position = list.size
        item.changeListener = changeListener
        list.add(item)
    }

    fun ListItem.addTo(list: MutableList<ListItem>) {
        addItem(list, this)
    }

    /**
     * This listener uses adapter, which is assigned before any item content load is launched.
     */
    private val changeListener= Consumer<ListItem> {
        if(it != null) adapter.notifyItemChanged(it.position)
    }

    override fun computeWidth(): Int
        = DisplayDimens.screenWidth - (if (context != null)  DimenUtils.dp2px(requireContext(), 48f) else 48)
    override val layoutHeight: Int
        get() = (DisplayDimens.screenHeight * 0.85f).toInt()
}
