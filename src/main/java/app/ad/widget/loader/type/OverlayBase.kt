package app.ad.widget.loader.type

import android.content.Context
import android.view.View
import app.livedata.Callback2
import app.settings.store.StringStore as TokenStore
import app.rules.filter.entries.ActionKind
import app.rules.filter.entries.Descriptor
import app.rules.filter.entries.ScreenState
import app.util.crypto.text.codec.decrypt2
import com.xfm.og.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base for overlay widgets: holds the bound descriptor, phase and screen state,
 * and forwards action events to the attached listener.
 */
public abstract class OverlayBase(context: Context) {

    public lateinit var state: Descriptor
    public lateinit var snapshot: ScreenState

    public var listener: Callback2<TaggedValue<ScreenState>>? = null
    private var view: View? = null
    public lateinit var phase: BannerItem

    public var dismissed: AtomicBoolean = AtomicBoolean(false)

    /** Marks the overlay as dismissed, detaches the listener and clears the view reference. */
    public open fun dismiss() {
        dismissed.set(true)
        listener = null
        view = null
    }

    public abstract fun onRelease()

    public fun isDismissed(): Boolean = dismissed.get()

    /** Attach view and listener. */
    public fun attachView(view: View, listener: Callback2<TaggedValue<ScreenState>>) {
        this.view = view
        this.listener = listener
    }

    /** Sets the descriptor and phase, and starts a new screen state from the descriptor. */
    public fun bind(descriptor: Descriptor, phase: BannerItem) {
        this.state = descriptor
        this.phase = phase
        this.snapshot = ScreenState(descriptor.first)
    }

    /**
     * Logs the event, dismisses the overlay and hides its view for closing kinds,
     * then notifies the listener.
     */
    public fun dispatchEvent(kind: ActionKind, event: String) {
        TokenStore.instance.log(decrypt2(byteArrayOf(), 58), StringDecoder.decode(byteArrayOf(), 88) + kind + decrypt2(byteArrayOf(), 80) + event)
        // dismiss() detaches the listener, so keep it for the notification below
        val listener = listener
        when (kind) {
            ActionKind.CLOSED, ActionKind.FAILED -> {
                // dismiss() clears the view reference, so keep it first
                val shownView = view
                dismiss()
                shownView?.visibility = android.view.View.GONE
            }
            else -> {
            }
        }
        listener?.accept(TaggedValue(snapshot, kind, event))
    }

    public companion object {
        @JvmField
        public val label: String = decrypt2(byteArrayOf(), 31)
    }
}
