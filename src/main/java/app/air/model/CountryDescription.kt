package app.air.model

import app.util.crypto.decrypt2
import com.google.gson.annotations.SerializedName
import com.xfm.og.StringDecoder

class CountryDescription {
    @SerializedName("chn")
    private lateinit var chn: String

    @SerializedName("usa")
    private lateinit var usa: String


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountryDescription) return false

        if (chn != other.chn) return false
        if (usa != other.usa) return false

        return true
    }

    override fun hashCode(): Int {
        var result = chn.hashCode()
        result = 31 * result + usa.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 127) + chn + decrypt2(byteArrayOf(), 21) + usa + ")"
    }


}
