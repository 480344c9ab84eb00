/*
 * Answers a route search by collecting the nearby weather flow for a coordinate, without forcing a
 * refresh, and passing the result to the callback.
 */
package app.map.nearby.flow

import app.binding.route.RouteSearcher
import app.map.nearby.repo.NearbyRepository
import app.model2.ItemKey
import com.didi.drouter.annotation.Service

@Service(
    cache = 2,
    function = [RouteSearcher::class]
)
class NearbyServiceImpl : RouteSearcher {

    /**
     * Suspends until the flow completes; the callback runs at most once, and not at all on
     * failure.
     */
    override suspend fun search(lat: Double, lng: Double, callback: (ItemKey) -> Unit) {
        NearbyRepository
            .fetchNearbyFlow(lat, lng, false)
            .collect(NearbyCollector(callback))
    }
}
