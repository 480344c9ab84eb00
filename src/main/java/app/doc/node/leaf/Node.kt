package app.doc.node.leaf

/** One row of a watermark template: its key ([children]), the label it is stamped under, and its value. */
abstract class Node(val children: String, val label: String) {
    abstract fun type(): ValueKind

    /** The row's value, null while it has none. */
    abstract fun getComplete(): Any?
}
