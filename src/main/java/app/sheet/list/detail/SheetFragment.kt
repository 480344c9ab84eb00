/*
 * Shows a list of KeyValuePair rows read from TimedCache under a decoded key, under a titled back
 * bar that finishes the hosting activity. The list is filled once in initViews, so later cache
 * changes appear only when the views are rebuilt.
 */
package app.sheet.list.detail

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseBindingFragment
import app.cache.memory.TimedCache
import app.databinding.main.binding.SheetBinding
import app.files.viewmodel.ListViewModel
import app.point.KeyValuePair
import app.sheet.list.ItemAdapter
import app.util.crypto.decrypt2
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder

class SheetFragment : BaseBindingFragment<SheetBinding, ListViewModel>(
    R.layout.b0z
) {

    /**
     * Created eagerly with the fragment, unlike the lazy adapter in ListFragment.
     */
    private val adapter = ItemAdapter()

    override fun initViews() {
        val parsedTable = binding.backButton
        parsedTable.withTitle(decrypt2(byteArrayOf(), 14))
        parsedTable.withTextSize(16f)
        parsedTable.withOnBackClick { requireActivity().finish() }

        val adapter = this@SheetFragment.adapter
        val prefs = TimedCache.getInstance()
        val persistentSetting = binding

        persistentSetting.recyclerView.layoutManager = LinearLayoutManager(parsedTable.context)
        persistentSetting.recyclerView.adapter = adapter
        // The as? cast gives null when the cached value is missing or not a List. Its element type
        // is unchecked, so a list of other types fails only when a row is bound.
        adapter.setList(
            prefs.get(StringDecoder.decode(byteArrayOf(), 137)) as? List<KeyValuePair>
        )
    }

    override fun createViewModel(): ListViewModel = ViewModelProvider(this)[ListViewModel::class.java]

    companion object {
        init {
            // Decoded once when the class is loaded; the result is not kept.
            decrypt2(byteArrayOf(), 125)
        }
    }
}
