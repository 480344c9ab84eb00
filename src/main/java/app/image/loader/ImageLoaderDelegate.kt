package app.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.livedata.Callback2
import app.livedata.Status

/** What ImageLoader hands each load to: NoOpImageLoader until the start-up sets the Glide one. */
interface ImageLoaderDelegate {
    fun loadImage(view: ImageView, model: Any, width: Int, height: Int, error: Int, placeholder: Int): Boolean

    fun displayImage(view: ImageView, model: Any, width: Int, height: Int, error: Int, placeholder: Int): Boolean

    fun loadImageAt(view: ImageView, model: Any, transform: Int, width: Int, height: Int, error: Int, placeholder: Int): Boolean

    fun loadBitmapAsync(context: Context, model: Any, width: Int, height: Int, callback2: Callback2<Status<Bitmap>>): Boolean

    fun loadBitmap(context: Context, model: Any, width: Int, height: Int, callback2: Callback2<Status<Bitmap>?>): Boolean

    fun loadBitmapSized(context: Context, model: Any, width: Int, height: Int, transform: Int, callback2: Callback2<Status<Bitmap>>): Boolean
}
