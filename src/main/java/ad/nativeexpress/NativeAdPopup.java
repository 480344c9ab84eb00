/*
 * Loads one native ad through the ad SDK's unified native loader and shows its image as a
 * full-screen overlay on the current activity, with a countdown that closes it. loadAd initializes
 * the SDK, attaches the overlay, starts the countdown and requests one ad. When the ad arrives,
 * its image is fetched as a bitmap, and showAd displays it and binds the ad to the container for
 * exposure and click tracking. Every failure path, the countdown end and the countdown tap go
 * through onAdFinished, which reports to the AdItem listener when one is set and then detaches the
 * overlay through removeView.
 */
package ad.nativeexpress;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mxw.sjtdzt.R;
import com.ads.CircleCountdownView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.assetconfig.reflect.LogUtil;
import app.image.bitmap.loader.ImageLoader;
import app.ui.toast.DeviceUtils;
import app.util.crypto.StringDecryptKt;
import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;

public class NativeAdPopup {
    /**
     * Set by every constructor call, so getInstance returns the most recently constructed popup.
     */
    private static NativeAdPopup instance;
    private ImageView imageView;
    private ImageView altImageView;
    private CircleCountdownView countDownView;
    private boolean isTablet;
    /**
     * When null, exposure, click, render and no-ad events go to AdItem.reportEvent with the
     * placement id instead, while SDK errors and the finished and closed notices are dropped.
     */
    private AdItem listener = null;
    private String placementId;
    /**
     * True from the start of loadAd until removeView, and readable from outside the class.
     */
    public boolean isLoading = false;
    /**
     * Set by the SDK exposure callback and read by the countdown tap; cleared only after a
     * finished report.
     */
    private boolean exposed = false;
    private RelativeLayout contentLayout;
    private LinearLayout rootLayout;

    public NativeAdPopup() {
        instance = this;
    }

