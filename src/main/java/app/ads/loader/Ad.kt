package app.ads.loader

import app.ads.view.AdEvent
import app.ads.view.NativeAdSession
import app.rules.filter.entries.Descriptor

/** One ad wanted for a placement: what the loaders queue, load and hand a session to. */
interface Ad {
    val adData: Descriptor
    var currentAd: NativeAdSession?
    val priority: Int
    val timeout: Int
    val maxAge: Int

    fun load()

    fun close()

    fun notifyState(event: AdEvent, msg: String = "")
}
