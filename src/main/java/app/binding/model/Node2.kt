package app.binding.model

import app.doc.node.leaf.LabelNode
import app.doc.node.leaf.Node

/** A watermark template: its name, its kind and its rows. */
class Node2(val name: String, val type: ActionType, val children: List<Node>) {

    /** True once the page has collected every typed-in row. */
    fun checkReadyStatus(): Boolean = children.filterIsInstance<LabelNode>().all { it.getComplete() != null }
}
