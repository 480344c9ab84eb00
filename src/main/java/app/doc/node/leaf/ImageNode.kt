package app.doc.node.leaf

import android.graphics.Bitmap

/** The photo row. */
class ImageNode(children: String, label: String) : Node(children, label) {
    private var bitmap: Bitmap? = null

    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
    }

    override fun type(): ValueKind = ValueKind.IMAGE

    override fun getComplete(): Bitmap? = bitmap
}
