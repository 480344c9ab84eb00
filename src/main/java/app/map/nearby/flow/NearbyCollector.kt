/*
 * Turns a weather response from a flow into an ItemKey of mapped sky icon, rounded temperature and
 * rounded AQI, and passes it to the callback.
 */
package app.map.nearby.flow

import app.air.model.WeatherData
import app.map.weather.icon.SkyconMapper
import app.model2.ItemKey
import app.weather.response.WeatherResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

class NearbyCollector(
    private val callback: (ItemKey) -> Unit
) : FlowCollector<WeatherResponse<WeatherData>?> {

    override suspend fun emit(value: WeatherResponse<WeatherData>?) {
        // A null response, or one with no result or realtime block, is dropped without calling the
        // callback.
        val realtime = value?.result?.realtime ?: return

        val icon = SkyconMapper.translate(realtime.skycon)
        val aqi  = realtime.airQuality.getAqi().chn.roundToInt()
        // roundToInt rounds halves toward positive infinity, so 21.5 gives 22 and -0.5 gives 0.
        val temp = realtime.temperature.roundToInt()

        callback(ItemKey(icon, temp, aqi))
    }
}
