/*
 * Exposes a shared image-loading facade whose calls are all forwarded to an ImageLoaderDelegate
 * held by its LazyValue base. create() picks NoOpImageLoader as that delegate. Each overriding
 * method passes its arguments unchanged to getOrInit() and returns that delegate's Boolean. The
 * size-based overloads first copy one value into both width and height, then take the same
 * forwarding path. Callers reach the shared object through instance().
 */
package app.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.livedata.Callback2
import app.livedata.Status
import app.util.lazy.LazyValue
import com.xfm.og.StringDecoder

@Suppress("unused")
class ImageLoader : LazyValue<ImageLoaderDelegate>(), ImageLoaderDelegate {
    /**
     * Supplies the delegate for the LazyValue base. NoOpImageLoader logs and returns false for
     * each of the six calls, so with it every forwarded call reports false.
     */
    override fun create(): ImageLoaderDelegate {
        return NoOpImageLoader()
    }

    // Uses the same size for width and height.
    fun loadImage(
        view: ImageView,
        model: Any,
        size: Int = 0,
        error: Int = 0,
        placeholder: Int = 0
    ): Boolean {
        // With size 200 this forwards width 200 and height 200. With all defaults it forwards zero
        // for width, height, error and placeholder.
        return loadImage(view, model, size, size, error, placeholder)
    }

    override fun loadImage(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        error: Int,
        placeholder: Int
    ): Boolean {
        // The result comes only from the delegate, and the view and model reach it untouched.
        return getOrInit().loadImage(view, model, width, height, error, placeholder)
    }

    // Uses the same size for width and height.
    fun displayImage(
        view: ImageView,
        model: Any,
        size: Int = 0,
        error: Int = 0,
        placeholder: Int = 0
    ): Boolean {
        return displayImage(view, model, size, size, error, placeholder)
    }

    override fun displayImage(
        view: ImageView,
        model: Any,
        width: Int,
        height: Int,
        error: Int,
        placeholder: Int
    ): Boolean {
        return getOrInit().displayImage(view, model, width, height, error, placeholder)
    }

    // Uses the same size for width and height.
    fun loadImageAt(
        view: ImageView,
        model: Any,
        transform: Int = 0,
        size: Int = 0,
        error: Int = 0,
        placeholder: Int = 0
    ): Boolean {
        // Only size is duplicated and transform is passed through as given, so transform 3 with
        // size 64 forwards transform 3, width 64 and height 64.
        return loadImageAt(view, model, transform, size, size, error, placeholder)
    }

    override fun loadImageAt(
        view: ImageView,
        model: Any,
        transform: Int,
        width: Int,
        height: Int,
        error: Int,
        placeholder: Int
    ): Boolean {
        return getOrInit().loadImageAt(view, model, transform, width, height, error, placeholder)
    }

    /**
     * The callback is handed to the delegate as is, so whether it is ever invoked depends entirely
     * on that delegate.
     */
    override fun loadBitmapAsync(
        context: Context, model: Any, width: Int, height: Int,
        callback2: Callback2<Status<Bitmap>>
    ): Boolean {
        return getOrInit().loadBitmapAsync(context, model, width, height, callback2)
    }

    override fun loadBitmap(
        context: Context, model: Any, width: Int, height: Int,
        callback2: Callback2<Status<Bitmap>?>
    ): Boolean {
        return getOrInit().loadBitmap(context, model, width, height, callback2)
    }

    override fun loadBitmapSized(
        context: Context, model: Any, width: Int, height: Int,
        transform: Int, callback2: Callback2<Status<Bitmap>>
    ): Boolean {
        return getOrInit().loadBitmapSized(context, model, width, height, transform, callback2)
    }

    companion object {

        /**
         * Decoded once, when the companion object is initialized.
         */
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 123)

        @JvmStatic
        fun instance(): ImageLoader {
            return lazyInstance
        }

        /**
         * by lazy uses synchronized initialization by default, so the first instance() call
         * constructs the ImageLoader and every later call returns that same object.
         */
        private val lazyInstance: ImageLoader by lazy { ImageLoader() }
    }
}
