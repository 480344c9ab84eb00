/*
 * Loads images through Glide either into an ImageView or as a Bitmap handed to a Callback2, behind
 * the ImageLoaderDelegate interface. Each public method starts its request through one of two
 * private helpers. It passes them a lambda that sets size, scaling and optional rounded corners
 * before the helper starts the load. View loads also get placeholder and error drawables from
 * applySizeAndPlaceholder, while bitmap loads report their outcome through BitmapTargetAdapter.
 * Every public method returns true right after starting the load, so the result says nothing about
 * whether the image arrived.
 */
package app.image.loader2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.loader.ImageLoaderDelegate
import app.livedata.Callback2
import app.livedata.Status
import com.bumptech.glide.Glide as AdManager
import com.bumptech.glide.RequestBuilder as PageHost
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform
import com.bumptech.glide.request.target.CustomTarget as ImageTarget
import com.bumptech.glide.request.transition.Transition as ImageTransition
import com.mxw.sjtdzt.R
import com.xfm.og.StringDecoder

class ImageLoaderImpl : ImageLoaderDelegate {

    override fun loadBitmapAsync(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: Callback2<Status<Bitmap>>
    ): Boolean {
        // Size is forced only when both sides are positive; for 300 by 0 no override is set and
        // the target's own size applies. dontAnimate skips any transition before the bitmap is
        // handed over.
        loadBitmap(context, model, callback) { pageHost, _ ->
            if (width > 0 && height > 0) {
                pageHost.override(width, height)
            }
            pageHost.dontAnimate()
        }
        return true
    }

    override fun loadImage(
        imageView: ImageView,
        model: Any,
        width: Int,
        height: Int,
        errorRes: Int,
        placeholderRes: Int
    ): Boolean {
        loadIntoView(imageView, model) { pageHost, _ ->
            applySizeAndPlaceholder(pageHost, width, height, placeholderRes, errorRes)
            pageHost.dontAnimate()
        }
        return true
    }

    override fun displayImage(
        imageView: ImageView,
        model: Any,
        width: Int,
        height: Int,
        errorRes: Int,
        placeholderRes: Int
    ): Boolean {
        loadIntoView(imageView, model) { pageHost, _ ->
            applySizeAndPlaceholder(pageHost, width, height, placeholderRes, errorRes)
            // fitCenter scales the whole image to fit inside the bounds, whereas loadImage sets no
            // scaling here and only turns off animation.
            pageHost.fitCenter()
        }
        return true
    }

    override fun loadBitmap(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: Callback2<Status<Bitmap>?>
    ): Boolean {
        loadBitmap(context, model, callback) { pageHost, _ ->
            if (width > 0 && height > 0) {
                pageHost.override(width, height)
            }
            pageHost.fitCenter()
        }
        return true
    }

    override fun loadBitmapSized(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        radius: Int,
        callback: Callback2<Status<Bitmap>>
    ): Boolean {
        loadBitmap(context, model, callback) { pageHost, _ ->
            if (width > 0 && height > 0) {
                pageHost.override(width, height)
            }
            pageHost.centerCrop()
            // Corners are rounded with the given radius, in pixels, through Glide's RoundedCorners
            // transformation.
            pageHost.transform(RoundedCornersTransform(radius))
        }
        return true
    }

    override fun loadImageAt(
        imageView: ImageView,
        model: Any,
        radius: Int,
        width: Int,
        height: Int,
        errorRes: Int,
        placeholderRes: Int
    ): Boolean {
        loadIntoView(imageView, model) { pageHost, _ ->
            applySizeAndPlaceholder(pageHost, width, height, placeholderRes, errorRes)
            pageHost.centerCrop()
            pageHost.transform(RoundedCornersTransform(radius))
        }
        return true
    }

    private fun loadIntoView(
        imageView: ImageView,
        model: Any,
        modifier: (source: PageHost<Drawable>, request: PageHost<Drawable>) -> Unit
    ) {
        // Glide.with uses the view's own context, so the request follows that context's lifecycle.
        val requestBuilder = AdManager.with(imageView.context).load(model)
        // The same builder is passed as both arguments. The lambdas ignore the second one and
        // discard the return values of their option calls, so options must change this builder
        // itself before into() starts the load below.
        modifier.invoke(requestBuilder, requestBuilder)
        requestBuilder.into(imageView)
    }

    private fun loadBitmap(
        context: Context,
        model: Any,
        callback: Callback2<Status<Bitmap>>,
        modifier: (source: PageHost<Bitmap>, request: PageHost<Bitmap>) -> Unit
    ) {
        val requestBuilder = AdManager.with(context).asBitmap().load(model)
        modifier.invoke(requestBuilder, requestBuilder)
        // A new adapter is made for each call and wraps this caller's callback.
        requestBuilder.into(BitmapTargetAdapter(callback))
    }

    // Falls back to the default image when no placeholder or error resource is given.
    private fun applySizeAndPlaceholder(
        request: PageHost<*>,
        width: Int,
        height: Int,
        placeholderRes: Int,
        errorRes: Int
    ) {
        if (width > 0 && height > 0) {
            request.override(width, height)
        }
        // A resource id of 0 means none was given; the same test is used for errorRes below.
        if (placeholderRes != 0) {
            request.placeholder(placeholderRes)
        } else {
            request.placeholder(R.mipmap.l5d)
        }
        if (errorRes != 0) {
            request.error(errorRes)
        } else {
            request.error(R.mipmap.l5d)
        }
    }

    /**
     * Glide target that turns the bitmap load outcome into a Status for the callback; it keeps no
     * reference to the bitmap itself.
     */
    class BitmapTargetAdapter(val callback: Callback2<Status<Bitmap>>) : ImageTarget<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        override fun onResourceReady(resource: Bitmap, transition: ImageTransition<in Bitmap>?) {
            callback.accept(Status.success(resource))
        }

        /**
         * super runs before the callback. The failure Status carries only a message built by
         * StringDecoder.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            callback.accept(Status.of(message = StringDecoder.decode(byteArrayOf(), 16)))
        }
    }
}
