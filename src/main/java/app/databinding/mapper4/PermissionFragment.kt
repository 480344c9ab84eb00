/*
 * Shows action items in a two-column grid and, when one is tapped, makes sure the required runtime
 * permissions are granted before acting on it. A tap runs checkPermissions, which builds the
 * required list, and filterDenied narrows it to entries still denied. Only if some remain does
 * requestPermissions show RationaleFragment and, on confirm, ask the system. The callback then
 * receives true or false: true stores the item's type in TimedCache and posts an event, false
 * shows a toast.
 */
package app.databinding.mapper4

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.cache.memory.TimedCache
import app.base.ui.BaseBindingFragment
import app.util2.postEvent
import app.util2.showToast
import app.base.ui.viewmodel.ContainerViewModel
import app.binding.layout.PermissionBinding
import app.permission2.LocationHelper
import app.permissions.PermissionRequester
import app.util.crypto.text.cipher.StringCipher.decrypt2
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder

class PermissionFragment : BaseBindingFragment<PermissionBinding, ContainerViewModel>(R.layout.sk) {

    override fun createViewModel(): ContainerViewModel = ViewModelProvider(this)[ContainerViewModel::class.java]

    override fun initViews() {
        LocationHelper.withTimestamp(decrypt2(byteArrayOf(), 129))
        val items = listOf<ActionItem>()
        showItems(items)
    }

    fun requestPermissions(perms: List<String>, callback: (Boolean) -> Unit) {
        // Converted up front so the array can be spread into the vararg request once the dialog
        // confirms.
        val permsArray = perms.toTypedArray()
        val rationaleDialog = RationaleFragment()
        rationaleDialog.showForResult(childFragmentManager, StringDecoder.decode(byteArrayOf(), 26))
            .subscribe { result ->
                // Only the confirm result of the dialog starts the system request
                if (result == Activity.RESULT_OK) {
                    PermissionRequester(this@PermissionFragment)
                        .request(*permsArray)
                        .subscribe { callback(it) }
                } else {
                    // Any other result, including the dialog's own cancel code -2, reports false
                    // without asking the system.
                    callback(false)
                }
            }
    }

    fun filterDenied(context: Context, perms: List<String>): List<String> {
        // Each entry is checked against the given context; an empty input yields an empty list.
        val denied = perms.filter {
            context.checkSelfPermission(it) == PackageManager.PERMISSION_DENIED
        }
        return denied
    }

    fun checkPermissions(callback: (Boolean) -> Unit) {
        val required = mutableListOf<String>()
        // The extra permission is required only on API 30 and lower. On newer devices the list
        // stays empty, so filterDenied returns nothing and the callback gets true at once.
        if (Build.VERSION.SDK_INT <= 30) {
            required.add(StringDecoder.decode(byteArrayOf(), 171))
        }

        val denied = filterDenied(requireActivity(), required)
        if (denied.isEmpty()) {
            callback(true)
        } else {
            requestPermissions(denied) { callback(it) }
        }
    }

    fun showItems(items: List<ActionItem>) {
        binding.recyclerView.layoutManager = GridLayoutManager(binding.recyclerView.context, 2)
        val adapter = ColorCardAdapter()
        binding.recyclerView.adapter = adapter
        adapter.setList(items)

        // Positions index the captured items list, so it must be the same list passed to setList.
        adapter.setOnItemClickListener { _, view, position ->
            val type = items[position].type

            checkPermissions { granted ->
                if (granted) {
                    TimedCache.getInstance().put(StringDecoder.decode(byteArrayOf(), 123), type)
                    view.context.postEvent(StringDecoder.decode(byteArrayOf(), 178))
                } else {
                    showToast(StringDecoder.decode(byteArrayOf(), 185))
                }
            }
        }
    }

}
