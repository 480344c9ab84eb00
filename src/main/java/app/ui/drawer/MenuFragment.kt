/*
 * Builds a drawer menu screen. Once the activity exists, it records a page view, sets the title
 * and fills a RecyclerView with MenuItem rows chosen from remote config, SDK state and the app's
 * mode. Tapping a row runs the Runnable stored in that row's action. Switch rows also get a toggle
 * button that writes a boolean setting asynchronously. The shared field expanded mirrors the last
 * value read or saved. The diagnostics action turns AutoSizeManager off, and onDestroyView turns
 * it back on.
 */
package app.ui.drawer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString
import app.startup.init.BaseBindingFragment
import app.ui.adapter.base.BaseViewHolder2
import app.ui.adapter.base.DiffListAdapter
import app.cache.kv.AppLogger
import app.log.AppLog2
import app.feedback.report.FeedbackSender
import app.main.ui.databinding.MenuBinding
import app.main.ui.databinding.MenuItemBinding
import app.main.ui.mode.ModeType
import app.consent.dialog.RouteLauncher
import app.dialog.DialogGate
import app.databinding.mapper2.AutoSizeManager
import app.cache.flags.AnalyticsReporter
import app.cache.flags.SdkManager
import app.ui.list.detail.FeedbackPrompt
import app.network.api.suspend.SessionManager
import app.browser.download.ui.Navigator
import app.security.strings.codec.impl.decrypt2

/**
 * The fragment owns the row list, the adapter and the toggle state, so every row action is a
 * private method here.
 */
class MenuFragment : BaseBindingFragment<MenuBinding>() {

