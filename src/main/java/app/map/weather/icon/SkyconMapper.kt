package app.map.weather.icon

/** Turns a weather code of the service (such as CLEAR_DAY) into the words shown for it. */
object SkyconMapper {
    private val labels = mapOf(
        "CLEAR_DAY" to "Clear", "CLEAR_NIGHT" to "Clear",
        "PARTLY_CLOUDY_DAY" to "Partly cloudy", "PARTLY_CLOUDY_NIGHT" to "Partly cloudy",
        "CLOUDY" to "Cloudy", "LIGHT_HAZE" to "Light haze", "MODERATE_HAZE" to "Haze", "HEAVY_HAZE" to "Heavy haze",
        "LIGHT_RAIN" to "Light rain", "MODERATE_RAIN" to "Rain", "HEAVY_RAIN" to "Heavy rain", "STORM_RAIN" to "Storm",
        "FOG" to "Fog", "LIGHT_SNOW" to "Light snow", "MODERATE_SNOW" to "Snow", "HEAVY_SNOW" to "Heavy snow",
        "STORM_SNOW" to "Snowstorm", "DUST" to "Dust", "SAND" to "Sand", "WIND" to "Wind"
    )

    fun translate(skycon: String): String = labels[skycon] ?: skycon
}
