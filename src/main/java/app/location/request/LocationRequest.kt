/*
 * Holds a coordinate request whose five fields Gson maps to the JSON keys shown, with equality and
 * hashing over all of them.
 */
package app.location.request

import com.google.gson.annotations.SerializedName

/**
 * begin defaults to whole seconds at construction, for example 1700000000500 ms becomes
 * 1700000000. steps defaults to 1.
 */
class LocationRequest(
    @SerializedName("longitude")
    val longitude: Double,

    @SerializedName("latitude")
    val latitude: Double,

    @SerializedName("steps")
    var steps: Int = 1,

    @SerializedName("force")
    val force: Boolean = false,

    @SerializedName("begin")
    var begin: Long = System.currentTimeMillis() / 1000
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationRequest) return false

        // compareTo follows boxed Double equality (NaN equals NaN, 0.0 differs from -0.0)
        if (longitude.compareTo(other.longitude) != 0) return false
        if (latitude.compareTo(other.latitude) != 0) return false
        if (steps != other.steps) return false
        if (force != other.force) return false
        if (begin != other.begin) return false

        return true
    }

    /**
     * Mixes the fields in the same order as equals. steps and begin are mutable, so changing them
     * while the object sits in a hash-based collection hides it there.
     */
    override fun hashCode(): Int {
        var result = longitude.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + steps.hashCode()
        result = 31 * result + (if (force) 1 else 0)
        result = 31 * result + begin.hashCode()
        return result
    }

    override fun toString(): String {
        return "RequestWarp(longitude=$longitude, latitude=$latitude, steps=$steps, force=$force, begin=$begin)"
    }
}
