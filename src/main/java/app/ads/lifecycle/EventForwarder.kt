/*
 * Adapts tagged screen-state events into calls to a single handler. Each of seven ActionKind
 * values maps to the EventType of the same name, and the handler receives the forwarder's tag and
 * the event's ScreenState.
 */
package app.ads.lifecycle

import app.livedata.Callback2
import app.ad.widget.loader.type.TaggedValue
import app.rules.filter.entries.ActionKind
import app.rules.filter.entries.ScreenState

// ==================== 事件分发器 ====================
class EventForwarder(
    private val tag: String,
    private val handler: (String, EventType, ScreenState) -> Unit
) : Callback2<TaggedValue<ScreenState>> {

    override fun accept(event: TaggedValue<ScreenState>) {
        // Any other ActionKind, or a null info, is dropped without calling the handler, so a new
        // kind needs its own branch here to reach it.
        when (event?.info) {
            ActionKind.OPEN -> handler(tag, EventType.OPEN, event.value)
            ActionKind.LOAD -> handler(tag, EventType.LOAD, event.value)
            ActionKind.SHOW -> handler(tag, EventType.SHOW, event.value)
            ActionKind.CLICK -> handler(tag, EventType.CLICK, event.value)
            ActionKind.CLOSE -> handler(tag, EventType.CLOSE, event.value)
            ActionKind.FAIL -> handler(tag, EventType.FAIL, event.value)
            ActionKind.BLOCKED -> handler(tag, EventType.BLOCKED, event.value)
            else -> return
        }
    }
}
