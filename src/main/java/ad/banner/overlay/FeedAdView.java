/*
 * A banner ad view whose layout is inflated in initViews, sized in isReady, and torn down in
 * closeAd, which first undoes the container widening that isReady may have done. isReady makes the
 * banner six times as wide as it is tall, widening the overlay container that OverlayAdManager
 * returns when the banner is wider, and saves the old width in originalWidth. Ad content is later
 * placed inside mediaView by setImageViewParams or setMediaViewParams. isReady reads closeButton
 * and imageView, which only initViews assigns, so initViews must have run first.
 */
package ad.banner.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.akf.core.RatioFrameLayout;
import com.mxw.app.R;
import com.xfm.og.StringDecoder;

import ad.base.controller.OverlayAdManager;
import ads.nativead.view.NativeAdData;
import ads.nativead.view.ViewBinder;
import app.ad.overlay.BaseAdView;
import app.ui.toast.DensityUtil;
import com.bumptech.glide.Glide;
import app.res.ids.ResourceIds;
import app.util.crypto.StringDecryptKt;

public class FeedAdView extends BaseAdView {

    private static final String CACHE_KEY = StringDecryptKt.decrypt2(new byte[]{
    }, 180);

    private RatioFrameLayout mediaView;
    private View adContainer;
    private ImageView closeButton;
    private ImageView imageView;
    /**
     * Container width saved by isReady before widening; it stays 0 when the container was never
     * widened.
     */
    private int originalWidth;

    public FeedAdView(@NonNull Context context, NativeAdData adData) {
        super(context, adData);
    }

    @Override
    public void closeAd() {
        // Restore the container width that isReady() widened
        ViewGroup rootView = OverlayAdManager.getInstance6().getContainer(StringDecoder.decode(new byte[]{}, 254));
        if (rootView != null) {
            // Only a positive saved width is written back, so a container that isReady never
            // widened is left as it is.
            if (originalWidth > 0) {
                ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
                layoutParams.width = originalWidth;
                rootView.setLayoutParams(layoutParams);
            }
        }
        // The container is restored before the base close runs.
        super.closeAd();
    }

    @Override
    public boolean isReady() {
        // Banner height depends on the screen type; width is six times the height
        int screenType = AdConfig.getScreenType();
        // The 50dp default applies to every screen type except 7 and 8, and in that case the close
        // button keeps its layout height.
        int height = DensityUtil.dpToPx(getContext(), 50.0f);
        ViewGroup.LayoutParams closeParams = closeButton.getLayoutParams();
        int unit;
        switch (screenType) {
            case 7:
                height = DensityUtil.dpToPx(getContext(), 80.0f);
                // The close button is a quarter of the banner height, for example 80dp gives 20dp.
                closeParams.height = height / 4;
                closeButton.setLayoutParams(closeParams);
                break;
            case 8:
                height = DensityUtil.dpToPx(getContext(), 100.0f);
                // A fifth of 100dp is again 20dp, so both large cases give the same close button
                // height.
                closeParams.height = height / 5;
                closeButton.setLayoutParams(closeParams);
                break;
        }
        // The width is six heights, for example 50dp gives 300dp and 100dp gives 600dp.
        unit = height * 6;
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(unit, height);
        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_HORIZONTAL;
        setLayoutParams(layoutParams);
        // The image view is given the same size as the banner itself.
        ViewGroup.LayoutParams ivParams = imageView.getLayoutParams();
        ivParams.width = unit;
        ivParams.height = height;
        imageView.setLayoutParams(ivParams);
        ViewGroup rootView = OverlayAdManager.getInstance6().getContainer(StringDecoder.decode(new byte[]{}, 74));
        if (rootView != null) {
            ViewGroup.LayoutParams rootParams = rootView.getLayoutParams();
            // The container only ever grows. A second call finds it already at unit, so the first
            // saved width is kept for closeAd.
            if (unit > rootParams.width) {
                originalWidth = rootParams.width;
                rootParams.width = unit;
                rootView.setLayoutParams(rootParams);
            }
        }
        // This always reports ready once the sizes are applied.
        return true;
    }

    @Override
    public String getAdType() {
        return StringDecryptKt.decrypt2(new byte[]{
        }, 82);
    }


    @Override
    public void initViews() {
        // The layout is inflated with no parent, so its root layout params from XML are not
        // applied before addView.
        adContainer = LayoutInflater.from(getContext()).inflate(R.layout.dgt, null);
        addView(adContainer);
        mediaView = adContainer.findViewById(R.id.xmf);
        closeButton = adContainer.findViewById(R.id.b83);
        LinearLayout logoLayout = adContainer.findViewById(R.id.nlr);
        imageView = adContainer.findViewById(R.id.t38);
        // Only the media and logo ids are registered with the binder builder; other ids stay 0.
        binderBuilder = new ViewBinder.Builder(adContainer)
                .setMediaViewId(R.id.xmf).setLogoLayoutId(R.id.nlr);
        mediaView.setRatio(1.6f);
        mediaView.setScreenOrientation(0);
        Glide.with(getContext()).load(ResourceIds.Images.logo).into(imageView);
        setGGLogo(logoLayout);
        childViews.add(adContainer);
        childViews.add(mediaView);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // Each call adds another image view to mediaView, and nothing here removes earlier ones.
        ImageView view = new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setImageBitmap(bitmap);
        // The image keeps its own width but fills the media height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mediaView.addView(view, params);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        // The parameter shadows the field, hence this.mediaView. The given view fills the whole
        // media area.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        this.mediaView.addView(mediaView, params);
    }
}
