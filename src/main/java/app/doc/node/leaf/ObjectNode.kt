package app.doc.node.leaf

/** A row whose value is looked up (coordinates, altitude, address). */
class ObjectNode(children: String, label: String) : Node(children, label) {
    private var value: String? = null

    fun setValue(value: String) {
        this.value = value
    }

    override fun type(): ValueKind = ValueKind.OBJECT

    override fun getComplete(): String? = value
}
