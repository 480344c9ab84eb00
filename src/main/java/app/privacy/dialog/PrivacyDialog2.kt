/*
 * Shows a privacy agreement dialog that the user cannot dismiss with back or an outside tap, sized
 * to the screen width, with two vertical lists: one of policy entries and one of choice entries.
 * The agree and decline buttons each report an analytics event. Declining posts a result of -2 and
 * closes the dialog. Agreeing goes ahead only when the checkbox is ticked; it then posts
 * RESULT_OK, stores the current time in two settings stores, refreshes the provider facade and
 * closes.
 */
package app.privacy.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.startup.init.AppHolder
import app.startup.init.DisplayDimens
import app.storage.SettingsStore
import app.cache.flags.SettingsHelper
import app.provider.bridge.delegate.ProviderFacade
import app.ui.adapter.base.BaseRecyclerAdapter
import app.ui.adapter.base.BaseViewHolder2
import app.util.crypto.decrypt2
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder
import kotlin.math.roundToInt

class PrivacyDialog2 : app.dialog.result.ViewCachingFragment() {

    /**
     * Assigned in createBinding; onActivityCreated and the click handlers read it, so they must
     * run after that point.
     */
    private lateinit var binding: DialogPrivacyBinding

    /**
     * The view model is scoped to the host activity, so it is shared with other fragments of that
     * activity; lazy creation waits until first use, because requireActivity throws before the
     * fragment is attached.
     */
    private val modelLazy = kotlin.lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(app.privacy.dialog.PrivacyViewModel::class.java)
    }

    private val viewModel: app.privacy.dialog.PrivacyViewModel get() = modelLazy.value

    /**
     * Reports the event first and then hands off to onSubmitAgreement, which may leave the dialog
     * open if the checkbox is unticked.
     */
    private fun onAgreeClick(dialog: app.privacy.dialog.PrivacyDialog2, view: View) {
        app.cache.flags.AnalyticsReporter.trackEvent(
            com.xfm.og.StringDecoder.decode(byteArrayOf(), 105),
            mapOf(
                app.util.crypto.decrypt2(
                    byteArrayOf(), 193
                ) to app.util.crypto.decrypt2(
                    byteArrayOf(), 214
                )
            )
        )
        dialog.onSubmitAgreement()
    }

    /**
     * Closes the dialog without looking at the checkbox, so declining always works.
     */
    private fun onDeclineClick(dialog: app.privacy.dialog.PrivacyDialog2, view: View) {
        app.cache.flags.AnalyticsReporter.trackEvent(
            com.xfm.og.StringDecoder.decode(
                byteArrayOf(), 93
            ),
            mapOf(
                app.util.crypto.decrypt2(
                    byteArrayOf(), 104
                ) to app.util.crypto.decrypt2(
                    byteArrayOf(), 56
                )
            )
        )
        // Result code for a declined agreement
        dialog.updateData(-2)
        // Unlike dismiss, this does not throw if the host has already saved its instance state.
        dialog.dismissAllowingStateLoss()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // The binding is not attached to container here, because the fragment machinery adds the
        // returned root view itself.
        binding = DialogPrivacyBinding.inflate(inflater, container, false)
        binding.agreeButton.setOnClickListener { onAgreeClick(this, it) }
        binding.declineButton.setOnClickListener { onDeclineClick(this, it) }
        return binding
    }

    override fun computeWidth(): Int {
        // Uses 86 percent of the screen width, rounded to the nearest pixel; for example, 1080
        // becomes 928.8, which rounds to 929.
        return (DisplayDimens.screenWidth * 0.86f).roundToInt()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        app.cache.flags.AnalyticsReporter.trackEvent(
            decrypt2(
                byteArrayOf(), 113
            ),
            mapOf(
                app.util.crypto.decrypt2(
                    byteArrayOf(), 167
                ) to com.xfm.og.StringDecoder.decode(byteArrayOf(), 56)
            )
        )
        // Gives the layout's binding expressions access to the shared view model before its data
        // is loaded.
        binding.viewModel = viewModel
        viewModel.loadAll()
        // Without a movement method, links in the content text would show but not respond to taps.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()

        // Build the choice items
        val choiceKeys = arrayOf<String>()
        val choiceItems = mutableListOf<app.privacy.dialog.OptionItem>()
        for (i in 0 until 2) {
            choiceItems.add(app.privacy.dialog.ItemFactory.createItem(choiceKeys[i]))
        }

        // Setup policy list
        val policyItems = app.privacy.dialog.IntroPages.getPageItems()
        binding.policyList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The adapter gets a new mutable copy of the page items, so changes it makes do not touch
        // the list from IntroPages.
        binding.policyList.adapter = app.privacy.dialog.PrivacyDialog2.PolicyAdapter(requireContext(), policyItems.toMutableList())

        // Setup choice list
        binding.choiceList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.choiceList.adapter = app.privacy.dialog.PrivacyDialog2.ChoiceAdapter(requireContext(), choiceItems.toMutableList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so it applies before the dialog is shown; the user can leave only
        // through the two buttons.
        isCancelable = false
    }

    private fun onSubmitAgreement() {
        // An unticked checkbox shows a short toast and returns early, keeping the dialog open with
        // nothing stored.
        if (!binding.checkBox.isChecked) {
            Toast.makeText(
                requireContext(), AppHolder.getText(R.string.vz4), Toast.LENGTH_SHORT
            ).show()
            return
        }
        saveAndDismiss()
    }

    private fun saveAndDismiss() {
        // The result goes out before the timestamps are written and the dialog closes. Both stores
        // receive the same value of now, so they stay consistent with each other.
        updateData(Activity.RESULT_OK)
        val now = System.currentTimeMillis()
        SettingsStore.getInstance().setFirstLong(now)
        SettingsHelper.INSTANCE.setDelay(now)
        ProviderFacade.refresh()
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): app.privacy.dialog.PrivacyDialog2 {
            // The empty bundle still gives the fragment non-null arguments.
            val bundle = Bundle().apply { }
            return PrivacyDialog2().apply { arguments = bundle }
        }
    }

    class ChoiceViewHolder(
        binding: ChoiceItemBinding
    ) : BaseViewHolder2<OptionItem, ChoiceItemBinding>(binding) {
        override fun bind(item: OptionItem, position: Int) {
            binding.item = item
            binding.executePendingBindings()
        }
    }

    /**
     * Turns each option item into a row of the choice list through ChoiceViewHolder.
     */
    class ChoiceAdapter(
        context: Context,
        items: MutableList<app.privacy.dialog.OptionItem>
    ) : BaseRecyclerAdapter<app.privacy.dialog.PrivacyDialog2.ChoiceViewHolder, app.privacy.dialog.OptionItem>(context, items) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): app.privacy.dialog.PrivacyDialog2.ChoiceViewHolder {
            return app.privacy.dialog.PrivacyDialog2.ChoiceViewHolder(
                ChoiceItemBinding.inflate(inflater, parent, false)
            )
        }

        override fun onBindViewHolder(holder: app.privacy.dialog.PrivacyDialog2.ChoiceViewHolder, i: Int) {
            // If getItem returns null for a position, binding is skipped and the holder keeps
            // whatever it showed before.
            getItem(i)?.let { holder.bind(it, i) }
        }
    }

    class PolicyViewHolder(
        binding: PolicyItemBinding
    ) : BaseViewHolder2<PolicyItem, PolicyItemBinding>(binding) {
        override fun bind(item: PolicyItem, position: Int) {
            binding.item = item
            binding.executePendingBindings()
        }
    }

    /**
     * Same pattern as ChoiceAdapter, but for policy items and the policy row layout.
     */
    class PolicyAdapter(
        context: Context,
        items: MutableList<app.privacy.dialog.PolicyItem>
    ) : BaseRecyclerAdapter<app.privacy.dialog.PrivacyDialog2.PolicyViewHolder, app.privacy.dialog.PolicyItem>(context, items)  {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): app.privacy.dialog.PrivacyDialog2.PolicyViewHolder {
            return app.privacy.dialog.PrivacyDialog2.PolicyViewHolder(
                PolicyItemBinding.inflate(inflater, parent, false)
            )
        }

        override fun onBindViewHolder(holder: app.privacy.dialog.PrivacyDialog2.PolicyViewHolder, i: Int) {
            // As with choices, a null item leaves the recycled row unbound.
            getItem(i)?.let { holder.bind(it, i) }
        }
    }
}
