/*
 * Shows a fixed menu of two entries in a vertical list and runs an entry's own action when it is
 * tapped. initViews builds the ItemModel list, attaches a LinearLayoutManager and the adapter to
 * the bound RecyclerView, loads the list, then installs the click listener. Each action looks up a
 * service in FragmentRegistry and posts its label as an event on the hosting activity.
 */
package app.menu.items

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.plugin.registry.FragmentRegistry
import app.base.ui.BaseBindingFragment
import app.util2.postEvent
import app.viewmodel.BaseViewModel
import oooOoooo.oooO000.binding.layout.RecyclerBindingBase
import app.util.crypto.text.codec.decrypt
import com.mxw.sjtdzt.R

class ItemListFragment : BaseBindingFragment<RecyclerBindingBase, BaseViewModel>(R.layout.a8a) {

    /**
     * Created on first access and then reused by this fragment instance.
     */
    val adapter by lazy { ItemAdapter() }

    override fun initViews() {
        val dataList = arrayListOf(
            ItemModel(R.drawable.a6y, decrypt(byteArrayOf(-1, -81, -72, -70, -100, -4, 73, -11), -101), decrypt(byteArrayOf(-69, -82, -95, -105, 15, 33), 96), 0, {
                // Nothing is posted when the lookup or its label is null.
                FragmentRegistry.instance.findService(decrypt(byteArrayOf(), 40))?.label?.let {
                    postEvent(requireActivity(), it)
                }
            }),
            ItemModel(R.drawable.sc, decrypt(byteArrayOf(-113, 122, 52, 96, -81, -22, -24, -32), -107), decrypt(byteArrayOf(-26, -13, 16, 95, -3, -15), -105), 0, {
                FragmentRegistry.instance.findService(decrypt(byteArrayOf(), 95))?.label?.let {
                    postEvent(requireActivity(), it)
                }
            }),
        )

        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = this@ItemListFragment.adapter
        }
        adapter.setList(dataList)
        adapter.setOnItemClickListener { listAdapter, _, position ->
            // Each item carries its own click action
            (listAdapter.data[position] as ItemModel).action()
        }
    }

    /**
     * Scoped to this fragment, so it is kept across configuration changes.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(BaseViewModel::class.java)
    }

}
