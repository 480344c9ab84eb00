package app.doc.node.leaf

/** A row the user types in, with its hint. */
class LabelNode(children: String, label: String, private val hint: String) : TextNode(children, label) {
    override fun type(): ValueKind = ValueKind.TEXT

    fun hint(): String = hint
}
