/*
 * A full-screen dialog that hosts another fragment chosen by route. After the activity is created,
 * it makes the dialog window transparent and reads three string arguments into title, subtitle and
 * footer. It shows the title on the toolbar and makes the toolbar's navigation button dismiss the
 * dialog. Those same values form a Navigator.RouteRequest, and the fragment resolved from it is
 * added to the binding's container through the child fragment manager. Closing the dialog calls
 * updateData(1). The layout overrides stretch the window to match its parent, anchor it top-centre
 * and give it a white background.
 */
package app.ui.dialog3

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.ui.binding3.FragmentHostBinding as LogTag
import app.browser.download.ui.Navigator
import app.dialog.result.ViewCachingFragment
import app.feedback.report.WindowStyler
import app.util.crypto.decrypt2
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder

open class ContainerDialog : ViewCachingFragment() {

    private lateinit var dialogBinding: LogTag

    @JvmField
    var title: String = ""

    @JvmField
    var subtitle: String = ""

    @JvmField
    var footer: String? = ""
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding? {
        // The binding is kept because onActivityCreated reads its toolbar and container. It is
        // inflated with attachToParent set to false, so the fragment machinery attaches the view.
        dialogBinding = LogTag.inflate(inflater, parent, false)
        return dialogBinding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog?.window?.let {
            WindowStyler.applyTransparentWindow(it)
        }

        // Each argument key comes from a decoded byte array, and a missing key falls back to the
        // empty default.
        title = arguments?.getString(StringDecoder.decode(byteArrayOf(), 137), "").toString()

        subtitle = arguments?.getString(decrypt2(byteArrayOf(), 213), "").toString()

        footer = arguments?.getString(decrypt2(byteArrayOf(), 120), "").toString()

        dialogBinding.toolbar.title = title
        dialogBinding.toolbar.setNavigationOnClickListener {
            dismiss()
        }

        // The hosted content fragment is resolved from the route built out of the arguments
        val routeRequest = Navigator.RouteRequest(subtitle, title, tag = footer ?: "")
        // requireContext throws if the fragment is no longer attached.
        val fragment = Navigator.resolveService(requireContext(), routeRequest)
        // The child is added rather than replaced, so a second pass through this method would
        // stack another fragment in the container.
        childFragmentManager.beginTransaction().add(dialogBinding.container.id, fragment, StringDecoder.decode(byteArrayOf(), 88)).commit()
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        // Every dismissal, whether from the toolbar or from outside, reports the value 1 through
        // updateData.
        updateData(1)
    }

    override fun computeWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override val layoutHeight: Int get() {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override val gravity: Int get() {
        return Gravity.TOP or Gravity.CENTER_HORIZONTAL
    }

    override fun getTheme(): Int {
        return R.style.xnp
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override val backgroundDrawable: Drawable get() {
        // The non-null assertion throws if the colour drawable cannot be loaded.
        return ResourcesCompat.getDrawable(resources, android.R.color.white, null)!!
    }

    companion object {

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 117)

        @JvmStatic
        fun newInstance(): ContainerDialog {
            return ContainerDialog()
        }
    }
}
