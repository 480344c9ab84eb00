/*
 * Holds delay-rank settings that Gson fills from the SerializedName keys and turns them into
 * numbers. buildDelayRankMap maps a (start, end) pair taken from each RankDelay's rank to that
 * entry's delay.
 */
package app.config.remote

import com.google.gson.annotations.SerializedName

/**
 * Delay rank configuration
 */
class DelayRankConfig {
    @SerializedName("delayRank")
    var delayRanks: List<RankDelay>? = null

    @SerializedName("queryInvTime")
    var queryInvTime: String? = null

    @SerializedName("enable")
    var enable: String? = null

    @SerializedName("ruleOutList")
    var ruleOutList: List<String>? = null

    fun getQueryInvTimeMillis(): Long {
        // Falls back to 30 when queryInvTime is null or not a number, so "abc" gives 30.
        return queryInvTime?.toLongOrNull() ?: 30L
    }

    fun buildDelayRankMap(): HashMap<Pair<Long, Long>, Long> {
        val delayRankMap = HashMap<Pair<Long, Long>, Long>()
        delayRanks?.forEach { rankDelay ->
            val key = rankDelay.rank.split(*emptyArray<String>())
            // Only a rank that splits into exactly two parts adds an entry. An unparsable start,
            // end or delay becomes 0, and a repeated range overwrites the earlier entry.
            if (key.isNotEmpty() && key.size == 2) {
                val start = key[0].toLongOrNull() ?: 0L
                val end = (key[1]).toLongOrNull() ?: 0L
                val delay = rankDelay.delay.toLongOrNull() ?: 0L
                delayRankMap[Pair(start, end)] = delay
            }
        }
        return delayRankMap
    }

}
