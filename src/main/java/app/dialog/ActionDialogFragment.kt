/*
 * Shows a full-screen, transparent, undimmed dialog that asks SessionCache to load content for the
 * title into its adContainer, then reacts to the load's events. Factory methods must assign args
 * and resultListener before the view is built, since createBinding and onViewCreated read args
 * directly. onViewCreated either closes at once or calls startDownload, whose callbacks go to the
 * companion's onResultSuccess and onResultEvent. The ACTIVATE event is what enables the cancel
 * button. resultListener receives each forwarded event and is cleared on close, so onDismiss sends
 * its own DISMISS event only when no CLOSE or DISMISS was already passed on.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.core.constants.AppConstants
import app.dialog.result.ViewCachingFragment
import app.livedata.Callback2
import app.ad.widget.loader.SessionCache
import app.ad.widget.loader.mapping.ResultHolder
import app.ad.widget.loader.type.TaggedValue
import app.rules.filter.entries.ActionKind
import app.rules.filter.entries.ScreenState
import ads.nativetemplate.lottie.LottieNativeTemplateView
import app.core.ui.databinding.ActionDialogBinding
import app.feedback.report.LogHelper
import app.binding.mapper.quaternary.WindowStyler
import app.foreground.tracker.ActivityCallback
import app.util.crypto.text.codec.StringCipher
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder

class ActionDialogFragment : ViewCachingFragment() {
    
    companion object {
        @JvmField
        val TAG: String = StringCipher.decrypt2(byteArrayOf(), 235)
        
        @JvmStatic
        fun newInstance(
            title: String,
            cancelable: Boolean = true,
            listener: Callback2<ActionKind>
        ): ActionDialogFragment {
            // dismissible is always false here, so onCancelClick never closes a dialog built by
            // this factory; only args from newInstanceWithArgs can enable it. The progress view
            // follows cancelable.
            val dismissible = false
            val showProgress = cancelable
            
            val args = DialogArgs(title, cancelable, dismissible, showProgress)
            return newInstanceWithArgs(args, ResultConsumer(listener))
        }
        
        @JvmStatic
        fun newInstanceWithArgs(
            args: DialogArgs,
            resultListener: Callback2<TaggedValue<ScreenState>>
        ): ActionDialogFragment {
            return ActionDialogFragment().apply {
                this.args = args
                this.resultListener = resultListener
            }
        }
        
        /**
         * state.apply returns state itself, so config and state are the same object. The payload
         * is attached only when varArgs and errorMsg are both non-null and non-empty.
         */
        private fun onResultSuccess(fragment: ActionDialogFragment, state: ScreenState) {
            val config = state.apply { 
                viewBinder = LottieNativeTemplateView()
            }
            
            val args = fragment.args
            val varArgs = args.varArgs
            val errorMsg = args.errorMsg
            
            if (!varArgs.isNullOrEmpty() && !errorMsg.isNullOrEmpty()) {
                config.putPayload(varArgs, errorMsg)
            }
        }
        
        private fun onResultEvent(fragment: ActionDialogFragment, event: TaggedValue<ScreenState>) {
            LogHelper.logInfo(StringDecoder.decode(byteArrayOf(), 158), AppConstants.getLogPrefix() + StringDecoder.decode(byteArrayOf(), 185) + event)
            // When the host activity is finishing or destroyed, the dialog closes without passing
            // the event on. dismissAllowingStateLoss avoids failing after state is saved.
            val activity = fragment.getActivity()
            if (activity?.isFinishing == true || activity?.isDestroyed == true) {
                fragment.dismissAllowingStateLoss()
                return
            }
            
            // 将事件传递给外部监听器
            fragment.resultListener?.accept(event)
            
            // 根据事件类型处理对话框行为
            when (event.info) {
                // Hides the progress view and sets dismissOnTap, which changes the message
                // onDismiss sends. Only from here is the cancel button wired up.
                ActionKind.ACTIVATE -> {
                    fragment.binding.progressView.visibility = android.view.View.GONE
                    fragment.args.dismissOnTap = true
                    fragment.bindClickListener()
                }
                ActionKind.NOTIFY_HOST -> {
                    if (activity is ActivityCallback) {
                        (activity as ActivityCallback).setInteractive(false)
                    }
                }
                ActionKind.CLOSE, ActionKind.DISMISS -> {
                    // The listener is cleared before dismissing so onDismiss does not send a
                    // second DISMISS after this one was forwarded.
                    fragment.resultListener = null
                    fragment.dismissAllowingStateLoss()
                }
                else -> Unit // Ignore other events
            }
        }

        private fun onCancelClick(fragment: ActionDialogFragment, view: android.view.View) {
            LogHelper.logInfo(StringCipher.decrypt2(byteArrayOf(), 202), StringCipher.decrypt2(byteArrayOf(), 155))
            val args = fragment.args
            // A click does nothing unless args.dismissible is true.
            if (args.dismissible) {
                fragment.updateData(-2)
                fragment.dismissAllowingStateLoss()
            }
        }
    }
    
    private lateinit var binding: ActionDialogBinding
    /**
     * Must be set by a factory method before the view is created; reading it earlier throws
     * because it is lateinit.
     */
    private lateinit var args: DialogArgs
    private var resultListener: Callback2<TaggedValue<ScreenState>>? = null
    
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ActionDialogBinding.inflate(inflater, container, false)
        
        if (args.showProgress) {
            binding.progressView.visibility = android.view.View.VISIBLE
        } else {
            binding.progressView.visibility = android.view.View.GONE
        }
        
        return binding
    }
    
    /**
     * Transparent colour resource, so only the inflated layout is visible.
     */
    override val backgroundDrawable: Drawable
        get() = ResourcesCompat.getDrawable(resources, android.R.color.transparent, null)!!
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        
        // Set dim amount to 0 to avoid background darkening
        dialog.window?.setDimAmount(0f)
        
        return dialog
    }
    
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // 对话框被关闭时（无论是系统还是用户触发），通知外部监听器
        resultListener?.let { listener ->
            val message = if (args.dismissOnTap) StringDecoder.decode(byteArrayOf(), 85) else StringDecoder.decode(byteArrayOf(), 142)
            val state = ScreenState(args.title)
            listener.accept(TaggedValue(state, ActionKind.DISMISS, message))
        }
        // Cleared after one use, so each dialog reports its dismissal at most once.
        resultListener = null
    }
    
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        dialog?.window?.let { window ->
            WindowStyler.setShortEdgesCutout(window)
        }
        
        val content = args.title
        // The local dismissible holds args.cancelable, not args.dismissible.
        val dismissible = args.cancelable
        
        LogHelper.logInfo(
            StringDecoder.decode(byteArrayOf(), 154),
            StringDecoder.decode(byteArrayOf(), 116) + content + StringDecoder.decode(byteArrayOf(), 180) + dismissible
        )
        
        // Validate title
        if (content.isEmpty()) {
            LogHelper.logInfo(StringDecoder.decode(byteArrayOf(), 170), StringCipher.decrypt2(byteArrayOf(), 70))
            updateData(-2)
            dismissAllowingStateLoss()
            return
        }
        
        // Not cancelable and not cached yet: prefetch and close
        if (!dismissible && !SessionCache.getInstance().containsKey(content)) {
            LogHelper.logInfo(
                StringDecoder.decode(byteArrayOf(), 135),
                StringDecoder.decode(byteArrayOf(), 237)
            )
            SessionCache.getInstance().prefetch(content)
            updateData(-2)
            dismissAllowingStateLoss()
            return
        }
        
        // Start download task
        startDownload(content)
    }
    
    private fun startDownload(s: String) {
        // The holder wraps adContainer so the loaded content is placed inside this dialog. Passing
        // this as the third argument lets loadWithInit tie the load to the fragment.
        val resultHolder = ResultHolder(binding.adContainer)
        SessionCache.getInstance().loadWithInit(
            s,
            resultHolder,
            this,
            { state -> onResultSuccess(this, state) },
            { event -> onResultEvent(this, event) }
        )
    }
    
    /**
     * Called only from the ACTIVATE branch, so the button has no listener until then.
     */
    private fun bindClickListener() {
        binding.cancelButton.setOnClickListener { view ->
            onCancelClick(this, view)
        }
    }
    
    override fun getTheme(): Int = R.style.xnp
    /**
     * Width and height both match the parent, and gravity pins the window to the top centre.
     * Together they cover the screen.
     */
    override val layoutHeight: Int get() =
        android.view.WindowManager.LayoutParams.MATCH_PARENT  // Fill screen height
    override val gravity: Int get() =
        android.view.Gravity.CENTER_HORIZONTAL or android.view.Gravity.TOP
    override fun computeWidth(): Int =
        android.view.ViewGroup.LayoutParams.MATCH_PARENT  // Fill screen width
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached views so a later view hierarchy never gets references from the destroyed
        // one.
        clearViews()
    }
    
    data class DialogArgs(
        val title: String,
        val cancelable: Boolean,
        val dismissible: Boolean,
        val showProgress: Boolean
    ) {
        /**
         * These three properties are outside the primary constructor, so the data-class equals,
         * hashCode and copy ignore them. dismissOnTap is changed during the dialog's life.
         */
        var dismissOnTap: Boolean = false
        var varArgs: String? = null
        var errorMsg: String? = null

        /**
         * Lists only the four constructor values. The mutable properties are left out.
         */
        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), 94) + title + StringDecoder.decode(byteArrayOf(), 143) +
                    cancelable + StringCipher.decrypt2(byteArrayOf(), 128) + dismissible + StringCipher.decrypt2(byteArrayOf(), 240) +
                    showProgress + ")"
        }
    }
    
    // Forwards only the event kind to the wrapped listener
    class ResultConsumer(
        private val listener: Callback2<ActionKind>
    ) : Callback2<TaggedValue<ScreenState>> {
        /**
         * Drops the state and message, so callers of newInstance see only the ActionKind.
         */
        override fun accept(event: TaggedValue<ScreenState>) {
            listener.accept(event.info)
        }
    }

    /**
     * Maps view IDs to views found in the current view hierarchy. It is emptied in onDestroyView.
     */
    @JvmField
    val viewCache18 = mutableMapOf<Int, android.view.View>()

    /**
     * 查找并缓存View
     */
    override fun findViewCached(id: Int): android.view.View? {
        // A cached entry is returned without checking the hierarchy again. A missing view is never
        // cached, so the next call searches again.
        if (viewCache18.containsKey(id)) {
            return viewCache18[id]
        }
        
        val view = view?.findViewById<android.view.View>(id)
        if (view != null) {
            viewCache18[id] = view
        }
        return view
    }
    
    /**
     * 清除View缓存
     */
    override fun clearViews() {
        viewCache18.clear()
    }
}
