/*
 * Shows a menu screen that can embed one child fragment above a list of five entries, each running
 * a DialogHelper action when tapped. initViews first asks createFragment for a fragment and, only
 * if one comes back, shows the container and places it there through childFragmentManager. It then
 * builds the entries as ListItems with click lambdas, hands them to the adapter and routes taps
 * through onItemClick. The view model is scoped to this fragment.
 */
package app.binding.layout2

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseBindingFragment
import app.binding.layout2.databinding.MenuBinding
import app.base.ui.viewmodel.ContainerViewModel as AdCallbackBridge
import com.chad.library.adapter.base.BaseQuickAdapter
import app.startup.FragmentHelper
import app.ui.adapter.ItemAdapter
import app.ui.host.DialogHelper
import app.ui.model.ListItem
import app.util.crypto.decrypt2
import app.util2.createFragment
import app.util2.hideView
import app.util2.showView
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder

class MenuFragment : BaseBindingFragment<MenuBinding, AdCallbackBridge>(R.layout.ieg) {

    /**
     * Created on first access, which is in initViews, and kept for the fragment's lifetime.
     */
    val adapter: ItemAdapter by lazy { ItemAdapter(R.layout.e2n) }

    // Runs the click action of the tapped menu entry
    private fun onItemClick(listAdapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        (listAdapter.data[position] as ListItem).onClick()
    }

    override fun initViews() {
        val f = createFragment(binding.root.context, StringDecoder.decode(byteArrayOf()
            , 111
        ))
        // A null result means there is nothing to embed, so the container is hidden.
        if (f != null) {
            showView(binding.container)
            FragmentHelper.showFragment(childFragmentManager, binding.container.id, f)
        } else {
            hideView(binding.container)
        }
        val helper = DialogHelper
        // List order follows this order, and the helper values shown (readName, readStatus) are
        // read once here, so they stay unchanged until initViews runs again.
        val datas = arrayListOf(
            ListItem(
                0,
                decrypt2(byteArrayOf(), 254),
                helper.readName(),
                true
            ) {
                helper.release()
            },
            ListItem(
                0,
                title = StringDecoder.decode(byteArrayOf(), 152),
                visible = true
            ) {
                helper.refresh()
            },
            ListItem(
                0,
                title = StringDecoder.decode(byteArrayOf(), 136),
                visible = true
            ) {
                helper.dismiss()
            },
            ListItem(
                0,
                title = StringDecoder.decode(byteArrayOf(), 10),
                visible = true
            ) {
                // Passing childFragmentManager ties the dialog to this fragment.
                helper.showDialog(childFragmentManager)
            },
            ListItem(
                0,
                decrypt2(byteArrayOf(), 236),
                detail = "${helper.readStatus()}"
            ) {
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when tapped.
                helper.attach(requireActivity())
            })
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setList(datas)
        adapter.setOnItemClickListener(::onItemClick)
    }

    override fun createViewModel(): AdCallbackBridge {
        // ViewModelProvider(this) returns the same instance across configuration changes of this
        // fragment.
        return ViewModelProvider(this)[AdCallbackBridge::class.java]
    }
}
