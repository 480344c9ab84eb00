/*
 * Builds a native ad layout from a view binding that plays a looping Lottie animation, and exposes
 * the binding's icon, title, description, media container, close button and logo views to the base
 * class. getRoot must run before any view getter, because each getter reads the lateinit binding
 * it assigns, and reading it earlier throws.
 */
package ads.nativetemplate.lottie

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.nativetemplate.databinding.LottieTemplateBinding
import ads.nativeview.render.NativeAdView2
import app.ad.widget.loader.type.BannerItem
import com.airbnb.lottie.LottieDrawable
import com.mxw.sjtdzt.R

class LottieNativeTemplateView : NativeAdView2() {
    private lateinit var binding: LottieTemplateBinding
    override fun getRoot(
        context: Context, parent: ViewGroup, item: BannerItem): View {
        // With attachToRoot false, the root is returned unattached and the caller decides where to
        // add it.
        binding = LottieTemplateBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.run {
            lottie.setAnimation(R.raw.jvn)
            // INFINITE keeps the animation looping for as long as the view is shown.
            lottie.repeatCount = LottieDrawable.INFINITE
            lottie.playAnimation()
        }
        return binding.root
    }

    override val iconView: ImageView get() = binding.icon

    override val titleView: TextView get() = binding.title

    override val mediaContainer: ViewGroup get() = binding.mediaContainer

    override val descView: TextView get() = binding.desc

    override val closeView: View get() = binding.closeButton

    override val logoView: ImageView get() = binding.logo

    override fun getLayoutId(): Int {
        return R.layout.ifw
    }
}
