/*
 * Builds a native ad banner that sits at the bottom of its parent and sizes itself from
 * bannerWidthDp. initViews inflates the layout, fills the title, description and call-to-action
 * text from nativeAd, and registers the clickable views and a ViewBinder builder.
 * setImageViewParams or setMediaViewParams then fills mediaContainer: setupBackground first adds a
 * backdrop and mask, then the creative is added on top, then the logo row. bindAd starts an
 * endless animation on the button, and closeAd recycles the backdrop bitmap. initViews has to run
 * first, because every other method reads the fields it assigns.
 */
package ad.banner.overlay;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.akf.core.RatioFrameLayout;
import com.mxw.app.R;
import com.xfm.og.StringDecoder;

import app.ui.toast.DensityUtil;
import app.image.bitmap.loader.BitmapLoader;
import app.assetconfig.reflect.LogUtil;
import ad.base.controller.ActivityHost;
import ads.nativead.view.AdData;
import ads.nativead.view.NativeAdData;
import ads.nativead.view.ViewBinder;
import app.ad.overlay.BaseAdView;
import app.util.crypto.StringDecryptKt;

public class BannerAdView2 extends BaseAdView {


    /**
     * Static, so every instance shares it. Despite the name, it is used as a height: isReady sets
     * the view height to it, and initViews derives the media width from it. For example, 100 dp at
     * density 2.0 gives 200 px.
     */
    private static int bannerWidthDp = 100;
    private static final String TAG = StringDecryptKt.decrypt(new byte[]{}, 50);
    private RatioFrameLayout mediaContainer;
    private RelativeLayout infoLayout;
    private TextView buttonView;
    private ViewGroup rootLayout;
    /**
     * Owned by this view and recycled in closeAd. It holds either the RGB_565 copy made in
     * setImageViewParams or a bitmap loaded asynchronously in setupBackground.
     */
    private Bitmap backgroundBitmap;
    /**
     * Created in code rather than in the layout, and given the id logo_container so the ViewBinder
     * builder can resolve it.
     */
    private LinearLayout logoContainer;

    public BannerAdView2(@NonNull Context context, NativeAdData nativeAdData) {
        super(context, nativeAdData);
    }

