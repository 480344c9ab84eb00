package app.config.remote

/** Resolves a field alias to the JSON name through a chain of resolvers; the first answer wins. */
object ChainedResolver {
    private val resolvers = mutableListOf<(String) -> String?>({ alias -> alias.ifEmpty { null } })

    @JvmStatic
    fun addFirst(resolver: (String) -> String?) {
        resolvers.add(0, resolver)
    }

    @JvmStatic
    fun resolve(alias: String): String? = resolvers.firstNotNullOfOrNull { it(alias) }
}
