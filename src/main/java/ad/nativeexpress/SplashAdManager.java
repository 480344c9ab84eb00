/*
 * Shows splash ads through two paths that share one manager's state. The direct path runs
 * showSplash and then fetchSplashAd: it inflates a splash layout into an overlay container, then
 * fetches and shows a SplashAD at once while driving a countdown label. The bidding path runs
 * loadAd, which caches a fetched SplashAD by ad key and reports load and bid results to the
 * AdItem. Later, showAd takes the cached instance, displays it with presentAd, reports the win and
 * drops it from the cache. Both paths end in dismiss or closeAd, which call clearAd to detach the
 * layout, cancel the six-second fallback dismissal and clear the active flag.
 */
package ad.nativeexpress;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mxw.sjtdzt.R;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.xfm.og.StringDecoder;

import ad.base.controller.ActivityHost;
import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;
import app.assetconfig.reflect.LogUtil;
import app.config.xml.PromoBanner;
import app.res.LayoutIds;
import app.ui.toast.DeviceUtils;
import app.util.crypto.StringDecryptKt;

/**
 * Extends AdBiddingReporter, whose reportWin and reportLoss are handed adCache together with the
 * AdItem whose entry they concern.
 */
public class SplashAdManager extends AdBiddingReporter {

    /**
     * The constructor also assigns this, so the most recently constructed manager becomes the one
     * that getInstance returns.
     */
    private static SplashAdManager instance;
    /**
     * Set true by showSplash and presentAd and false by clearAd. It gates the fallback runnable
     * and the CLOSE report in dismiss.
     */
    public boolean splashActive = false;
    /**
     * Set true when the direct path's ad is presented, and checked together with splashActive
     * before dismiss reports CLOSE.
     */
    private boolean presented = false;
    /**
     * Raised when a bidding-path ad is presented and cleared on its dismissal, so onAdShown is
     * forwarded at most once per presentation.
     */
    private boolean needsCallback = false;
    /**
     * When non-null, the direct path's callbacks go to this AdItem instead of the static
     * reportEvent calls. presentAd replaces it.
     */
    private AdItem listener = null;
    private ViewGroup adContainer;
    private String placementId = "";
    private RelativeLayout splashLayout;
    private TextView countdownView;

    /**
     * Keyed by AdItem.getAdKey(). loadAd fills it, onADLoaded and showAd read it, and showAd
     * removes the entry after a successful show.
     */
    private final SparseArray<SplashAD> adCache = new SparseArray<>();