    /**
     * There are three cases. With a bitmap, it adds that bitmap plus a media_mask overlay, both
     * filling the frame. With no bitmap but an image URL, it adds an empty image view and the
     * mask, then loads the URL. With neither, it shows a solid color. The creative is added to the
     * frame afterwards, so it draws above all of these.
     */
    private void setupBackground(FrameLayout frameLayout, Bitmap bitmap) {
        if (bitmap != null) {
            ImageView imageView = createImageView(getContext(), bitmap);
            frameLayout.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
            ImageView imageView2 = new ImageView(getContext());
            imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView2.setImageResource(R.drawable.media_mask);
            frameLayout.addView(imageView2, new FrameLayout.LayoutParams(-1, -1));
        } else {
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                // The image view and mask are added before the load starts, so the layering is
                // fixed no matter when the callback fires.
                ImageView imageView = createImageView(getContext(), null);
                frameLayout.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
                ImageView imageView2 = new ImageView(getContext());
                imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView2.setImageResource(R.drawable.media_mask);
                frameLayout.addView(imageView2, new FrameLayout.LayoutParams(-1, -1));
                loadImage(imageUrl, new BitmapLoader.LoadCallback() {
                    @Override
                    public void onLoadFail(String imageUrl, String errorMsg) {
                        // When adItem is null by the time the load fails, the callback only logs
                        // and leaves the frame untouched.
                        if (adItem == null) {
                            LogUtil.debugLog(StringDecryptKt.decrypt(new byte[]{}, 108), StringDecryptKt.decrypt(new byte[]{}, 105));
                            return;
                        }
                        LogUtil.debugMessage(StringDecryptKt.decrypt(new byte[]{}, 179),
                                StringDecoder.decrypt(new byte[]{}, 148) + errorMsg);
                        // A failed load leaves the image view empty, so a solid frame color stands
                        // in for the backdrop.
                        frameLayout.setBackgroundColor(Color.parseColor(StringDecoder.decrypt(new byte[]{}, 154)));
                    }

                    @Override
                    public void onLoadSuccess(String imageUrl, Bitmap bitmap) {
                        if (adItem == null) {
                            LogUtil.debugLog(StringDecryptKt.decrypt(new byte[]{}, 114), StringDecryptKt.decrypt(new byte[]{}, 78));
                            return;
                        }
                        if (bitmap == null) {
                            LogUtil.debugMessage(StringDecoder.decrypt(new byte[]{}, 253),
                                    StringDecryptKt.decrypt(new byte[]{}, 251));
                            frameLayout.setBackgroundColor(Color.parseColor(StringDecryptKt.decrypt(new byte[]{}, 233)));
                            return;
                        }
                        LogUtil.debugMessage(StringDecryptKt.decrypt(new byte[]{}, 24), StringDecryptKt.decrypt(new byte[]{}, 12));
                        // The loaded bitmap is stored in backgroundBitmap so that closeAd recycles
                        // it as well.
                        backgroundBitmap = bitmap;
                        imageView.setImageBitmap(backgroundBitmap);
                    }
                });
            } else {
                frameLayout.setBackgroundColor(Color.parseColor(StringDecryptKt.decrypt(new byte[]{}, 241)));
            }
        }
        LogUtil.debugMessage(StringDecoder.decrypt(new byte[]{}, 127), StringDecoder.decrypt(new byte[]{}, 224));
    }

    @Override
    public void closeAd() {
        // super.closeAd runs first. Clearing the field afterwards, together with the isRecycled
        // check, keeps a repeated call from recycling twice.
        super.closeAd();
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
    }

    @Override
    public void bindAd(ActivityHost activityHost, String key) {
        super.bindAd(activityHost, key);
        // The thirteen values swing the animated property through 15, 0 and -15 three times per
        // run. The property name comes from the decrypted string. The set's 1000 ms duration
        // applies to the child animator, and the result is stored in the inherited fadeAnimator.
        // buttonView must already be assigned by initViews.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(buttonView, StringDecryptKt.decrypt(new byte[]{},
                        114),
                new float[]{
                        0.0F,
                        15.0F,
                        0.0F,
                        -15.0F,
                        0.0F,
                        15.0F,
                        0.0F,
                        -15.0F,
                        0.0F,
                        15.0F,
                        0.0F,
                        -15.0F,
                        0.0F
                });
        // The repeat count is set on the child animator, because AnimatorSet itself cannot repeat.
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.setDuration(1000L);
        animatorSet.play(objectAnimator);
        fadeAnimator = animatorSet;
        fadeAnimator.start();
    }

    @Override
    public boolean isReady() {
        // This always returns true. As a side effect, it sets full-width layout params whose
        // height is bannerWidthDp converted to pixels.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, DensityUtil.dpToPx(getContext(), bannerWidthDp));
        setLayoutParams(params);
        return true;
    }

    @Override
    public String getAdType() {
        return StringDecoder.decrypt(new byte[]{}, 42);
    }

    @Override
    public void initViews() {
        // Inflating with a null parent, then calling addView with explicit params, keeps the root
        // at full width and wrap-content height, anchored to the bottom.
        rootLayout = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.banner_ad_view,
                null, false);
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(-1, -2);
        rootParams.gravity = Gravity.BOTTOM;
        addView(rootLayout, rootParams);
        infoLayout = findViewById(R.id.info_layout);
        buttonView = findViewById(R.id.cta_button);
        TextView textView = findViewById(R.id.title_text);
        TextView textView2 = findViewById(R.id.desc_text);
        mediaContainer = findViewById(R.id.media_container);
        ImageView closeImage = findViewById(R.id.close_image);
        logoContainer = new LinearLayout(getContext());
        logoContainer.setOrientation(LinearLayout.HORIZONTAL);
        logoContainer.setId(R.id.logo_container);
        RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(-2, -2);
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        infoLayout.addView(logoContainer, logoParams);

        // The builder maps each layout id to its role. The logo id refers to the container created
        // just above, so that container has to be attached first.
        builder = new ViewBinder.Builder(rootLayout).setCtaId(R.id.cta_button).setMediaViewId(R.id.media_container).setLogoLayoutId(R.id.logo_container).setTextId(R.id.title_text).setExtraId(R.id.desc_text);
        // The media area keeps a 16:9 ratio to the banner height.
        ViewGroup.LayoutParams mediaParams = mediaContainer.getLayoutParams();
        // Integer arithmetic truncates the result: with a 200 px height, 200 * 16 / 9 = 3200 / 9 =
        // 355 px of width.
        mediaParams.width = DensityUtil.dpToPx(getContext(), bannerWidthDp) * 16 / 9;
        mediaContainer.setLayoutParams(mediaParams);

        // The description view and the close image are not in this list.
        clickableViews.add(infoLayout);
        clickableViews.add(mediaContainer);
        clickableViews.add(buttonView);
        clickableViews.add(textView);

        // An empty description makes the view INVISIBLE rather than GONE, so the layout keeps its
        // space.
        final String description = !TextUtils.isEmpty(nativeAd.getDesc()) ? nativeAd.getDesc() : "";
        if (!TextUtils.isEmpty(description)) {
            textView2.setText(description);
        } else {
            textView2.setVisibility(INVISIBLE);
        }

        // Without the ad's own button text, a fixed fallback label is used. The download callbacks
        // then leave that label unchanged.
        final String buttonText = nativeAd.getButtonText();
        if (!TextUtils.isEmpty(buttonText)) {
            buttonView.setText(buttonText);
        } else {
            buttonView.setText(StringDecryptKt.decrypt(new byte[]{}, 11));
        }

        // An empty ad title falls back to a fixed decrypted string.
        final String titleText = !TextUtils.isEmpty(nativeAd.getTitle()) ? nativeAd.getTitle() : StringDecryptKt.decrypt(new byte[]{},
                8);

        textView.setText(titleText);
        // Consumes clicks on the banner background.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Tapping the close image runs the overridden closeAd, which also recycles the backdrop
        // bitmap.
        closeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        setDownloadListener(buttonView);
    }

    @Override
    public void setDownloadListener(final TextView textView) {
        // Each label change happens only when the ad supplies button text: onStart sets an
        // in-progress label, onError restores the ad's text, and onDone sets a finished label.
        // onProgress changes nothing.
        nativeAd.setStateCallback(new AdData.StateListenerCallback() {
            @Override
            public void onStart() {
                if (!TextUtils.isEmpty(nativeAd.getButtonText()) && textView != null) {
                    textView.setText(StringDecoder.decrypt(new byte[]{}, 95));
                }
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onError(int reason, String errorCause) {
                if (!TextUtils.isEmpty(nativeAd.getButtonText()) && textView != null) {
                    textView.setText(nativeAd.getButtonText());
                }
            }

            @Override
            public void onDone() {
                if (!TextUtils.isEmpty(nativeAd.getButtonText()) && textView != null) {
                    textView.setText(StringDecryptKt.decrypt(new byte[]{}, 123));
                }
            }
        });
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // FIT_CENTER shows the whole creative inside mediaContainer without cropping.
        final ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.ad_image);
        final int bitmapWidth = bitmap.getWidth();
        final int bitmapHeight = bitmap.getHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        params.gravity = Gravity.CENTER;
        // Small square images are shown at their own size instead of being stretched.
        if (bitmapWidth == bitmapHeight && (bitmapWidth < 150.0F || bitmapHeight < 150.0F)) {
            params.width = bitmapWidth;
            params.height = bitmapHeight;
        }
        // The backdrop uses a separate mutable copy, so recycling it in closeAd does not touch the
        // bitmap shown in front. If copy returns null, setupBackground falls back to loading the
        // image URL.
        backgroundBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        setupBackground(mediaContainer, backgroundBitmap);
        // The creative is added after setupBackground, so it is drawn above the backdrop and mask.
        mediaContainer.addView(imageView, params);
        setGGLogo(logoContainer);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        // The media bitmap only feeds the backdrop. When it is null, setupBackground loads the
        // image URL or falls back to a solid color.
        setupBackground(mediaContainer, nativeAd.getMediaBitmap());
        mediaContainer.addView(mediaView, params);
        setGGLogo(logoContainer);
    }
}
