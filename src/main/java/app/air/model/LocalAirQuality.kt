package app.air.model

import app.util.crypto.decrypt2
import com.google.gson.annotations.SerializedName

class LocalAirQuality {
    @SerializedName("local")
    private lateinit var local: Precipitation

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalAirQuality) return false

        if (local != other.local) return false

        return true
    }

    override fun hashCode(): Int {
        return local.hashCode()
    }

    override fun toString(): String {
        return decrypt2(byteArrayOf(), 127) +
                local +
                ")"
    }


}
