/*
 * Ties one screen request to an ad loader inside a lifecycle-bound loader. The AdLoader is built
 * lazily, its events come back through transitionTo, and any event that carries an action is
 * passed to the listener, tagged with the client and message. performLoad logs and starts loading.
 * prepare checks that an ad exists and that the queue's host accepts this request before asking
 * the ad to show. close shuts down the parent first, then the ad loader.
 */
package app.download.impl

import app.livedata.AdCallback
import app.livedata.Callback2
import app.ad.widget.loader.type.TaggedValue
import app.rules.filter.entries.Descriptor
import app.rules.filter.entries.ScreenState
import app.settings.store.StringStore
import app.ads.loader.AbstractAdLoader
import app.ads.loader.AdLoader
import app.ads.view.AdEvent
import app.util.crypto.codec.text.decrypt2
import com.xfm.og.StringDecoder

class PendingRequest(
    private val client: ScreenState,
    private val request: Descriptor,
    private val listener: Callback2<TaggedValue<ScreenState>> ) : LifecycleLoader( client.lifecycleOwner ) {
    /**
     * The log tag is a decoded prefix, then request.first, then a closing bracket.
     */
    private val logTag = decrypt2( byteArrayOf(), 193 ) + request.first + "]"
    /**
     * Built on the first getSource call, including one from close, so closing before any load
     * still creates an AdLoader.
     */
    private val lazyWorker: Lazy<AbstractAdLoader> = lazy {
        AdLoader( client, request, object : AdCallback<AdEvent, String> {
            override fun accept(value: AdEvent, item: String) {
                transitionTo(value, item)
            }
        } )
    }

    override fun getSource(): AbstractAdLoader {
        return lazyWorker.value
    }

    override fun close() {
        super.close()
        getSource().close()
    }

    override fun performLoad() {
        StringStore.log(logTag, decrypt2( byteArrayOf(), 108 ) )
        getSource().load()
    }

    override fun transitionTo(status: AdEvent, message: String) {
        // The parent runs first, so its state is updated before the listener hears of the event.
        super.transitionTo( status, message )
        val action = status.action
        // Events without an action update parent state only and never reach the listener.
        action?.let {
            listener.accept(TaggedValue(client, action, message))
        }
    }

    // Checks that an ad is loaded and the host accepts this request before showing it.
    override fun prepare(): Boolean {
        StringStore.log(logTag, StringDecoder.decode(byteArrayOf(), 179))
        val ad = getSource().currentAd
        // Each failed check logs under the tag and returns false without touching the ad.
        if ( ad == null ) {
            StringStore.log(logTag, decrypt2( byteArrayOf(), 148 ) )
            return false
        }
        val host = queue.host
        if ( host == null ) {
            StringStore.log(logTag, decrypt2( byteArrayOf(), 248 ) )
            return false
        }
        // The host decides using this object's toString value.
        if (!host.isAttachable( this.toString() ) ) {
            StringStore.log(logTag, decrypt2( byteArrayOf(), 177 ) )
            return false
        }
        // A skipped source throws instead of returning false, even after every other check has
        // passed.
        if ( getSource().isSkipped() ) {
            throw Exception( decrypt2( byteArrayOf(), 38 ) )
        } else
        return ad.requestAd( client, queue, getSource() )
    }
}
