/*
 * Shows a confirmation dialog that cannot be cancelled and has two click targets: confirm runs
 * DialogHelper.setup(), dismisses the dialog and then posts through Notifier, while cancel only
 * dismisses it. Views found by id are cached in a map that is emptied when the view is destroyed.
 */
package app.dialog.confirm

import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.base.ui.BaseBindingDialogFragment
import app.binding.mapper.main.detail.MainLayoutBindingBase
import app.binding.util.DimenUtils
import app.common.Notifier
import app.ui.host.DialogHelper
import com.mxw.sjtdzt.R

class ConfirmDialogFragment : BaseBindingDialogFragment<MainLayoutBindingBase>(R.layout.iru) {
    @JvmField
    val theme = -2
    private val viewCache36 = mutableMapOf<Int, View>()

    companion object {
        @JvmStatic
        fun newInstance(): ConfirmDialogFragment {
            return ConfirmDialogFragment().apply {
                val args = Bundle()
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With cancelable off, back presses and outside touches do not close the dialog, so only
        // the two click handlers dismiss it.
        isCancelable = false
    }

    override fun loadData() {
        super.loadData()

        binding.titleView.setOnClickListener(this::onConfirmClick)
        binding.subtitleView.setOnClickListener(this::onCancelClick)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Removes the window's default background so only the layout draws behind the content.
        dialog?.window?.setBackgroundDrawable(null)
    }

    override val height: Int
        get() = theme


    override val width: Int
        get() = resources.displayMetrics.widthPixels - DimenUtils.INSTANCE.dpToPx(80f)

    override val gravity: Int
        get() = Gravity.CENTER


    private fun onCancelClick(it: View) {

        dismissAllowingStateLoss()

    }

    private fun onConfirmClick(it: View) {
        confirm()
    }



    fun confirm() {
        dismissAndNotify()

    }

    fun dismissAndNotify() {
        // Setup runs before the dismissal, and the Notifier post is sent only after the dismissal
        // has been requested.
        DialogHelper.setup()
        dismissAllowingStateLoss()
        Notifier.post()
    }

    // Looks a view up by id and caches it for later lookups
    override fun getCachedView(id: Int): View? {
        var view: View? = viewCache36[id]
        // Only non-null lookups are stored, so an id that is not found is searched again on each
        // call.
        if (view == null) {
            view = getView()?.findViewById(id)
            if (view != null) {
                viewCache36[id] = view
            }
        }
        return view
    }
    fun getCachedViewOriginal(id: Int): View? {
        return getCachedView(id)
    }

    override fun clearViewCache() {
        viewCache36.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, and clearing them lets lookups on a new
        // view find the new views.
        clearViewCache()
    }
}