    private val items = mutableListOf<MenuItem>()

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 25)
    }

    /**
     * Only id, text and type are constructor properties, so equals, hashCode and copy compare just
     * those three; action and detail are ignored by all of them.
     */
    data class MenuItem(
        val id: Int,
        val text: CharSequence,
        val type: Int
    ) {
        var action: Runnable? = null

        companion object {
            const val TYPE_ACTION = 1
            const val TYPE_SWITCH = 3
            const val TYPE_LINK = 2
        }

        /**
         * Lets callers give the action as a trailing lambda, which Kotlin converts to a Runnable,
         * as buildItems does.
         */
        constructor(id: Int, text: CharSequence, type: Int, action: Runnable) : this(id, text, type) {
            this.action = action
        }

        /**
         * Joins id, text and type between fixed labels; action and detail are left out.
         */
        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), 5) + id +
                decrypt2(byteArrayOf(), 31) + text +
                StringDecoder.decode(byteArrayOf(), 79) + type + ")"
        }

        var detail: String = ""
    }

    /**
     * The adapter reads rows from currentList and getItem, so rows reach it only through
     * submitList.
     */
    inner class ItemAdapter(context: Context) :
        DiffListAdapter<MenuItem, BaseViewHolder2<MenuItem, MenuItemBinding>>(context) {

        /**
         * Returns the row's type constant (1, 2 or 3) as the view type.
         */
        override fun getItemViewType(position: Int): Int {
            return currentList[position].type
        }

        /**
         * viewType is not consulted: every type inflates the same MenuItemBinding layout.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder2<MenuItem, MenuItemBinding> {
            val binding = MenuItemBinding.inflate(inflater, parent, false)
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder2<MenuItem, MenuItemBinding>,
            position: Int
        ) {
            // A null item leaves the holder unbound.
            getItem(position)?.let { holder.bind(it, position) }
        }
    }

    inner class ItemViewHolder(binding: MenuItemBinding) :
        BaseViewHolder2<MenuItem, MenuItemBinding>(binding), View.OnClickListener {

        /**
         * The root listener is set on every bind, so a recycled holder runs the action of the row
         * it now shows.
         */
        override fun bind(item: MenuItem, position: Int) {
            binding.root.setOnClickListener(this)
            binding.setItem(item)
            binding.executePendingBindings()
            // This runs for every bound row, not only switch rows, and each call starts its own
            // read that overwrites expanded.
            refreshToggle(binding)

            when (item.type) {
                MenuItem.TYPE_SWITCH -> {
                    bindClick(binding)
                }
            }
        }

        /**
         * Reads the item from the binding at click time, so a row without an action does nothing.
         */
        override fun onClick(v: View?) {
            binding.item?.action?.run()
        }
    }

    /**
     * Rows appear in the order they are added: an optional settings row, the info row, an optional
     * switch row, then three fixed action rows.
     */
    private fun buildItems() {
        // Clearing first means a second call rebuilds the list instead of appending duplicates.
        items.clear()
        val featureTree = SessionManager.getInstance().configResult()?.data()
        // Comparing with true means a missing config result, data or banner config hides this row.
        if (featureTree?.bannerCfg?.isShowSettingPage == true) {
            items.add(
                MenuItem(
                    1,
                    StringDecoder.decode(byteArrayOf(), 121),
                    MenuItem.TYPE_ACTION,
                ) { clearCache() })
        }
        // 构建信息项
        val info = MenuItem(0, decrypt2(byteArrayOf(), 239),
            MenuItem.TYPE_LINK,
            FeedbackPrompt(requireActivity())
        )
        val sdk = SdkManager.instance
        info.detail = "${sdk.appName}"
        items.add(info)
        // The switch row needs the gate enabled and the SDK activity not ready.
        if (DialogGate.enabled && !sdk.isActivityReady()) {
            val state = sdk.appStateLiveData.value
            // The LiveData value is nullable; a null value (nothing posted yet) hides the row,
            // just as true does.
            if (state != null && state == false) {
                items.add(
                    MenuItem(
                        3, decrypt2(byteArrayOf(), 142), MenuItem.TYPE_SWITCH
                    ) { noOpSecond() }
                )
            }
        }
        items.add(MenuItem(1,
            decrypt2(byteArrayOf(), 78),
            MenuItem.TYPE_ACTION) { clearSession() })
        items.add(MenuItem(1,
            StringDecoder.decode(byteArrayOf(), 178), MenuItem.TYPE_ACTION) { openHelp() })
        items.add(MenuItem(1, StringDecoder.decode(byteArrayOf(), 91), MenuItem.TYPE_ACTION) { sendDiagnostics() })
        // The mode status is bound to the fragment layout's own item variable, not added to the
        // list.
        val modeText = describeMode()
        if (modeText.isNotEmpty()) {
            val status = MenuItem(4, StringDecoder.decode(byteArrayOf(), 120), MenuItem.TYPE_LINK) { noOpFirst() }
            status.detail = modeText
            binding.setItem(status)
        }
        // A new adapter and layout manager are attached on each call.
        val adapter = ItemAdapter(requireContext())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // 提交数据
        adapter.submitList(items)
    }

    /**
     * Set in inflateBinding to the binding it creates.
     */
    private lateinit var binding4: MenuBinding

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MenuBinding {
        val binding = MenuBinding.inflate(inflater, container, false)
        binding4 = binding
        return binding4
    }

    /**
     * buildItems runs last, after super, because it needs the activity, the context and the
     * inflated binding.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AnalyticsReporter.instance.trackPage(decrypt2(byteArrayOf(), 233))
        activity?.title = StringDecoder.decode(byteArrayOf(), 113)
        buildItems()
    }
    /**
     * Starts true, matching the fallback that refreshToggle passes to getBoolean.
     */
    private var expanded = true
    /**
     * Restores AutoSizeManager, which sendDiagnostics disables, whether or not navigation
     * happened.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AutoSizeManager.instance.setEnabled(true)
    }

    /**
     * Runs inside the fragment's scope, so the work is tied to that scope's lifetime.
     */
    private fun sendDiagnostics() {
        AutoSizeManager.instance.setEnabled(false)
        getFragmentScope().launch {
            Dispatchers.Default
            val sdkInfo = SdkManager.instance
            // Each pair becomes key=value, and the pairs are joined with the decoded separator.
            val infoToShare = listOf(
                StringDecoder.decode(byteArrayOf(), 197) to sdkInfo.appId,
                decrypt2(byteArrayOf(), 145) to sdkInfo.language,
                decrypt2(byteArrayOf(), 87) to sdkInfo.sdkVersion,
            ).joinToString(separator = decrypt2(byteArrayOf(), 173)) { "${it.first}=${it.second}" }

            AppLog2.logRaw(decrypt2(byteArrayOf(), 201) + infoToShare)
            // The text is encoded as UTF-8 and then URL-safe base64, so it fits in a URL; for
            // example "k=v" becomes "az12".
            val base64Url = infoToShare.toByteArray().toByteString().base64Url()
            AppLog2.logRaw(StringDecoder.decode(byteArrayOf(), 243) + base64Url)

            // Builds the URL as remote value, then a fixed piece, then the encoded payload.
            val url = sdkInfo.getRemoteValue(decrypt2(byteArrayOf(), 79)) + decrypt2(byteArrayOf(), 208) + base64Url
            Navigator.navigate(
                context,
                Navigator.RouteRequest(
                    url,
                    StringDecoder.decode(byteArrayOf(), 170),
                    StringDecoder.decode(byteArrayOf(), 190)
                )
            )
        }
    }

    /**
     * Only forwards to FeedbackSender; nothing local is cleared.
     */
    private fun clearSession() {
        FeedbackSender.sendFeedback()
    }

    /**
     * Only opens a page through RouteLauncher.
     */
    private fun clearCache() {
        RouteLauncher.openActivityPage2(requireContext())
    }

    /**
     * expanded changes only after the write succeeds, on the main thread.
     */
    fun saveSetting(checked: Boolean) {
        AppLogger.instance.settings()
            .putBoolean(
                StringDecoder.decode(byteArrayOf(), 212),
                checked
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = {
                AppLog2.logInfo(decrypt2(byteArrayOf(), 61) + checked)
                expanded = checked
            })
    }

    /**
     * The background follows the stored value, which defaults to true when nothing is stored.
     */
    fun refreshToggle(binding: MenuItemBinding) {
        AppLogger.instance.settings()
            .getBoolean(decrypt2(byteArrayOf(), 100), true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = {
                AppLog2.logInfo(StringDecoder.decode(byteArrayOf(), 9) + it)
                expanded = it
                if (it) {
                    binding.toggleRow.setBackgroundResource(R.drawable.bg_switch_on)
                } else {
                    binding.toggleRow.setBackgroundResource(R.drawable.bg_switch_off)
                }
            })
    }

    /**
     * Attached only to switch rows; the click listener is set again on each bind.
     */
    private fun bindClick(binding: MenuItemBinding) {
        val btn = binding.toggleButton
        btn.setOnClickListener {
            // For example, with expanded true this writes false and shows the off background at
            // once; once the write succeeds, expanded becomes false, so the next click writes
            // true.
            saveSetting(!expanded)
            // 保存是异步的，此处仍是切换前的状态
            if (expanded) {
                binding.toggleRow.setBackgroundResource(R.drawable.bg_switch_off)
            } else {
                binding.toggleRow.setBackgroundResource(R.drawable.bg_switch_on)
            }
        }
    }

    private fun openHelp() {
        FeedbackSender.sendBugReport()
    }

    /**
     * Closes the host activity when one is attached; otherwise it does nothing.
     */
    private fun finishActivity() {
        activity?.finish()
    }

    private fun noOpFirst() {

    }

    private fun noOpSecond() {

    }

    /**
     * Maps the app version code to a mode label through the ModeType codes, with a fallback label
     * for any other code; buildItems shows the status only for a non-empty result.
     */
    fun describeMode(): String {
        return when (FeedbackSender.getAppVersionCode()) {
            ModeType.ALPHA.code -> StringDecoder.decode(
                byteArrayOf(),
                76
            )
            ModeType.BETA.code -> StringDecoder.decode(
                byteArrayOf(),
                107
            )
            ModeType.GAMMA.code -> decrypt2(byteArrayOf(), 141)
            ModeType.DELTA.code -> decrypt2(byteArrayOf(), 117)
            ModeType.EPSILON.code -> StringDecoder.decode(byteArrayOf(), 222)
            ModeType.ZETA.code -> decrypt2(byteArrayOf(), 29)
            ModeType.ETA.code -> StringDecoder.decode(
                byteArrayOf(),
                154
            )
            ModeType.THETA.code -> StringDecoder.decode(
                byteArrayOf(),
                16
            )
            ModeType.IOTA.code -> decrypt2(byteArrayOf(), 126)
            ModeType.KAPPA.code -> StringDecoder.decode(byteArrayOf(), 208)
            else -> StringDecoder.decode(byteArrayOf(), 127)
        }
    }
}
