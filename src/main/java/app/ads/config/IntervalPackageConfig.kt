/*
 * Pairs a package list that Gson reads with an interval string, and turns that string into seconds
 * cached in a transient field, so the number is never serialized.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName

class IntervalPackageConfig {

    @SerializedName("wkPakList")
    var packageList: List<String>? = null

    @SerializedName("wkInterval")
    var interval: String = ""

    @Transient
    private var cachedIntervalSeconds: Long = -1

    // Parsed once; falls back to 300 when the interval is missing or not positive.
    fun getIntervalSeconds(): Long {
        // A negative cache means not yet parsed: "60" gives 60, while "abc" or "" gives 0, which
        // the next check turns into 300.
        if (cachedIntervalSeconds < 0) {
            cachedIntervalSeconds = interval.toLongOrNull() ?: 0L
        }
        if (cachedIntervalSeconds <= 0) {
            cachedIntervalSeconds = 300L
        }
        return cachedIntervalSeconds
    }

    /**
     * A negative value makes the next getIntervalSeconds parse the interval again, and zero makes
     * it return 300.
     */
    fun setIntervalSeconds(seconds: Long) {
        cachedIntervalSeconds = seconds
    }
}
