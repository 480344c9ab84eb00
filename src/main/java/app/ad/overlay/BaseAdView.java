/*
 * Abstract base for a native ad overlay view that picks the ad's creative, shows it and reports
 * problems through the tracker. Construction calls setAdResources when isReady() holds, which uses
 * the third-party media view, a cached bitmap or an image loaded from a URL, in that order. Once a
 * creative is in place, closed is set true. A successful image load then goes on to registerView
 * and bindAd directly. renderAd repeats that register-and-bind path, and it does so only after
 * closed has become true.
 */
package app.ad.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mxw.sjtdzt.R;
import com.xfm.og.StringDecoder;

import java.util.List;

import ads.nativead.view.AdData;
import ads.nativead.view.NativeAdData;
import ads.nativead.view.ViewBinder;
import app.assetconfig.reflect.LogUtil;
import app.image.bitmap.loader.BitmapLoader;
import app.ui.toast.DensityUtil;
import app.util.crypto.StringDecryptKt;
import ad.base.controller.ActivityHost;
import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;

/**
 * 操作、控制广告UI的基类，直接继承于AdOverlayView
 */

public abstract class BaseAdView extends AdOverlayView {


    public BaseAdView(@NonNull Context context, NativeAdData adData) {
        this(context, null, adData);
    }


    public BaseAdView(@NonNull Context context, @Nullable AttributeSet attrs, NativeAdData adData) {
        this(context, attrs, 0, adData);
    }

    public BaseAdView(@NonNull Context context,
                      @Nullable AttributeSet attrs,
                      int defStyleAttr, NativeAdData adData) {
        super(context, attrs, defStyleAttr, adData);
        // Passes a null host, so an image loaded here reaches bindAd with null and is attached
        // through OverlayAdManager.
        if (isReady()) setAdResources(null);
    }

    /**
     * Returns the first non-empty entry of the image URL list. If the list is null, empty or holds
     * only empty strings, it returns the fallback URL. It returns null when adSlot is null.
     */
    public String getImageUrl() {
        String picture = null;
        if (adSlot != null) {
            List<String> list = adSlot.getImageUrls();
            if (list != null && list.size() > 0) {
                //default url is the first non-empty one
                for (String url : list) {
                    if (!TextUtils.isEmpty(url)) return url;
                }
            }
            picture = adSlot.getFallbackUrl();
        }
        return picture;
    }

    @Override
    public void bindAd(final ActivityHost activity, String container) {

        // prepare and validate run before getStatus is read. A status of -1 only reports
        // LOAD_FAIL. Any other status calls retry when the parameter matches none of the five
        // compared values, case-insensitively.
        if (tracker != null) {
            tracker.prepare();
            tracker.validate();
            if (tracker.getStatus() == -1) {
                AdItem.reportEvent(tracker.getStringParam(StringDecoder.decode(new byte[]{}, 0)), AdItem.SplashEvent.LOAD_FAIL, tracker.getEventSource());
            } else {
                if (!StringDecoder.decode(new byte[]{}, 52).equalsIgnoreCase(tracker.getStringParam(StringDecryptKt.decrypt2(new byte[]{}, 83))) &&
                        !StringDecoder.decode(new byte[]{}, 188).equalsIgnoreCase(tracker.getStringParam(StringDecoder.decode(new byte[]{}, 70))) &&
                        !StringDecoder.decode(new byte[]{}, 109).equalsIgnoreCase(tracker.getStringParam(StringDecryptKt.decrypt2(new byte[]{}, 23))) &&
                        !StringDecryptKt.decrypt2(new byte[]{}, 251).equalsIgnoreCase(tracker.getStringParam(StringDecryptKt.decrypt2(new byte[]{}, 176))) &&
                        !StringDecoder.decode(new byte[]{}, 255).equalsIgnoreCase(tracker.getStringParam(StringDecryptKt.decrypt2(new byte[]{}, 44))))
                    tracker.retry();
            }
        }

        // The host shows the view when one is given; otherwise the manager singleton attaches it.
        // A failure here is logged and not rethrown.
        try {
            if(activity!=null) activity.showMessage(this, container);
            else OverlayAdManager.getInstance6().attachAdView(this, container);
        } catch (Exception e) {
            LogUtil.debugError(StringDecryptKt.decrypt2(new byte[]{}, 230), StringDecoder.decode(new byte[]{}, 147), e);
        }
    }


