/*
 * Delivers at most one location result to the shared consumer slot filled by LocationHelper. Every
 * callback first unregisters this listener from the manager, then passes a location or null to the
 * consumer and clears the slot, so later callbacks find null and do nothing.
 */
package app.permission2

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import androidx.core.util.Consumer
import kotlin.jvm.internal.Ref

class LocationUpdateListener(
    private val manager: LocationManager,
    private val listenerRef: Ref.ObjectRef<Consumer<Location>>
) : LocationListener {
    /**
     * A provider being switched off ends the whole request with null, even if other providers were
     * still registered.
     */
    override fun onProviderDisabled(provider: String) {
        manager.removeUpdates(this)
        listenerRef.element?.accept(null)
        listenerRef.element = null // 释放引用
    }

    override fun onLocationChanged(locations: MutableList<Location>) {
        manager.removeUpdates(this)
        // For a batched delivery only the final Location in the list is passed on.
        val lastLocation = locations.last()
        listenerRef.element?.accept(lastLocation)
        listenerRef.element = null // 释放引用
    }

    override fun onLocationChanged(location: Location) {
        manager.removeUpdates(this) // 立即停止位置监听
        listenerRef.element?.accept(location)
        listenerRef.element = null // 释放引用
    }
}
