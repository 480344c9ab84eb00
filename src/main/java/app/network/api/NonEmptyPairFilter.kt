package app.network.api

/**
 * Filter predicate: keeps only pairs where both elements are non-empty.
 */
object NonEmptyPairFilter : (Pair<String, String>) -> Boolean {
    override fun invoke(pair: Pair<String, String>): Boolean {
        return pair.first.isNotEmpty() && pair.second.isNotEmpty()
    }
}
