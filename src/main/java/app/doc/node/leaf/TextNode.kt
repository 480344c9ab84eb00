package app.doc.node.leaf

/** A row whose text is set by the page (the time, for instance). */
open class TextNode(children: String, label: String) : Node(children, label) {
    private var text: String? = null

    fun setText(value: String) {
        text = value
    }

    override fun type(): ValueKind = ValueKind.LABEL

    override fun getComplete(): String? = text

    /** The text shown after the row's key, empty while there is none. */
    fun isComplete(): String = text ?: ""
}
