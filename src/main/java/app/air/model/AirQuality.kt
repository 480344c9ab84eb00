package app.air.model

import app.util.crypto.decrypt2
import com.google.gson.annotations.SerializedName
import com.xfm.og.StringDecoder

class AirQuality {
    @SerializedName("aqi")
    private lateinit var INSTANCE: AqiIndex

    @SerializedName("co")
    private var carbonMonoxide = 0.0f

    @SerializedName("description")
    private lateinit var description: CountryDescription

    @SerializedName("no2")
    private var nitrogenDioxide = 0f

    @SerializedName("o3")
    private var ozone = 0f

    @SerializedName("pm10")
    private var pm10 = 0f

    @SerializedName("pm25")
    private var pm25 = 0f

    @SerializedName("so2")
    private var sulfurDioxide = 0f


    fun getAqi(): AqiIndex {
        return INSTANCE
    }

    // Floats are compared like boxed Float.equals (NaN equals NaN, 0.0 differs from -0.0)
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AirQuality) return false

        if (INSTANCE != other.INSTANCE) return false
        if (carbonMonoxide.compareTo(other.carbonMonoxide) != 0) return false
        if (description != other.description) return false
        if (nitrogenDioxide.compareTo(other.nitrogenDioxide) != 0) return false
        if (ozone.compareTo(other.ozone) != 0) return false
        if (pm10.compareTo(other.pm10) != 0) return false
        if (pm25.compareTo(other.pm25) != 0) return false
        if (sulfurDioxide.compareTo(other.sulfurDioxide) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = INSTANCE.hashCode()
        result = 31 * result + carbonMonoxide.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + nitrogenDioxide.hashCode()
        result = 31 * result + ozone.hashCode()
        result = 31 * result + pm10.hashCode()
        result = 31 * result + pm25.hashCode()
        result = 31 * result + sulfurDioxide.hashCode()
        return result
    }

    override fun toString(): String {
        return decrypt2(byteArrayOf(), 219) + INSTANCE +
                decrypt2(byteArrayOf(), 135) + carbonMonoxide +
                StringDecoder.decode(byteArrayOf(), 149) + description +
                decrypt2(byteArrayOf(), 72) + nitrogenDioxide +
                decrypt2(byteArrayOf(), 173) + ozone +
                decrypt2(byteArrayOf(), 54) + pm10 +
                StringDecoder.decode(byteArrayOf(), 139) + pm25 +
                decrypt2(byteArrayOf(), 139) + sulfurDioxide +
                ")"
    }


}
