/*
 * Shows at most two entries from ListViewModel in a list and refreshes it whenever the view model
 * publishes a new entry list. Page changes from HistoryRepository are passed to the view model's
 * selectEntry. Tapping the action text stores the view model's parsedEntries in TimedCache under a
 * decoded key, then posts a decoded event to the hosting activity.
 */
package app.sheet.list

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseBindingFragment
import app.cache.memory.TimedCache
import app.databinding.main.binding.ListBinding
import app.files.viewmodel.ListViewModel
import app.log.AppLog2
import app.point.KeyValuePair
import app.today.repo.HistoryRepository
import app.util.crypto.decrypt2
import app.util2.postEvent
import app.util2.setOnClickAction
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder

class ListFragment : BaseBindingFragment<ListBinding, ListViewModel>(
    R.layout.hz2
) {

    private val adapter by lazy { ItemAdapter() }

    override fun initViews() {
        val adapter = this@ListFragment.adapter
        val persistentSetting = binding

        persistentSetting.recyclerView.layoutManager = LinearLayoutManager(context)
        persistentSetting.recyclerView.adapter = adapter
        persistentSetting.actionText.setOnClickAction {
            // The cached value is the whole parsedEntries, not the two-entry slice the adapter
            // shows.
            TimedCache.getInstance().put(decrypt2(byteArrayOf(), 59), viewModel.parsedEntries)
            postEvent(requireActivity(), decrypt2(byteArrayOf(), 154))
        }
        HistoryRepository.pageLiveData.observe(viewLifecycleOwner) { point -> viewModel.selectEntry(point) }
        viewModel.entriesLiveData.observe(viewLifecycleOwner) { entries ->
            updateList(entries)
            AppLog2.logDebugLegacy(StringDecoder.decode(byteArrayOf(), 138), decrypt2(byteArrayOf(), 140) + entries)
        }
    }

    private fun updateList(entries: List<KeyValuePair>) {
        adapter.setList(
            if (entries.size > 2) entries.subList(0, 2) else entries
        )
    }

    override fun createViewModel(): ListViewModel = ViewModelProvider(this)[ListViewModel::class.java]

}
