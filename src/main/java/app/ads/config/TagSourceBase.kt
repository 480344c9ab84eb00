package app.ads.config

/** A list of tags: the source's own (getTags) or, while it has none, the defaults; each tag has a label and a kind. */
abstract class TagSourceBase {
    private val defaultTags = mutableListOf<String>()
    private val labelMap = LinkedHashMap<String, String>()
    private val kindMap = LinkedHashMap<String, String>()

    abstract fun getTags(): List<String>

    /** Starts with no default tags; a source adds its own through addDefault. */
    open fun loadDefaults() {
        defaultTags.clear()
    }

    fun addDefault(tag: String, label: String, kind: String) {
        defaultTags += tag
        labelMap[tag] = label
        kindMap[tag] = kind
    }

    fun tags(): List<String> = getTags().ifEmpty { defaultTags }

    fun labels(): Map<String, String> = labelMap

    fun kindOf(tag: String): String = kindMap[tag] ?: ""
}
