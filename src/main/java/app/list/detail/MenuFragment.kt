/*
 * Shows eight icon-and-label actions as a vertical RecyclerView list. When a row is tapped, it
 * stores that row's label in the shared TimedCache and then posts an event to the host activity.
 * initViews sets up the layout manager, adapter, items and click listener in that order, using the
 * lazily built adapter.
 */
package app.list.detail

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseBindingFragment
import app.databinding.layout3.RecyclerBinding
import app.tips.model.TipAction
import app.ui.adapter2.TextIconAdapter
import app.ui.viewmodel.ItemViewModel
import app.cache.memory.TimedCache
import app.util.crypto.decrypt2
import app.util2.postEvent
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder

class MenuFragment : BaseBindingFragment<RecyclerBinding, ItemViewModel>(R.layout.pih) {

    /**
     * Built on first access in initViews, so a single instance backs both the list and the click
     * handler.
     */
    val adapter by lazy {
        TextIconAdapter()
    }

    override fun initViews() {
        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        }
        // The list order here is the display order, from top to bottom.
        val items = arrayListOf(
            TipAction(R.drawable.fxw, decrypt2(byteArrayOf(), 108)) { requireActivity().postEvent("") },
            TipAction(R.drawable.r7q, StringDecoder.decrypt(byteArrayOf(), 142)) { requireActivity().postEvent("") },
            TipAction(R.drawable.zb2, StringDecoder.decrypt(byteArrayOf(), 204)) { requireActivity().postEvent("") },
            TipAction(R.drawable.s2i, decrypt2(byteArrayOf(), 207)) { requireActivity().postEvent("") },
            TipAction(R.drawable.ly2, decrypt2(byteArrayOf(), 110)) { requireActivity().postEvent("") },
            TipAction(R.drawable.yvw, decrypt2(byteArrayOf(), 211)) { requireActivity().postEvent("") },
            TipAction(R.drawable.ve0, StringDecoder.decrypt(byteArrayOf(), 140)) { requireActivity().postEvent("") },
            TipAction(R.drawable.e2v, StringDecoder.decrypt(byteArrayOf(), 101)) { requireActivity().postEvent("") }
        )
        adapter.submitList(items)
        
        // The tapped row is read back from adapter.data by position, and the cast relies on every
        // row submitted above being a TipAction.
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as TipAction
            // The label is written before the event below is posted, so it is already in the cache
            // when the event goes out.
            TimedCache.getInstance().put(StringDecoder.decrypt(byteArrayOf(), 254), item.label)
            requireActivity().postEvent(StringDecoder.decrypt(byteArrayOf(), 156))
        }
    }

    /**
     * ViewModelProvider(this) scopes the ItemViewModel to this fragment rather than to its
     * activity.
     */
    override fun createViewModel(): ItemViewModel {
        return ViewModelProvider(this).get(ItemViewModel::class.java)
    }
}
