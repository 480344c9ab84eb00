package app.databinding.size

import android.content.Context
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.startup.FragmentHelper
import app.startup.Logger2
import app.base.ui.BaseBindingFragment
import app.ui.adapter.item.IconItem
import app.ui.adapter.item.IconItemAdapter
import app.feature.display.size.binding.GridBinding
import app.countdown.dialog.ActionDialogFragment
import app.countdown.dialog.CountdownFragment
import app.settings.brightness.BrightnessHelper
import app.settings.brightness.SpacingItemDecoration
import app.settings.brightness.WriteSettingsHelper
import app.util.crypto.text.codec.decrypt2
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy

@Suppress("unused")
class GridFragment : BaseBindingFragment<GridBinding, FontSizeSettings>(R.layout.hvc) {

    private val adapter by lazy { IconItemAdapter() }

    override fun createViewModel(): FontSizeSettings =
        ViewModelProvider(requireActivity())[FontSizeSettings::class.java]

    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        Logger2.logVerbose(decrypt2(byteArrayOf(), 154) + result)
        requestPermission(FragmentHelper.getApplication())
    }

    private fun requestPermission(context: Context) {
        if (WriteSettingsHelper.canWriteSettings(context)) {
            CountdownFragment().showForResult(
                childFragmentManager,
                StringDecoder.decode(byteArrayOf(), 0)
            ).subscribeBy {
                if (it == 999) {
                    BrightnessHelper.setBrightnessLevel(FragmentHelper.getApplication(), viewModel.selectedIndex)
                }
            }
        } else {
            ActionDialogFragment().showForResult(childFragmentManager, decrypt2(byteArrayOf(), 14))
                .subscribeBy {
                    if (it == 999) {
                        settingsLauncher.launch(WriteSettingsHelper.buildWriteSettingsIntent(context))
                    }
                }
        }
    }


    override fun initViews() {
    }

    override fun onFirstResume() {
        super.onFirstResume()
        setupRecyclerView()
    }

    override fun loadData() {
    }

    private fun setupRecyclerView() = binding.recyclerView.apply {
        layoutManager = GridLayoutManager(context, 2)
        adapter = this@GridFragment.adapter
        addItemDecoration(SpacingItemDecoration(context, 16, true))
        this@GridFragment.adapter.setOnItemClickListener { itemAdapter, view, position ->
            val item = itemAdapter.data[position] as IconItem
            viewModel.selectedIndex = (item.type)
            requestPermission(view.context)
        }
        this@GridFragment.adapter.setList(viewModel.sizes)
    }

}
