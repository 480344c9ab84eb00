package app.dialog

import androidx.fragment.app.FragmentManager
import app.ad.widget.loader.SessionCache
import app.ad.widget.loader.type.TaggedValue
import app.rules.filter.entries.ActionKind
import app.rules.filter.entries.ScreenState
import app.livedata.Callback2
import app.device.DeviceChecks
import app.util.crypto.codec.text.decrypt2
import com.xfm.og.StringDecoder

/**
 * Shows the gate dialogs and reads or loads gate results through [SessionCache].
 */
object DialogGate {

    val tag = decrypt2(byteArrayOf(), 48)
    var enabled: Boolean = false

    /**
     * Shows the result dialog for [name], with separate flags for the cache
     * and for dismissing on back.
     */
    fun showDialogFlagged(
        name: String,
        manager: FragmentManager,
        allowCache: Boolean = true,
        dismissOnBack: Boolean = true,
        onResult: Callback2<TaggedValue<ScreenState>>,
    ) {
        showFragment(
            ActionDialogFragment.DialogArgs(
                title = name,
                cancelable = allowCache,
                showProgress = false,
                dismissible = dismissOnBack,
            ),
            manager,
            onResult,
        )
    }

    /**
     * With a callback, loads the result for [name] and reports it there;
     * without one, only prefetches it.
     */
    fun listenResult(
        name: String,
        onResult: Callback2<TaggedValue<ScreenState>>? = null,
    ) {
        if (onResult != null) {
            SessionCache.getInstance().loadAsync(name, onResult)
        } else {
            SessionCache.getInstance().prefetch(name)
        }
    }

    /**
     * Reports [ActionKind.BLOCKED] at once when [DeviceChecks] flags the
     * environment; otherwise shows the dialog.
     */
    fun checkAndShow(
        name: String,
        manager: FragmentManager,
        allowCache: Boolean = true,
        onResult: Callback2<ActionKind>,
    ) {
        if (DeviceChecks.isEnvironmentSuspicious()) {
            onResult.accept(ActionKind.BLOCKED)
            return
        }
        showFragmentWithListener(
            ActionDialogFragment.DialogArgs(
                title = name,
                cancelable = allowCache,
                showProgress = false,
                dismissible = allowCache,
            ),
            manager,
            onResult,
        )
    }

    /** Shows the result dialog for [name], one flag serving cache and dismissal. */
    fun showResultDialog(
        name: String,
        manager: FragmentManager,
        allowCache: Boolean = true,
        onResult: Callback2<TaggedValue<ScreenState>>,
    ) {
        showFragment(
            ActionDialogFragment.DialogArgs(
                title = name,
                cancelable = allowCache,
                showProgress = false,
                dismissible = allowCache,
            ),
            manager,
            onResult,
        )
    }

    fun showFragment(
        args: ActionDialogFragment.DialogArgs,
        manager: FragmentManager,
        onResult: Callback2<TaggedValue<ScreenState>>,
    ) {
        ActionDialogFragment.newInstanceWithArgs(args, onResult)
            .show(manager, decrypt2(byteArrayOf(), 109) + args.title)
    }

    fun isAllowed(name: String): Boolean = SessionCache.getInstance().containsKey(name)

    fun showFragmentWithListener(
        args: ActionDialogFragment.DialogArgs,
        manager: FragmentManager,
        onResult: Callback2<ActionKind>,
    ) {
        ActionDialogFragment.newInstanceWithArgs(args, ActionDialogFragment.ResultConsumer(onResult))
            .show(manager, StringDecoder.decode(byteArrayOf(), 117) + args.title)
    }

    /** Like [showResultDialog], but reports only the result's kind. */
    fun showDialogChecked(
        name: String,
        manager: FragmentManager,
        allowCache: Boolean = true,
        onResult: Callback2<ActionKind>,
    ) {
        showFragmentWithListener(
            ActionDialogFragment.DialogArgs(
                title = name,
                cancelable = allowCache,
                showProgress = false,
                dismissible = allowCache,
            ),
            manager,
            onResult,
        )
    }
}
