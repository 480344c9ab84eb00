/*
 * Shows a privacy consent dialog that the user cannot cancel, with confirm and refuse buttons
 * wired to private handlers when the layout is inflated. Once the activity is created, the layout
 * is bound to an activity-scoped view model, the model loads its data, and both text views get
 * link handling so links in them are tappable. Confirming only proceeds when the agreement box is
 * checked. It then reports an event, stores RESULT_OK, saves the current time to two settings
 * stores, refreshes the provider and dismisses. Refusing reports an event, stores -2 and
 * dismisses.
 */
package app.privacy.dialog

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.dialog.result.ViewCachingFragment
import app.cache.flags.AnalyticsReporter
import app.cache.flags.SettingsHelper
import app.privacy.databinding.DialogPrivacyBinding
import app.provider.bridge.delegate.ProviderFacade
import app.startup.init.AppHolder
import app.startup.init.DisplayDimens
import app.storage.SettingsStore
import app.util.crypto.decrypt2
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder
import kotlin.math.roundToInt

class PrivacyDialog: ViewCachingFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): PrivacyDialog {
            val bundle = Bundle()
            val dialog = PrivacyDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Scoped to the activity, so any other code in that activity asking for PrivacyViewModel gets
     * this same instance; it is built lazily on first use in onActivityCreated.
     */
    private val viewModel: PrivacyViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(PrivacyViewModel::class.java)
    }

    /**
     * Assigned in createBinding; reading it before that throws.
     */
    private lateinit var binding2: DialogPrivacyBinding


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
        this.binding2 = DialogPrivacyBinding.inflate(
            inflater,
            container,
            false
        )
        binding2.confirmButton.setOnClickListener {
            onConfirmClick(this, it)
        }
        binding2.refuseButton.setOnClickListener {
            onRefuseClick(this, it)
        }
        return this.binding2
    }

    override fun computeWidth(): Int {
        // A 1080-pixel screen gives 1080 × 0.86 = 928.8, rounded to 929.
        return (DisplayDimens.screenWidth * 0.86F).roundToInt()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.binding2.setVm(this.viewModel)
        this.viewModel.loadAll()
        this.binding2.policyText.movementMethod = LinkMovementMethod.getInstance()
        this.binding2.noticeText.movementMethod = LinkMovementMethod.getInstance()
        AnalyticsReporter.track(StringDecoder.decode(byteArrayOf(), 16), mapOf(
            StringDecoder.decode(byteArrayOf(), 146) to StringDecoder.decode(byteArrayOf(), 52)
        ))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back button and taps outside do not close the dialog, leaving the user to choose
        // confirm or refuse.
        setCancelable(false)
    }

    private fun confirmAgreement() {
        // An unchecked box only shows a toast and returns, recording no result.
        if (!this.binding2.agreementCheck.isChecked) {
            Toast.makeText(requireContext(), AppHolder.getString(R.string.vz4), android.widget.Toast.LENGTH_SHORT).show()
            return
        }
        submitAgreement()
    }

    private fun submitAgreement() {
        AnalyticsReporter.track(StringDecoder.decode(byteArrayOf(), 93), mapOf(
            decrypt2(byteArrayOf(), 248) to StringDecoder.decode(byteArrayOf(), 239)
        ))
        updateData(Activity.RESULT_OK)
        // The same timestamp goes to both stores, so they agree on the moment of consent.
        val currentTime = System.currentTimeMillis()
        SettingsStore.getInstance().setFirstLong(currentTime)
        SettingsHelper.INSTANCE.setDelay(currentTime)
        ProviderFacade.refresh()
        // Tolerates state loss, so dismissing after the activity has saved its state does not
        // throw.
        dismissAllowingStateLoss()
    }

    val viewCache13: MutableMap<Int, View?> = linkedMapOf()

    /**
     * Only non-null lookups are cached, so an id that is not found is searched again on the next
     * call.
     */
    override fun findViewCached(id: Int): View? = viewCache13[id] ?: view?.findViewById<View?>(id)?.also { viewCache13[id] = it }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops views from the destroyed layout being returned after the view is
        // recreated.
        clearViews()
    }

    override fun clearViews() {
        viewCache13.clear()
    }




    private fun onRefuseClick(dialog: PrivacyDialog, view: View) {
        AnalyticsReporter.track(decrypt2(byteArrayOf(), 118), mapOf(
            decrypt2(byteArrayOf(), 117) to decrypt2(byteArrayOf(), 51)
        ))
        // -2 marks the agreement as refused
        dialog.updateData(-2)
        dialog.dismissAllowingStateLoss()
    }

    private fun onConfirmClick(dialog: PrivacyDialog, view: View) {
        dialog.confirmAgreement()
    }
}