    @Override
    public void renderAd(final ActivityHost activity) {
        // closed is set only once a creative is ready, so calling this earlier does nothing.
        if (closed) {
            if (sessionState != null) registerView(sessionState.build());
            bindAd(activity, getAdType());
        }
    }

    public void loadImage(String url, BitmapLoader.LoadCallback callback) {
        BitmapLoader.getDefault().fetchImage(getContext(), url, callback);
    }

    /**
     * With a null bitmap the view still returns, showing a solid background colour instead of an
     * image.
     */
    public ImageView createImageView(Context context, Bitmap bitmap) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setTag(StringDecoder.decode(new byte[]{}, 243));
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 235)));
        }
        return imageView;
    }


    /**
     * Negative values become 1000, but zero is kept. For example, -1 gives 1000 and 0 gives 0.
     */
    public int getIntervalMillis(AdItem tracker) {
        int delayInter = tracker.getIntParam(StringDecryptKt.decrypt2(new byte[]{}, 212));
        if (delayInter < 0) delayInter = 1000;
        return delayInter;
    }


    @Override
    public void registerView(ViewBinder binder) {
        // The root view's layout params are cast to FrameLayout.LayoutParams, and any failure,
        // such as a ClassCastException, is logged.
        try {
            adSlot.addChildView(binder, childViews, (FrameLayout.LayoutParams) binder.getRootView().getLayoutParams());
        } catch (Exception e) {
            LogUtil.debugError(StringDecoder.decode(new byte[]{}, 154), StringDecoder.decode(new byte[]{}, 30), e);
        }
        // A separate try block means the container attach still runs if adding child views failed.
        try {
            adSlot.attachToContainer((ViewGroup) binder.getRootView(), childViews, binder.getRootView().getLayoutParams());
        } catch (Exception e) {
            LogUtil.debugError(StringDecoder.decode(new byte[]{}, 160), StringDecoder.decode(new byte[]{}, 195), e);
        }
    }

    @Override
    public void setAdResources(final ActivityHost activity) {
        // A View can have only one parent. The media view is removed from its current parent
        // before it is reused, or adding it again would throw.
        final View thirdPartyMediaView = adSlot.getMediaView();
        if (thirdPartyMediaView != null) {
            if (thirdPartyMediaView.getParent() != null) {
                ((ViewGroup) thirdPartyMediaView.getParent()).removeView(thirdPartyMediaView);
            }
            closed = true;
            setMediaViewParams(thirdPartyMediaView);
            return;
        }
        // The URL is read before the cached-bitmap check, but it is only used when no bitmap is
        // cached.
        String pictureUrl = getImageUrl();
        // A bitmap cached by an earlier successful load is reused without another fetch.
        if(adSlot.getBitmap()!=null){
            closed = true;
            setImageViewParams(adSlot.getBitmap());
            return;
        }
        // With no URL, nothing loads. A missing tracker is only logged. Status -1 reports
        // NO_IMAGE, and any other status reports an error.
        if (TextUtils.isEmpty(pictureUrl)) {
            if (tracker == null) LogUtil.debugLog(StringDecryptKt.decrypt2(new byte[]{}, 200), StringDecoder.decode(new byte[]{}, 198));
            else if(tracker.getStatus()!=-1) tracker.reportError(StringDecoder.decode(new byte[]{}, 234), StringDecryptKt.decrypt2(new byte[]{}, 214), "", "");
            else AdItem.reportEvent(tracker.getStringParam(StringDecryptKt.decrypt2(new byte[]{}, 80)), AdItem.SplashEvent.NO_IMAGE, tracker.getEventSource());
             return;
        }

        loadImage(pictureUrl, new BitmapLoader.LoadCallback() {
             @Override
             public void onLoadFail(String url, String errorMessage) {
                 // The failure is routed the same way as the empty-URL case: log, reportError or a
                 // NO_IMAGE event, depending on the tracker.
                 if (tracker == null) {
                     LogUtil.debugLog(StringDecryptKt.decrypt2(new byte[]{}, 200), StringDecoder.decode(new byte[]{}, 198));
                 } else
                     if (tracker.getStatus() != -1)  tracker.reportError(StringDecryptKt.decrypt2(new byte[]{}, 130), errorMessage, "", "");
                     else  AdItem.reportEvent(tracker.getStringParam(StringDecryptKt.decrypt2(new byte[]{}, 147)), AdItem.SplashEvent.NO_IMAGE, tracker.getEventSource());
             }

             @Override
             public void onLoadSuccess(String url, Bitmap bitmap) {
                 // Without a tracker the bitmap is not applied at all. A null or recycled bitmap
                 // is reported and not shown.
                 if (tracker == null) {
                     LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 164), StringDecoder.decode(new byte[]{}, 245));
                 } else if (bitmap == null) { tracker.reportError(StringDecoder.decode(new byte[]{}, 84), StringDecoder.decode(new byte[]{}, 149), "", "");
                      } else if (bitmap.isRecycled()) {
                     tracker.reportError(StringDecryptKt.decrypt2(new byte[]{}, 104), StringDecryptKt.decrypt2(new byte[]{}, 25), "", "");
                 } else {
                     // Caching the bitmap in adSlot lets later setAdResources calls skip the
                     // fetch.
                     adSlot.setBitmap(bitmap);
                     closed=true;
                     setImageViewParams(bitmap);
                     if (sessionState != null) registerView(sessionState.build());
                     // Uses the activity given to setAdResources, which may be null.
                     bindAd(activity,getAdType());
                 }
             }
        });

    }


    /**
     * Rewrites the button's text as the download moves through its states. A null button is
     * ignored in every callback.
     */
    public void setDownloadListener(TextView button) {
        adSlot.setStateListener(new AdData.StateListenerCallback() {
            @Override
            public void onStart() {
                if (button != null) {
                    button.setText(StringDecoder.decode(new byte[]{}, 182));
                }
            }

            @Override
            public void onProgress(int progress) {
                if (button != null) {
                    // The text is the progress number between a fixed prefix and suffix.
                    button.setText(StringDecryptKt.decrypt2(new byte[]{}, 81) + progress + StringDecoder.decode(new byte[]{}, 52));
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On error, the ad's own button text is restored only if it is non-empty;
                // otherwise the last progress text stays.
                if (button != null && !TextUtils.isEmpty(adSlot.getButtonText())) {
                    button.setText(adSlot.getButtonText());
                }
            }

            @Override
            public void onFinish() {
                if (button != null) {
                    button.setText(StringDecoder.decode(new byte[]{}, 1));
                }
            }

        });
    }

    public void setGGLogo(LinearLayout logoLinearLayout) {
        // Skips all logos when the tracker source contains a certain value, or when there is no
        // adSlot.
        if (tracker != null && tracker.getSource().toLowerCase().contains(StringDecoder.decode(new byte[]{}, 55))) return;
        if (adSlot == null) return;

        // The text label is added only when the ad supplies logo text, and it goes before the
        // image in the layout.
        if (!TextUtils.isEmpty(adSlot.getLogoText())) {
            TextView textView = new TextView(getContext());
            textView.setId(R.id.gv3);
            textView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 238)));
            textView.setText(adSlot.getLogoText());
            textView.setPadding(DensityUtil.dpToPx(getContext(), 5.0f), 0, DensityUtil.dpToPx(getContext(), 5.0f), 0);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(10.0f);
            textView.setText(adSlot.getLogoText());
            logoLinearLayout.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // The logo height is fixed at 15dp. The width keeps the bitmap's aspect ratio, multiplying
        // before dividing to keep integer precision. For example, a 60×20 bitmap at density 3
        // gives h=45 and w=60*45/20=135.
        int h = DensityUtil.dpToPx(getContext(), 15.0f);
        int w = 0;
        ImageView logoImgView = new ImageView(getContext());
        if (adSlot.getLogoBitmap() != null) {
            w = adSlot.getLogoBitmap().getWidth() * h / adSlot.getLogoBitmap().getHeight();
            logoImgView.setImageBitmap(adSlot.getLogoBitmap());
        } else {
            // With no logo bitmap, a bundled drawable is shown at a fixed width of 30dp.
            w = DensityUtil.dpToPx(getContext(), 30.0f);
            logoImgView.setImageResource(R.drawable.oro);
        }
        logoImgView.setId(R.id.w4w);
        LinearLayout.LayoutParams imgLP = new LinearLayout.LayoutParams(w, DensityUtil.dpToPx(getContext(), 15.0f));
        // The 10dp left margin separates the image from the text label added before it.
        imgLP.leftMargin = DensityUtil.dpToPx(getContext(), 10.0f);
        logoLinearLayout.addView(logoImgView, imgLP);

    }


}
