package app.binding.content

import app.binding.model.ActionType
import app.binding.model.Node2
import app.doc.node.leaf.ImageNode
import app.doc.node.leaf.LabelNode
import app.doc.node.leaf.ObjectNode
import app.doc.node.leaf.TextNode

/** Makes the watermark template of a kind: the time, the photo, the coordinates, the address and a remark. */
object NodeFactory {
    fun createNode(type: ActionType): Node2? {
        if (type == ActionType.NONE) return null
        return Node2(
            "Watermark", type, listOf(
                TextNode("Time", "Time: "),
                ImageNode("Photo", "Photo: "),
                ObjectNode("Coordinates", "Coordinates: "),
                ObjectNode("Address", "Address: "),
                LabelNode("Remark", "Remark: ", "Remark"),
            )
        )
    }
}