    /**
     * Fallback posted 6000 ms after a bidding ad is shown. The splashActive check makes a late run
     * after clearAd a no-op, and clearAd also removes it from the handler.
     */
    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (SplashAdManager.this.splashActive) {
                SplashAdManager.this.dismiss();
            }
        }
    };
    /**
     * A no-argument Handler binds to the Looper of the thread that creates the manager, and the
     * fallback runnable runs on that thread.
     */
    private final Handler handler = new Handler();

    public SplashAdManager() {
        instance = this;
    }

    /**
     * Creates a manager lazily only when none has been constructed yet.
     */
    public static SplashAdManager getInstance() {
        if (instance == null) {
            instance = new SplashAdManager();
        }
        return instance;
    }

    /**
     * Builds the SplashAD with its listener, then calls fetchAdOnly and showAd into adParent in
     * the same call. The ad's callbacks therefore drive the countdown and the teardown of this
     * manager's current layout.
     */
    private void fetchSplashAd(Activity activity, ViewGroup adParent, String appId) {
        SplashAD splashAD = new SplashAD(activity, appId, new SplashADListener() {
            @Override
            public void onADClicked() {
                LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 61), StringDecryptKt.decrypt2(new byte[]{}, 163));
                if (SplashAdManager.this.listener != null) {
                    SplashAdManager.this.listener.onAdClicked();
                } else {
                    // With no listener attached, the event is reported against the placementId
                    // field.
                    AdItem.reportEvent(StringDecryptKt.decrypt2(new byte[]{}, 77), AdItem.SplashEvent.CLICK, SplashAdManager.getPlacementId(SplashAdManager.this));
                }
            }

            @Override
            public void onADDismissed() {
                LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 40), StringDecoder.decode(new byte[]{}, 76));
                // Every dismissal from the SDK funnels into dismiss, which notifies the listener
                // and tears the layout down.
                SplashAdManager.this.dismiss();
            }

            @Override
            public void onADExposure() {
                LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 231), StringDecoder.decode(new byte[]{}, 106));
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                String message = StringDecoder.decode(new byte[]{}, 230) + expireTimestamp;
                LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 138), message);
                // A listener gets a single onAdLoaded. Without one, both LOAD and READY events are
                // reported.
                if (SplashAdManager.this.listener != null) {
                    SplashAdManager.this.listener.onAdLoaded();
                } else {
                    AdItem.reportEvent(StringDecryptKt.decrypt2(new byte[]{}, 231), AdItem.SplashEvent.LOAD, SplashAdManager.getPlacementId(SplashAdManager.this));
                    AdItem.reportEvent(StringDecryptKt.decrypt2(new byte[]{}, 143), AdItem.SplashEvent.READY, SplashAdManager.getPlacementId(SplashAdManager.this));
                }
            }

            @Override
            public void onADPresent() {
                LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 40), StringDecoder.decode(new byte[]{}, 86));
                if (SplashAdManager.this.listener != null) {
                    SplashAdManager.this.listener.onAdShown();
                } else {
                    AdItem.reportEvent(StringDecryptKt.decrypt2(new byte[]{}, 56), AdItem.SplashEvent.SHOW, SplashAdManager.getPlacementId(SplashAdManager.this));
                }

                // Set only after the SHOW notification, so dismiss reports CLOSE only for an ad
                // that was actually presented.
                SplashAdManager.this.presented = true;
            }

            @Override
            public void onADTick(long millisUntilFinish) {
                String message = StringDecoder.decode(new byte[]{}, 132) + millisUntilFinish + StringDecryptKt.decrypt2(new byte[]{}, 219);
                LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 23), message);
                // Shows the remaining time as whole seconds rounded to nearest: 2600 ms becomes 3
                // and 2400 ms becomes 2.
                SplashAdManager.this.countdownView.setText(String.format(StringDecoder.decode(new byte[]{}, 95), Math.round(millisUntilFinish / 1000.0f)));
                // Close the splash once the countdown shows zero and less than half a second is left
                if (!SplashAdManager.this.countdownView.getText().toString().contains(String.valueOf(0)) || millisUntilFinish % 1000 >= 500) {
                    return;
                }
                // Reached only when the shown text contains a 0 digit and the remainder is under
                // 500 ms. For example, 400 ms leaves a remainder of 400 and passes the second
                // test.
                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 36), StringDecoder.decode(new byte[]{}, 179));
                SplashAdManager.this.dismiss();
            }

            @Override
            public void onNoAD(AdError adError) {
                String message = StringDecryptKt.decrypt2(new byte[]{}, 46) + adError.getErrorCode() + StringDecryptKt.decrypt2(new byte[]{}, 161) + adError.getErrorMsg();
                LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 233), message);
                // Tears down first, so the layout is gone before the failure is reported to the
                // listener or as an ERROR event.
                SplashAdManager.this.dismiss();
                if (SplashAdManager.this.listener != null) {
                    SplashAdManager.this.listener.onAdFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                    return;
                }
                AdItem.reportEvent(StringDecoder.decode(new byte[]{}, 7), AdItem.SplashEvent.ERROR, SplashAdManager.getPlacementId(SplashAdManager.this));
            }
        }, 0);
        splashAD.fetchAdOnly();
        splashAD.showAd(adParent);
    }

    /**
     * Static accessors let the anonymous listeners reach private state. Each setter returns the
     * value it assigned.
     */
    public static boolean getNeedsCallback(SplashAdManager manager) {
        return manager.needsCallback;
    }

    public static boolean setNeedsCallback(SplashAdManager manager, boolean value) {
        return manager.needsCallback = value;
    }

    /**
     * Despite its name, this overload only returns the current listener and closes nothing.
     */
    public static AdItem closeAd(SplashAdManager manager) {
        return manager.listener;
    }

    public static boolean setPresented(SplashAdManager manager, boolean value) {
        return manager.presented = value;
    }

    public static SparseArray getAdCache(SplashAdManager manager) {
        return manager.adCache;
    }

    public static ViewGroup getAdParent(SplashAdManager manager) {
        return manager.adContainer;
    }

    public static Runnable getDismissRunnable(SplashAdManager manager) {
        return manager.dismissRunnable;
    }

    public static Handler getHandler(SplashAdManager manager) {
        return manager.handler;
    }

    public static String getPlacementId(SplashAdManager manager) {
        return manager.placementId;
    }

    public static TextView getCountdownView(SplashAdManager manager) {
        return manager.countdownView;
    }

    @SuppressLint("AllowAllHostnameVerifier")
    public void showSplash(String appId, String placementId, String channel) {
        LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 211), StringDecoder.decode(new byte[]{}, 0));
        // SdkInitializer.initSdk runs, and splashActive is raised, before the ids are checked. On
        // bad input, dismiss then clears the flag again through clearAd.
        SdkInitializer.initSdk(placementId);
        this.splashActive = true;
        // A null or empty id on either side fails the show and notifies the listener before
        // tearing down, and no layout is inflated.
        if (placementId == null || placementId.length() == 0 || appId == null || appId.length() == 0) {
            if (this.listener != null) {
                this.listener.onShowFailed("", StringDecryptKt.decrypt2(new byte[]{}, 248));
                this.listener.onAdClosed();
            }
            dismiss();
            return;
        }
        // From here on, events reported with this field carry appId.
        this.placementId = appId;
        // Inflated with a null root, so the MATCH_PARENT (-1) size for both width and height comes
        // from the LayoutParams given to addView.
        this.splashLayout = (RelativeLayout) OverlayAdManager.getInstance6().getCurrentActivity().getLayoutInflater().inflate(LayoutIds.splashLayout, (ViewGroup) null);
        OverlayAdManager.getInstance6().getContainer(StringDecoder.decode(new byte[]{}, 216)).addView(this.splashLayout, new ViewGroup.LayoutParams(-1, -1));
        this.adContainer = this.splashLayout.findViewById(R.id.ut6);
        // An optional promo view goes into the ad container before the ad is fetched. When
        // createSimpleView returns null, the container starts empty.
        View banner = PromoBanner.getInstance().createSimpleView(OverlayAdManager.getInstance6().getCurrentActivity(), false);
        if (banner != null) {
            this.adContainer.addView(banner);
        }
        this.countdownView = this.splashLayout.findViewById(R.id.ejj);
        // View.INVISIBLE (4) hides the countdown label but keeps its space in the layout.
        this.countdownView.setVisibility(4);
        fetchSplashAd(OverlayAdManager.getInstance6().getCurrentActivity(), this.adContainer, appId);
    }

    /**
     * Hands the cache and the timed-out item to the base class so it can report a loss.
     */
    public void clearTimeOutAd(AdItem ad) {
        reportLoss(this.adCache, ad);
    }

    public void showAd(AdItem ad, ActivityHost param) {
        // Without a host or its activity, the show fails before the cache is touched, so the
        // cached ad stays available.
        if (param == null || param.getActivity() == null) {
            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 8), StringDecryptKt.decrypt2(new byte[]{}, 5));
            ad.onShowFailed("", StringDecoder.decode(new byte[]{}, 166));
            return;
        }
        // A missing entry means the ad was never loaded, was already shown, or was never cached
        // under this key.
        SplashAD ad2 = (SplashAD) this.adCache.get(ad.getAdKey());
        if (ad2 != null) {
            presentAd(param, ad2, ad);
            // The cache entry is removed only after reportWin has been given the cache with the
            // entry still in it.
            reportWin(this.adCache, ad);
            this.adCache.remove(ad.getAdKey());
        } else {
            ad.onShowFailed("", StringDecoder.decode(new byte[]{}, 186));
        }
    }

    /**
     * Keeps one splash at a time. Any earlier layout is detached and its listener receives
     * onAdClosed before the new item becomes the listener.
     */
    public void presentAd(ActivityHost activity, SplashAD ad, AdItem item) {
        this.splashActive = true;
        LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 42), StringDecryptKt.decrypt2(new byte[]{}, 25));
        if (this.splashLayout != null) {
            ViewGroup parent = (ViewGroup) this.splashLayout.getParent();
            if (parent != null) {
                parent.removeView(this.splashLayout);
            }
            if (this.listener != null) {
                this.listener.onAdClosed();
            }
        }
        this.listener = item;
        // The new layout comes from the host's activity and is handed to the host's showMessage
        // instead of the overlay container used by showSplash.
        this.splashLayout = (RelativeLayout) activity.getActivity().getLayoutInflater().inflate(LayoutIds.splashLayout, (ViewGroup) null);
        activity.showMessage(this.splashLayout, StringDecoder.decode(new byte[]{}, 60));
        this.adContainer = this.splashLayout.findViewById(R.id.ut6);
        this.countdownView = this.splashLayout.findViewById(R.id.ejj);
        this.countdownView.setVisibility(4);
        // View.VISIBLE (0).
        this.adContainer.setVisibility(0);
        // Show the ad once the container has been laid out, with a fallback dismissal after 6 seconds
        this.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 241), StringDecoder.decode(new byte[]{}, 96) + SplashAdManager.getAdParent(SplashAdManager.this).getHeight());
                // Waits for layout so that adContainer has a measured height when the ad is drawn
                // into it.
                ad.showAd(SplashAdManager.getAdParent(SplashAdManager.this));
                SplashAdManager.getHandler(SplashAdManager.this).postDelayed(SplashAdManager.getDismissRunnable(SplashAdManager.this), 6000);
                // Global layout callbacks repeat. Removing the listener after the first one shows
                // the ad and posts the fallback only once.
                SplashAdManager.getAdParent(SplashAdManager.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * The listener is notified even when nothing was presented.
     */
    public void dismiss() {
        if (this.listener != null) {
            this.listener.onAdClosed();
        }
        // Checked before clearAd resets splashActive, since clearAd would otherwise make the
        // condition false every time.
        if (this.presented && this.splashActive) {
            AdItem.reportEvent(StringDecoder.decode(new byte[]{}, 179), AdItem.SplashEvent.CLOSE, this.placementId);
        }
        clearAd();
    }

    /**
     * Notifies the given item, then clears the layout held by the instance that getInstance
     * returns, which may differ from this one.
     */
    public void closeAd(AdItem ad) {
        ad.onAdClosed();
        getInstance().clearAd();
    }

    /**
     * Leaves listener and presented unchanged, so the next dismiss still notifies the same
     * listener.
     */
    public void clearAd() {
        DeviceUtils.removeFromParent(this.splashLayout);
        this.splashLayout = null;
        this.handler.removeCallbacks(this.dismissRunnable);
        this.splashActive = false;
    }

    public void loadAd(final AdItem ad) {
        // Built with the application object instead of an activity. No view is attached until
        // showAd later calls presentAd.
        SplashAD splashAD = new SplashAD(OverlayAdManager.getInstance6().getApplication(), ad.getPosId(), new SplashADListener() {
            @Override
            public void onADClicked() {
                LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 73), StringDecoder.decode(new byte[]{}, 87));
                ad.onAdClicked();
            }

            @Override
            public void onADDismissed() {
                LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 40), StringDecryptKt.decrypt2(new byte[]{}, 61));
                // Forwards onAdShown to the current listener rather than to ad, once per
                // presentation, before the manager is dismissed.
                if (getNeedsCallback(SplashAdManager.this)) {
                    SplashAdManager.closeAd(SplashAdManager.this).onAdShown();
                    setNeedsCallback(SplashAdManager.this, false);
                }
                SplashAdManager.getInstance().dismiss();
            }

            @Override
            public void onADExposure() {
                LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 244), StringDecoder.decode(new byte[]{}, 119));
                ad.onAdExposed();
                // The exposure is forwarded first, then the records kept for this item in
                // ReportCache are flushed.
                ReportCache.flushRecords(ad);
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                String message = StringDecryptKt.decrypt2(new byte[]{}, 157) + expireTimestamp;
                LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 247), message);
                // Looks up the instance that loadAd cached before fetching. It can be null if
                // showAd already removed the entry.
                LiteAbstractAD splashAD2 = (SplashAD) getAdCache(SplashAdManager.this).get(ad.getAdKey());
                if (splashAD2 != null) {
                    String apkInfo = splashAD2.getApkInfoUrl();
                    String message2 = StringDecoder.decode(new byte[]{}, 136) + apkInfo;
                    LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 221), message2);
                    // An extra is copied onto the item only when the ad's extra info holds a
                    // non-empty value under the looked-up key.
                    if (splashAD2 != null && splashAD2.getExtraInfo() != null && !TextUtils.isEmpty((String) splashAD2.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 160)))) {
                        AdItem adItem = ad;
                        String extraValue = (String) splashAD2.getExtraInfo().get(StringDecryptKt.decrypt2(new byte[]{}, 227));
                        adItem.putExtra(StringDecoder.decode(new byte[]{}, 129), extraValue);
                    }
                    // The recorded price is the ad's ECPM for bidding items and the item's own
                    // fixed price otherwise, both as strings.
                    ReportCache.addRecord(ad, apkInfo, ad.isBidding() ? splashAD2.getECPM() + "" : ad.getPrice() + "");
                }
                // Every load reaches onAdLoaded, even when the bidding checks below then fail the
                // item.
                ad.onAdLoaded();
                if (ad.isBidding()) {
                    if (splashAD2 == null) {
                        ad.onAdFailed("", StringDecoder.decode(new byte[]{}, 211));
                        return;
                    }
                    // A lost bid reports the loss against the cache, and a won bid completes the
                    // load with onLoadSuccess.
                    ad.setBiddingCallback(new AdItem.BiddingCallback() {
                        @Override
                        public void onFail() {
                            LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 171), StringDecryptKt.decrypt2(new byte[]{}, 161));
                            SplashAdManager.this.reportLoss(SplashAdManager.getAdCache(SplashAdManager.this), ad);
                        }

                        @Override
                        public void onWin() {
                            LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 136), StringDecoder.decode(new byte[]{}, 183));
                            ad.onLoadSuccess();
                        }
                    });
                    // An ECPM of -1 is treated as no price: no bid is submitted and the item fails
                    // instead.
                    if (splashAD2.getECPM() != -1) {
                        ad.submitBid(splashAD2.getECPM());
                    } else {
                        ad.onAdFailed("", StringDecryptKt.decrypt2(new byte[]{}, 242));
                    }
                } else {
                    // Items that do not bid complete straight away without a bidding callback.
                    ad.onLoadSuccess();
                }
            }

            @Override
            public void onADPresent() {
                LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 181), StringDecryptKt.decrypt2(new byte[]{}, 124));
                // Arms the one-time onAdShown forwarding that onADDismissed performs.
                SplashAdManager.setNeedsCallback(SplashAdManager.this, true);
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                String message = StringDecryptKt.decrypt2(new byte[]{}, 54) + millisUntilFinished + StringDecryptKt.decrypt2(new byte[]{}, 79);
                LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 46), message);
            }

            @Override
            public void onNoAD(AdError adError) {
                String message = StringDecryptKt.decrypt2(new byte[]{}, 19) + adError.getErrorCode() + StringDecryptKt.decrypt2(new byte[]{}, 152) + adError.getErrorMsg();
                LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 110), message);
                // These four error codes tear down the splash and count as a show failure. Any
                // other code counts as a load failure and leaves the layout in place.
                if (adError.getErrorCode() == 5012 || adError.getErrorCode() == 4004 || adError.getErrorCode() == 4005 || adError.getErrorCode() == 4015) {
                    SplashAdManager.getInstance().dismiss();
                    ad.onShowFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                    return;
                }
                ad.onAdFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
            }
        });
        // Cached before fetchAdOnly so that onADLoaded can find this instance under the item's
        // key.
        this.adCache.put(ad.getAdKey(), splashAD);
        splashAD.fetchAdOnly();
    }
}
