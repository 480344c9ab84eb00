package app.fetch.request

import androidx.lifecycle.asFlow
import app.startup.telemetry.AppInitializer
import app.util.crypto.decrypt2

/**
 * Fetch-request builder backed by AppInitializer's ready state.
 */
object DefaultFlowSupplier : () -> FetchRequest {
    override fun invoke(): FetchRequest =
        FetchRequest(decrypt2(byteArrayOf(), 94), 5_000L, false, AppInitializer.getInstance().getReadyLiveData().asFlow())
}
