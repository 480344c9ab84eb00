/*
 * Shows a list of items loaded for a string read from TimedCache, and tapping a row flips that
 * item's enabled flag. initViews shows the string with a suffix in textView, asks the ViewModel to
 * load items with it, and passes each emitted list to the adapter. Tapping the image view finishes
 * the host activity.
 */
package app.list.detail

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseBindingFragment
import app.cache.memory.TimedCache
import app.databinding.layout3.ImageRecyclerTextBinding
import app.tips.state.SessionState
import app.ui.adapter2.CopyableTextAdapter
import app.ui.viewmodel.ItemViewModel
import app.util.crypto.decrypt2
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder

class MessageListFragment : BaseBindingFragment<ImageRecyclerTextBinding, ItemViewModel>(R.layout.exu) {

    val adapter by lazy { CopyableTextAdapter() }

    override fun initViews() {
        val config = TimedCache.getInstance().get(decrypt2(byteArrayOf(), 158)) as? String
        binding.textView.text = "${config}${StringDecoder.decode(byteArrayOf(), 147)}"
        // If the cache entry is missing or is not a String, config is null, which shows as "null"
        // above and makes this line throw.
        viewModel.loadItems(8, config!!)
        // Tying the observer to the view lifecycle stops list updates once the view is destroyed.
        viewModel.items.observe(viewLifecycleOwner) { items -> adapter.setList(items) }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // A change duration of zero makes the toggled row redraw at once, without the change
        // animation.
        binding.recyclerView.itemAnimator?.changeDuration = 0
        binding.imageView.setOnClickListener { onBackClick(it) }

        // Toggles the clicked item's state
        adapter.setOnItemClickListener { itemAdapter, view, position ->
            val item = itemAdapter.data[position] as SessionState
            item.enabled = !item.enabled
            // Rebinds only the tapped row so that it shows the new flag.
            itemAdapter.notifyItemChanged(position)
        }
    }

    private fun onBackClick(it: View) {
        requireActivity().finish()
    }

    override fun createViewModel(): ItemViewModel {
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ItemViewModel::class.java)
    }
}
