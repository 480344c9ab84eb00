package ad.cache.store

import app.ads.loader.AbstractAdLoader
import app.ads.loader2.AdRegistryInstance
import app.rules.filter.entries.Descriptor
import app.rules.filter.entries.ScreenState

/** A preload of a placement's ad into the cache, with no page waiting for it. */
class AdRequest(config: ScreenState, adData2: Descriptor) : AbstractAdLoader(config, adData2) {

    override val priority: Int
        get() = config.priority

    override val timeout: Int
        get() = 0

    override val maxAge: Int
        get() = 0

    override fun load() {
        AdRegistryInstance.getInstance().pushFront(this)
    }
}
