/*
 * Data binding adapters that map custom XML attributes to view state: selection, visibility, text
 * colours, backgrounds, RecyclerView setup and Glide image loads. The image adapters get a request
 * manager from CacheStoreFactory, log and return if that fails, and only then build and start a
 * Glide request. With requireAll = false, data binding passes the type's default value for any
 * attribute that is left out, such as null, false or 0, rather than the Kotlin parameter defaults.
 */
@file:JvmName("ViewBindingAdapters")

package app.ui.image.binding

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.file.util.ThemeColors
import app.image.request.CacheStoreFactory
import app.log.AppLog2
import app.util.crypto.decrypt2
import com.xfm.og.StringDecoder
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

@BindingAdapter("isSelected")
fun setSelected(view: View, isSelected: Boolean) {
    view.isSelected = isSelected
}

@BindingAdapter("isGone")
fun setGone(view: View, isGone: Boolean) {
    // GONE also removes the view from layout, not just from sight.
    view.visibility = if (isGone) View.GONE else View.VISIBLE
}

@BindingAdapter("isDataHintColor")
fun setDataHintColor(view: TextView, isBlack: Boolean) {
    if (isBlack) {
        val colors = ThemeColors.getThemeColor(view.context)
        view.setTextColor(colors)
    } else {
        // A fixed colour string is decoded at runtime. Color.parseColor throws
        // IllegalArgumentException if that string is not a valid colour.
        val colorString = StringDecoder.decode(byteArrayOf(), 179)
        view.setTextColor(Color.parseColor(colorString))
    }
}

@BindingAdapter("isDataTextColor")
fun setDataTextColor(view: TextView, isLink: Boolean) {
    if (isLink) {
        view.setTextColor(ThemeColors.getAccentColor(view.context))
    } else {
        view.setTextColor(ThemeColors.getThemeColor(view.context))

    }

}

@BindingAdapter("isActive")
fun setActivated(view: View, isActive: Boolean) {
    view.isActivated = isActive
}

@BindingAdapter(requireAll = false,
    value = ["imageFromUrl", "circleCrop", "placeHolder"])
fun loadImage(view: ImageView, url: String?,
    isCircle: Boolean? = false, placeHolder: Drawable?) {
    // Null or empty URLs skip Glide entirely and show the placeholder, which clears the image if
    // the placeholder is null too.
    if (url == null || url.isEmpty()) {
        view.setImageDrawable(placeHolder)
        return
    }
    val requestManager = try {
        CacheStoreFactory.getRequestManager(view)
    } catch (t: Throwable) {
        AppLog2.logTraceLine(decrypt2(byteArrayOf(), 216) + t.message)
        return
    }
    var request = requestManager.load(url)
    if (placeHolder != null) {
        // The placeholder is also used as the error drawable.
        request = request.placeholder(placeHolder).error(placeHolder)
    }
    // Only an explicit true gives a circle crop; null or false falls through to centerCrop.
    if (isCircle == true) {
        request = request.circleCrop()
    } else {
        request = request.centerCrop()
    }
    request.into(view)
}

@BindingAdapter("bindVerticalLayout",
    "stackFromEnd",
    requireAll = false)
fun bindVerticalLayout(view: RecyclerView,
    adapter: RecyclerView.Adapter<*>?,
    stackFromEnd: Boolean = false) {
    // A null adapter leaves any existing layout manager and adapter in place.
    if (adapter == null) {
        return
    }
    // Each call installs a new vertical LinearLayoutManager; with stackFromEnd true, content is
    // anchored to the bottom.
    val layoutManager = LinearLayoutManager(view.context)
    layoutManager.setStackFromEnd(stackFromEnd)
    layoutManager.setOrientation(RecyclerView.VERTICAL)
    view.layoutManager = layoutManager
    view.itemAnimator = DefaultItemAnimator()
    view.adapter = adapter
    view.overScrollMode = View.OVER_SCROLL_NEVER
}

