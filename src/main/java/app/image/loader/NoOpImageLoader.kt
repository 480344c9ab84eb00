/*
 * Implements ImageLoaderDelegate with methods that do no loading. Each of the six logs a pair of
 * decoded strings through DefaultLogger and returns false. Their view, model, size and callback
 * arguments are ignored, so no view is changed and no callback is invoked. ImageLoader returns it
 * from create(), so its false results reach callers of that facade.
 */
package app.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.livedata.Callback2
import app.livedata.Status
import app.logging.defaults.DefaultLogger
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder

class NoOpImageLoader : ImageLoaderDelegate {
    companion object {
        /**
         * Decoded once when the companion initializes; none of the methods here reads it.
         */
        @JvmField
        val TAG: String =
            StringDecoder.decode(byteArrayOf(), 217)
    }

    /**
     * Returns false without calling callback2, so a caller waiting on the callback never receives
     * a Status, not even a null one.
     */
    override fun loadBitmap(context: Context, model: Any, width: Int, height: Int, callback2: Callback2<Status<Bitmap>?>): Boolean {
        DefaultLogger.log(
            decrypt2(byteArrayOf(), 52),
            StringDecoder.decode(byteArrayOf(), 235)
        )
        return false
    }

    override fun loadImage(view: ImageView, model: Any, width: Int, height: Int, error: Int, placeholder: Int): Boolean {
        DefaultLogger.log(
            StringDecoder.decode(byteArrayOf(), 39),
            decrypt2(byteArrayOf(), 130)
        )
        return false
    }

    override fun displayImage(view: ImageView, model: Any, width: Int, height: Int, error: Int, placeholder: Int): Boolean {
        DefaultLogger.log(
            StringDecoder.decode(byteArrayOf(), 250),
            StringDecoder.decode(byteArrayOf(), 221)
        )
        return false
    }

    /**
     * As in loadBitmap, the callback is dropped, and the false return is the only signal the
     * caller gets.
     */
    override fun loadBitmapAsync(context: Context, model: Any, width: Int, height: Int, callback2: Callback2<Status<Bitmap>>): Boolean {
        DefaultLogger.log(
            decrypt2(byteArrayOf(), 43),
            decrypt2(byteArrayOf(), 244)
        )
        return false
    }

    /**
     * transform is ignored along with every other argument, as in the other methods.
     */
    override fun loadBitmapSized(context: Context, model: Any, width: Int, height: Int, transform: Int, callback2: Callback2<Status<Bitmap>>): Boolean {
        DefaultLogger.log(
            decrypt2(byteArrayOf(), 140),
            StringDecoder.decode(byteArrayOf(), 231)
        )
        return false
    }

    override fun loadImageAt(view: ImageView, model: Any, transform: Int, width: Int, height: Int, error: Int, placeholder: Int): Boolean {
        DefaultLogger.log(
            decrypt2(byteArrayOf(), 45),
            decrypt2(byteArrayOf(), 25)
        )
        return false
    }
}
