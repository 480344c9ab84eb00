package app.ads.service.impl.cache.store

import app.ad.widget.loader.type.TaggedValue
import app.ads.loader.AdLoader
import app.ads.view.AdEvent
import app.livedata.AdCallback
import app.livedata.Callback2
import app.rules.filter.entries.Descriptor
import app.rules.filter.entries.ScreenState

/** Checks that a placement can get an ad: loads one ahead of its show and hands each outcome to the callback. */
class SessionValidator(
    private val state: ScreenState,
    entry: Descriptor,
    private val callback: Callback2<TaggedValue<ScreenState>>,
) {
    private val loader = AdLoader(state, entry, AdCallback<AdEvent, String> { event, message ->
        event.action?.let { callback.accept(TaggedValue(state, it, message)) }
    })

    fun start() {
        loader.load()
    }
}
