package app.network.api

/**
 * Formats a (key, value) pair as "key=value".
 * Used as a joinToString transform.
 */
object PairQueryFormatter : (Pair<String, String>) -> CharSequence {
    override fun invoke(pair: Pair<String, String>): CharSequence {
        return "${pair.first}=${pair.second}"
    }
}