@BindingAdapter("isAnimGone")
fun setAnimGone(view: View, isGone: Boolean) {
    val show = if (isGone) View.GONE else View.VISIBLE
    // Only real changes are applied, so no transition starts when visibility is already right. A
    // view without a ViewGroup parent changes without animation.
    if (view.visibility != show) {
        (view.parent as? ViewGroup)?.let {
            TransitionManager.beginDelayedTransition(it)
        }
        view.visibility = show
    }
}

@BindingAdapter("url",
    "circle",
    "corners",
    "leftTopCorners",
    "leftBottomCorners",
    "rightBottomCorners",
    "rightTopCorners",
    "defResId",
    "errResId",
    "thumbnail",
    requireAll = false)
fun loadImageWithOptions(
    view: ImageView,
    url: String?,
    isCircle: Boolean = false,
    corners: Int = 0,
    leftTopCorners: Int = 0,
    leftBottomCorners: Int = 0,
    rightBottomCorners: Int = 0,
    rightTopCorners: Int = 0,
    @DrawableRes defResId: Int = 0,
    @DrawableRes errResId: Int = defResId,
    thumbnail: Float = 1f,
) {
    // Skips views whose Activity is destroyed, so no load is started for it.
    if (view.context.run { this is Activity && isDestroyed })
        return
    // This scale-based transformation follows scaleType and is used only when no circle or corner
    // option applies.
    var centerCrop: BitmapTransformation = CenterCrop()
    when (view.scaleType) {
        ImageView.ScaleType.FIT_CENTER -> {
            centerCrop = FitCenter()
        }

        ImageView.ScaleType.CENTER_INSIDE -> centerCrop = CenterInside()
        else -> {}
    }
    val requestManager = try {
        CacheStoreFactory.getRequestManager(view)
    } catch (e: Throwable) {
        AppLog2.logTraceLine(StringDecoder.decode(byteArrayOf(), 174) + e.message)
        return
    }
    val request = requestManager.load(url)
    // Options are checked in order: circle, then uniform corners, then per-corner radii, then
    // scale. For example, circle true with corners 8 yields only CircleCrop, and rounded results
    // get no scale transformation.
    val bitmapTransformations = when {
        isCircle -> {
            arrayOf(CircleCrop())
        }

        corners > 0 -> {
            // Glide's RoundedCorners reads this radius as pixels, while the per-corner branch
            // below takes dp.
            arrayOf(RoundedCorners(corners))
        }

        leftTopCorners > 0 || leftBottomCorners > 0 ||
                rightTopCorners > 0 || rightBottomCorners > 0 -> {
            // The arguments match the constructor's order: top-left, bottom-left, top-right,
            // bottom-right.
            arrayOf(RoundedCornersTransformation(view.context,
                leftTopCorners.toFloat(),
                leftBottomCorners.toFloat(),
                rightTopCorners.toFloat(),
                rightBottomCorners.toFloat()))
        }

        else -> {
            arrayOf(centerCrop)
        }
    }

    // The errResId default of defResId applies only to direct Kotlin calls. A missing attribute in
    // XML arrives as 0.
    request.transform(*bitmapTransformations).placeholder(defResId).error(errResId)
        .into(view)
}

/**
 * Two adapters share android:src; data binding picks this one for Int expressions and the next one
 * for Bitmap expressions.
 */
@BindingAdapter("android:src")
fun setSrcResource(view: ImageView, resId: Int) {
    view.setImageResource(resId)
}

@BindingAdapter("android:src")
fun setSrcBitmap(view: ImageView, resource: Bitmap) {
    view.setImageBitmap(resource)
}

@BindingAdapter(requireAll = false,
    value = ["enable", "enableBackground", "disEnableBackground"])
fun setEnableBackground(
    view: View,
    isEnable: Boolean,
    @DrawableRes enableBackgroundId: Int = 0,
    @DrawableRes disEnableBackgroundId: Int = 0,
) {
    // A missing background attribute arrives as 0, and setBackgroundResource(0) removes the
    // background.
    if (isEnable) {
        view.setBackgroundResource(enableBackgroundId)
    } else {
        view.setBackgroundResource(disEnableBackgroundId)
    }
}
