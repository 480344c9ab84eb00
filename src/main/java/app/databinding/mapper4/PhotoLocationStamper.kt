/*
 * Stamps a photo with a rendered info card and saves the result to the shared image collection.
 * Call bindInfo first, because it sets the info node that addWatermark reads. addWatermark turns
 * that node's text children into a card view and renders it to a bitmap. It then draws the card
 * scaled into the bottom-right corner of the node's photo, writes a JPEG to the Uri from
 * createImageUri, and broadcasts that Uri. decodeRotatedBitmap is a separate helper that returns
 * an upright bitmap from a content Uri.
 */
package app.databinding.mapper4

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.location.Location
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.drawToBitmap
import androidx.exifinterface.media.ExifInterface
import app.binding.content.NodeFactory
import app.binding.layout.ItemBaseBinding
import app.viewmodel.BaseViewModel
import app.binding.model.ActionType
import app.binding.model.Node2
import app.doc.node.leaf.ImageNode
import app.doc.node.leaf.ObjectNode
import app.doc.node.leaf.TextNode
import app.doc.node.leaf.ValueKind
import app.log.AppLog2
import app.model2.ItemKey
import app.text.cipher.core.internal.StringCipher
import com.xfm.og.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhotoLocationStamper: BaseViewModel() {

    var location: Location? = null

    fun onDataChanged(key: ItemKey) {
    }

    /**
     * Inserts an empty row into MediaStore's external images table and returns its Uri. The
     * display name puts the current time in milliseconds between two decoded parts. The result is
     * null if the insert fails.
     */
    fun createImageUri(context: Context): Uri? {
        val displayName = "${StringDecoder.decode(byteArrayOf(), 238)}${System.currentTimeMillis()}${StringDecoder.decode(byteArrayOf(), 218)}"
        val xi = System.currentTimeMillis()
        val title = xi
        val values = ContentValues().apply {
            put(StringDecoder.decode(byteArrayOf(), 129), displayName)
            put(StringDecoder.decode(byteArrayOf(), 122), StringDecoder.decode(byteArrayOf(), 121))
            put(StringDecoder.decode(byteArrayOf(), 210), xi)
            put(StringCipher.decode(byteArrayOf(), 148), title)
        }
        val contentResolver = context.contentResolver
        return contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    }

    /**
     * Reads the EXIF orientation first and then opens the Uri a second time to decode the pixels,
     * since the first stream has already been read by ExifInterface. Only the 90, 180 and 270
     * orientations add a rotation; every other value leaves the identity matrix. Any exception is
     * printed and gives null.
     */
    fun decodeRotatedBitmap(context: Context, uri: Uri): Bitmap? {
        return try {
            val contentResolver = context.contentResolver
            // 获取 EXIF 信息
            val inputStream = contentResolver.openInputStream(uri)
            val exif = ExifInterface(inputStream!!)
            val orientation = exif.getAttributeInt(
                StringDecoder.decode(byteArrayOf(), 148),
                ExifInterface.ORIENTATION_NORMAL
            )

            // 根据 EXIF 信息创建旋转矩阵
            val matrix = Matrix()
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            }
            // 解码并旋转图片
            val originalBitmap = BitmapFactory.decodeStream(contentResolver.openInputStream(uri))
            val rotatedBitmap = Bitmap.createBitmap(
                originalBitmap,
                0,
                0,
                originalBitmap.width,
                originalBitmap.height,
                matrix,
                true
            )
            return rotatedBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
    
    /**
     * Needs bindInfo to have succeeded first, since reading the lateinit info before then throws.
     * The result pairs a success flag with a decoded message.
     */
    suspend fun addWatermark(context: Context): Pair<Boolean,String> {
        val data = info
        if(!data.checkReadyStatus()) {
            return Pair(false, StringCipher.decode(byteArrayOf(), 76))
        }
        val inflater = LayoutInflater.from(context)
        val binding = ItemBaseBinding.inflate(inflater)
        binding.header.text = data.name
        val color = data.type.getColor()
        if(color != null) {
            binding.header.setBackgroundColor(Color.parseColor(color))
        }

        // Built with the appendLine extension below: each TEXT, LABEL or non-null OBJECT child
        // adds one label-plus-value line, and a blank value is replaced by a decoded fallback.
        var text_content = ""
        var photo: Bitmap? = null
        for(node in data.children) {
            when(node.type()) {
                ValueKind.TEXT,
                ValueKind.LABEL -> {
                    node as TextNode
                    val value = node.getComplete()
                    val label = node.label
                    text_content = text_content.appendLine(label,
                        value?.takeIf { it.isNotBlank() } ?: StringDecoder.decode(byteArrayOf(), 211))
                }
                ValueKind.OBJECT -> {
                    node as? ObjectNode ?: continue
                    val value = node.getComplete()
                    if(value != null) {
                        val label = node.label
                        text_content = text_content.appendLine(label,
                            value.takeIf { it.isNotBlank() } ?: StringDecoder.decode(byteArrayOf(), 96))
                    }
                }
                ValueKind.IMAGE -> {
                    node as? ImageNode ?: continue
                    val uri = node.getComplete()
                    // When more than one image child is present, the last non-null one is used.
                    if(uri != null) photo = uri
                }
            }
        }
        binding.body.text = text_content
        val view = binding.root
        // Unspecified specs let the card take its natural size; the layout call is needed before
        // drawToBitmap can render it.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = view.drawToBitmap()
        if(photo == null) return Pair(false, StringDecoder.decode(byteArrayOf(), 84))
        //打卡照片和水印
        //按照照片宽度，缩放水印
        val pic = photo!!
        // The logo is sized from the photo's width, so its width comes out at about 44% of the
        // photo width whatever the card's size. For example, a 3000-pixel-wide photo and a 600x300
        // card give scale 5, a 1333x666 logo, a margin of 99, and an x position of
        // 3000-1333-99=1568.
        val scale = pic.width.toFloat() / bitmap.width.toFloat()
        val marge = pic.width * 0.033f
        val logoWidth = bitmap.width * scale * 0.4444f
        val logoHeight = bitmap.height * scale * 0.4444f
        val logo = Bitmap.createScaledBitmap(bitmap, logoWidth.toInt(), logoHeight.toInt(), true)
        val uri = createImageUri(context)
        val result = withContext(Dispatchers.IO) {
            // Canvas drawing needs a mutable bitmap, so the photo is copied, with ARGB_8888 used
            // when its config is null.
            val picture = pic.copy(pic.config ?: Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(picture)
            canvas.drawBitmap(logo, picture.width - logo.width - marge, picture.height - logo.height - marge, null)
            if(uri != null) {
                val fileStream = context.contentResolver.openOutputStream(uri)
                if(fileStream != null) {
                    try {
                        picture.compress(Bitmap.CompressFormat.JPEG, 100, fileStream)

                    } catch (e: Exception) {
                        return@withContext Pair(false, StringCipher.decode(byteArrayOf(), 44))
                    } finally {
                        // Closes the stream on both the success and the failure path of compress.
                        fileStream.close()
                    }
                }
            }
            return@withContext Pair(true, StringCipher.decode(byteArrayOf(), 246))
        }
        // The broadcast is sent only when the result flag is true.
        if(result.first) {
            val intent = Intent(StringCipher.decode(byteArrayOf(), 177), uri)
            context.sendBroadcast(intent)
        }
        return result
    }

    /**
     * Gives the header background colour string for each action type; NONE returns null, so the
     * header keeps its layout colour.
     */
    fun ActionType.getColor(): String? {
        return when(this) {
            ActionType.ONE -> StringDecoder.decode(byteArrayOf(), 74)
            ActionType.TWO -> StringCipher.decode(byteArrayOf(), 134)
            ActionType.THREE -> StringCipher.decode(byteArrayOf(), 221)
            ActionType.FOUR -> StringCipher.decode(byteArrayOf(), 34)
            ActionType.NONE -> null
        }
    }

    /**
     * A null or blank receiver returns just label plus value, and otherwise the new line is joined
     * with a newline. For example, "" followed by ("A:", "1") gives "A:1", and then adding ("B:",
     * "2") gives "A:1\nB:2".
     */
    fun String?.appendLine(label: String, value: String): String {
        val content = "$label$value"
        if(this.isNullOrBlank()) return content
        else return "$this\n$content"
    }
    lateinit var info: Node2

    /**
     * Logs and returns false when the type is null or when NodeFactory has no node for it, leaving
     * info as it was.
     */
    fun bindInfo(type: ActionType?): Boolean {
        if(type == null) {
            AppLog2.logInfoLegacy(StringDecoder.decode(byteArrayOf(), 253), StringCipher.decode(byteArrayOf(), 159))
            return false
        }
        val node = NodeFactory.createNode(type)
        if(node == null) {
            AppLog2.logInfoLegacy(StringCipher.decode(byteArrayOf(), 220), StringCipher.decode(byteArrayOf(), 118))
            return false
        }
        info = node
        return true
    }
}
