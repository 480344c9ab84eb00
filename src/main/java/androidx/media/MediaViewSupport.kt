package androidx.media

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide

/** The media view of a native ad whose data brings none: its image, loaded from [mediaPath]. */
object MediaViewSupport {

    @JvmStatic
    fun createView(context: Context, mediaPath: String, type: Int, lifecycle: LifecycleOwner?): View {
        val view = ImageView(context)
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        if (mediaPath.isNotEmpty()) {
            Glide.with(context).load(mediaPath).into(view)
        }
        return view
    }
}