    private void setCountDownListener() {
        // Tapping the countdown closes the popup
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing exposed rather than true sends a close before the SDK reports exposure
                // down the error branch of onAdFinished.
                onAdFinished(exposed);
            }
        });
    }

    /**
     * Creates a new overlay on each call and adds it at full size over the activity's content. The
     * view fields are looked up from this root, so this must run before any countdown or showAd
     * call.
     */
    private void inflateView(Activity activity) {
        // The cached tablet flag decides which of the two image views showAd fills.
        isTablet = DeviceUtils.isTablet(activity);

        rootLayout = (LinearLayout) activity.getLayoutInflater().inflate(
                ad.nativeview.util.LayoutRes2.baseLayout, null);
        activity.addContentView(rootLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentLayout = (RelativeLayout) rootLayout.findViewById(ad.nativeview.util.IdRes2.adContainer);
        countDownView = (CircleCountdownView) rootLayout.findViewById(R.id.lzp);
        imageView = (ImageView) rootLayout.findViewById(R.id.ze7);
        altImageView = (ImageView) rootLayout.findViewById(R.id.zgr);

        // The countdown running out counts as a completed showing, so onAdFinished gets true
        // whether or not exposure happened.
        countDownView.setCountDownTimerListener(new CircleCountdownView.CountdownListener() {
            @Override
            public void onFinish2() {
                LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 146), StringDecoder.decode(new byte[]{}, 79));
                onAdFinished(true);
            }

            @Override
            public void onReset() {
                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 84), StringDecoder.decode(new byte[]{}, 128));
            }
        });
        setCountDownListener();
    }

    private void showAd(final NativeUnifiedADData data, final Bitmap bitmap) {
        // rootLayout is null once the popup has finished, for example because the countdown ended
        // before the image loaded; returning here keeps a detached overlay from being shown or
        // bound.
        if (rootLayout == null) {
            return;
        }
        // The countdown, first started in loadAd, is started again once the image is ready and
        // raised above the image views.
        countDownView.start2();
        countDownView.bringToFront();

        LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 224), StringDecoder.decode(new byte[]{}, 144) + isTablet);
        (isTablet?altImageView:imageView).setImageBitmap(bitmap);
        contentLayout.setVisibility(View.INVISIBLE);

        // The container, both image views and one more layout are all registered as click views,
        // so the SDK can treat a tap on any of them as an ad click.
        List<View> clickViews = new ArrayList<View>();
        NativeAdContainer container = (NativeAdContainer) rootLayout.findViewById(R.id.j5r);
        clickViews.add(container);
        clickViews.add(altImageView);
        clickViews.add(imageView);
        clickViews.add((RelativeLayout) rootLayout.findViewById(R.id.gxg));

        // onShow fires before binding, so it comes before any exposure or click callback from the
        // SDK.
        if (listener != null) {
            listener.onShow();
        }
        data.bindAdToView(OverlayAdManager.getInstance6().getCurrentActivity(), container, null, clickViews);
        data.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                exposed = true;
                if (listener != null) {
                    listener.onExposure();
                } else {
                    AdItem.reportEvent(StringDecoder.decode(new byte[]{}, 62), AdItem.SplashEvent.EXPOSURE, placementId);
                }
            }

            @Override
            public void onADClicked() {
                if (listener != null) {
                    listener.onClick();
                } else {
                    AdItem.reportEvent(StringDecoder.decode(new byte[]{}, 104), AdItem.SplashEvent.CLICK, placementId);
                }
            }

            @Override
            public void onADError(AdError error) {
                if (listener != null) {
                    listener.onError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                }
            }

            @Override
            public void onADStatusChanged() {
            }
        });
    }

    /**
     * With a listener, this reports finished when adShown is true, or otherwise an error with an
     * empty code and message, and then closed. The overlay is removed in every case. exposed is
     * reset only on the finished branch.
     */
    private void onAdFinished(boolean adShown) {
        if (listener != null) {
            if (adShown) {
                listener.onFinished();
                exposed = false;
            } else {
                listener.onError("", "");
            }
            listener.onClosed();
        }
        removeView();
    }

    public static NativeAdPopup getInstance() {
        if (instance == null) {
            new NativeAdPopup();
        }
        return instance;
    }

    /**
     * The current activity from OverlayAdManager must exist, because the overlay is inflated into
     * it before the request is sent.
     */
    public void loadAd(final String adPlacementId, final String appId, final String template) {
        isLoading = true;
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 37), StringDecoder.decode(new byte[]{}, 117));
        // SdkInitializer does nothing after its first call with a non-null id, so calling it on
        // every load only repeats its logging.
        SdkInitializer.initSdk(appId);
        inflateView(OverlayAdManager.getInstance6().getCurrentActivity());
        // Kept in a field for the event reports in showAd's callbacks.
        placementId = adPlacementId;
        new NativeUnifiedAD(OverlayAdManager.getInstance6().getApplication(), adPlacementId, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 7), StringDecryptKt.decrypt2(new byte[]{}, 64));
                // A null or empty list, or a null first entry, ends the popup as a failure.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    onAdFinished(false);
                } else {
                    AdItem.reportEvent(StringDecryptKt.decrypt2(new byte[]{}, 151), AdItem.SplashEvent.LOADED,
                            adPlacementId);
                    // Only the first ad is used; loadData(1) asks for one.
                    final NativeUnifiedADData data = list.get(0);
                    String imgUrl = data.getImgUrl();
                    // With no main image URL, the first entry of the image list is used. If there
                    // is none, the popup closes as a failure.
                    if (imgUrl == null) {
                        if (data.getImgList().size() > 0 && data.getImgList().get(0) != null) {
                            imgUrl = data.getImgList().get(0);
                        } else {
                            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 225), StringDecoder.decode(new byte[]{}, 81));
                            onAdFinished(false);
                            return;
                        }
                    }
                    // The bitmap is fetched with the application context. Until it arrives, showAd
                    // has not run and no image is set.
                    new ImageLoader().loadBitmapWithDefault(OverlayAdManager.getInstance6().getApplication(), imgUrl, new ImageLoader.LoadCallback() {
                        @Override
                        public void onLoadSuccess(String url, Bitmap bitmap) {
                            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 233), StringDecoder.decode(new byte[]{}, 102));
                            if (listener != null) {
                                listener.onLoaded();
                            } else {
                                AdItem.reportEvent(StringDecryptKt.decrypt2(new byte[]{}, 211), AdItem.SplashEvent.RENDERED, adPlacementId);
                            }
                            showAd(data, bitmap);
                        }

                        @Override
                        public void onLoadFail(String url, String errorMessage) {
                            LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 66), StringDecryptKt.decrypt2(new byte[]{}, 141));
                            onAdFinished(false);
                        }
                    });
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 160), StringDecryptKt.decrypt2(new byte[]{}, 42)+ adError.getErrorCode() + StringDecoder.decode(new byte[]{}, 152) + adError.getErrorMsg());
                if (listener != null) {
                    // The numeric error code is turned into a string, so code 42 becomes "42".
                    listener.onLoadError("" + adError.getErrorCode(), adError.getErrorMsg());
                } else {
                    AdItem.reportEvent(StringDecoder.decode(new byte[]{}, 227), AdItem.SplashEvent.NO_AD,
                            adPlacementId);
                }
                // With a listener, this also sends onError with an empty code and message after
                // onLoadError, then onClosed.
                onAdFinished(false);
            }
        }).loadData(1);
        // The countdown starts right after the request, so the popup still closes itself when the
        // ad or its image never arrives.
        countDownView.start2();
        countDownView.bringToFront();
    }

    /**
     * Clearing rootLayout makes a late showAd return early. The countdown and image view fields
     * keep their old references until the next inflateView.
     */
    public void removeView() {
        isLoading = false;
        DeviceUtils.removeFromParent(rootLayout);
        rootLayout = null;
    }
}
