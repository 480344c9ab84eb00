/*
 * Loads, shows and tears down banner express ads through TTAdSdk for AdItem entries, keyed by each
 * item's getKey(). For TT items, requestBanner calls requestAd, which preloads one ad, caches it
 * in bannerAds and registers a bidding callback; showBannerAd later takes that cached ad, reports
 * a win, attaches listeners and renders it. For non-TT items, requestBanner hands off to
 * handleFallback, and showBannerAd loads and renders in one step through loadBannerAd. A
 * successful render puts the view on screen and records it in bannerViews, and destroyBanner or
 * releaseAd later clear the maps. retryCount and primeRitId persist across requests made on the
 * same instance.
 */
package ad.banner.express;

import android.app.Activity;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velmetro.HeadlineAdAdapter;
import com.mxw.sjtdzt.R;
import com.xfm.og.StringDecoder;

import ads.bridge.core.AdSdkManager;
import app.config.xml.PromoBanner;
import app.assetconfig.reflect.LogUtil;
import app.ui.toast.DeviceUtils;
import app.ads.display.AdConfigFetcher;
import ad.base.controller.ActivityHost;
import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;
import app.util.crypto.StringDecryptKt;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps per-item state in two SparseArrays keyed by AdItem.getKey(), so at most one cached ad and
 * one shown view exist per key; putting a second entry under the same key replaces the first.
 */
public class BannerAdLoader extends Placeholder {
    /**
     * Ads loaded by requestAd and waiting for showBannerAd, a bidding loss, releaseAd or
     * destroyBanner.
     */
    public SparseArray<TTNativeExpressAd> bannerAds;
    /**
     * Views placed on screen by onRenderSuccess, kept so destroyBanner can release them.
     */
    public SparseArray<View> bannerViews;
    /**
     * Counts requestAd calls that skipped attaching the prime rit; it returns to 0 whenever the
     * prime rit is attached.
     */
    public int retryCount;
    /**
     * Set from the first code id whose config has the prime rit flag at 1, then reused for every
     * later request on this instance.
     */
    public String primeRitId;

    public BannerAdLoader() {
        this.bannerViews = new SparseArray();
        this.bannerAds = new SparseArray();
    }

    /**
     * Preloads one banner for a TT bidding flow: it sizes the slot from the screen width,
     * optionally adds prime rit data from the item's JSON extra, and caches the loaded ad without
     * rendering it.
     */
    public final void requestAd(AdItem adItem) {
        Activity fetchForegroundActivity = AdSdkManager.getInstance4().getLastActivity();
        LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 50) + adItem.getCodeId());
        OverlayAdManager.getInstance6().getApplication().getResources().getDisplayMetrics();
        float density = OverlayAdManager.getInstance6().getApplication().getResources().getDisplayMetrics().density;
        int promoTestMode = PromoBanner.getInstance().getDimenSize();
        Point size = new Point();
        // The size comes from the last activity's default display, so an activity must already be
        // tracked when this runs.
        fetchForegroundActivity.getWindowManager().getDefaultDisplay().getSize(size);
        LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 206) + size.x);
        int bannerWidth;
        int bannerHeight;
        // A config value of 0 selects the narrow banner, anything else the full screen width
        if (promoTestMode == 0) {
            // On a 1080 px wide screen this gives 1080 * 13 / 32 = 438 (integer division drops
            // .75), and the height below rounds 84.375 to 84.
            bannerWidth = size.x * 13 / 32;
            bannerHeight = Math.round(size.x / 6.4F / 2.0F);
            LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 172));
        } else {
            LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 87));
            // On a 1080 px screen the full-width height rounds 168.75 to 169.
            bannerWidth = size.x;
            bannerHeight = Math.round(size.x / 6.4F);
        }

        LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 155) + bannerWidth);
        // With density 3.0, the narrow width 438 becomes 146 and the full width 1080 becomes 360;
        // this is the width passed to the slot.
        int bannerWidthDp = dpToPx(bannerWidth);
        LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 178) + bannerWidthDp);
        // The express view width follows the screen, but its height is fixed at 55 whatever
        // bannerHeight was computed; PRELOAD marks the load as ahead of display.
        AdSlot.Builder builder = (new AdSlot.Builder()).setCodeId(adItem.getCodeId()).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize((float) bannerWidthDp, 55.0F).setImageAcceptedSize(640, 100).setAdLoadType(TTAdLoadType.PRELOAD);
        String config = adItem.getExtra(StringDecoder.decode(new byte[]{}, 190));
        // Stays 0 when the retry limit key is missing, which makes the prime rit be attached on
        // every request.
        int canRetry = 0;
        if (!TextUtils.isEmpty(config)) {
            try {
                JSONObject jsonObject = new JSONObject(config);
                // If this key is missing, getInt throws and the outer catch skips the whole prime
                // rit block, so the slot is built without it.
                int primeRit = jsonObject.getInt(StringDecryptKt.decrypt2(new byte[]{}, 205));
                try {
                    // Caught on its own so that a missing retry limit does not cancel the prime
                    // rit handling.
                    canRetry = jsonObject.getInt(StringDecoder.decode(new byte[]{}, 81));
                } catch (JSONException jsonexception) {
                    jsonexception.printStackTrace();
                }
                if (primeRit == 1) {
                    if (this.primeRitId == null) {
                        this.primeRitId = adItem.getCodeId();
                    }
                    // The prime rit and load sequence are only attached once the retry counter reaches the limit
                    int nextRetry;
                    // Example with a limit of 3: the first call raises retryCount to 1 and the
                    // second to 2, both without a prime rit; on the third, 3 < 3 fails, so the
                    // else branch attaches it and resets the count. Non-TT items always take the
                    // else branch.
                    if (canRetry != 0 && adItem.isTtAd() && (nextRetry = this.retryCount + 1) < canRetry) {
                        this.retryCount = nextRetry;
                    } else {
                        if (adItem.isTtAd()) {
                            LogUtil.debugMessage(HeadlineAdAdapter.TAG, adItem.getName() + StringDecoder.decode(new byte[]{}, 117) + canRetry);
                        }
                        builder.setPrimeRit(this.primeRitId);
                        // Integer.valueOf parses the load sequence extra, so that extra is
                        // expected to hold a decimal integer whenever the prime rit is attached.
                        builder.setAdloadSeq(Integer.valueOf(adItem.getExtra(StringDecryptKt.decrypt2(new byte[]{}, 231))));
                        LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 165) + this.primeRitId + StringDecoder.decode(new byte[]{}, 150) + adItem.getExtra(StringDecryptKt.decrypt2(new byte[]{}, 193)));
                        this.retryCount = 0;
                    }
                }
            } catch (JSONException jsonexception) {
                jsonexception.printStackTrace();
            }
        }
        // The slot is built whether or not the JSON was present or valid; only the prime rit
        // fields depend on it.
        AdSlot adSlot = builder.build();

        TTAdSdk.getAdManager().createAdNative(OverlayAdManager.getInstance6().getApplication()).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 124) + i + StringDecryptKt.decrypt2(new byte[]{}, 124) + s);
                // Load errors go to reportFailure here, while the direct loadBannerAd path uses
                // reportError.
                adItem.reportFailure(String.valueOf(i), s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                adItem.onLoaded();
                // The first ad is read before the list and null checks below, so those checks only
                // guard the caching step.
                TTNativeExpressAd ttNativeExpressAd = list.get(0);
                // TT items report a value read from the ad's media extra info; other items report
                // their own event value.
                Inspent.tjEvent(adItem, adItem.isTtAd() ? ttNativeExpressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 156)) + "" : adItem.getEventValue() + "");
                // Copies a media extra string into the item's extras only when the map exists and
                // the value is non-empty.
                if (ttNativeExpressAd != null && ttNativeExpressAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ttNativeExpressAd.getMediaExtraInfo().get(StringDecryptKt.decrypt2(new byte[]{}, 6)))) {
                    adItem.putExtra(StringDecoder.decode(new byte[]{}, 109), (String) ttNativeExpressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 1)));
                }

                if (list != null && list.size() != 0) {
                    TTNativeExpressAd ttNativeExpressAd1 = list.get(0);
                    // Caching under the item key is what lets showBannerAd and releaseAd find this
                    // ad later.
                    bannerAds.put(adItem.getKey(), ttNativeExpressAd1);
                    adItem.setBiddingCallback(new AdItem.BiddingCallback() {
                        @Override
                        public void onWin() {
                            LogUtil.debugTrace(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 254));
                            adItem.handleFallback();
                        }

                        @Override
                        public void onFail() {
                            LogUtil.debugTrace(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 83));
                            // Reports the loss with the media extra value passed through scaleUp,
                            // then drops the cached ad so it cannot be shown.
                            ttNativeExpressAd1.loss((double) AdConfigFetcher.scaleUp((Integer) ttNativeExpressAd1.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 48))), StringDecryptKt.decrypt2(new byte[]{}, 181), null);
                            getBannerAds(BannerAdLoader.this).remove(adItem.getKey());
                        }
                    });
                    // Without this media extra value the load counts as failed, though the ad
                    // stays cached and the bidding callback stays set.
                    if (ttNativeExpressAd1.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 91)) == null) {
                        adItem.reportFailure("", StringDecoder.decode(new byte[]{}, 57));
                        return;
                    }

                    // The item's priority comes from the ad's media extra info, cast to Integer,
                    // so a non-integer value there fails the cast.
                    adItem.setPriority((Integer) ttNativeExpressAd1.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 5)));
                    Inspent.tjEvent(adItem, "" + adItem.getEventValue());
                } else {
                    adItem.reportFailure("", StringDecoder.decode(new byte[]{}, 186));
                }
            }
        });
    }

    // Divides by the screen density and rounds to the nearest whole number
    public static int dpToPx(float dpValue) {
        float scale = AdSdkManager.getInstance4().getLastActivity().getResources().getDisplayMetrics().density;
        return (int) (dpValue / scale + 0.5F);
    }

    /**
     * TT items must have been preloaded by requestAd under the same key, since this path reads
     * bannerAds instead of loading.
     */
    public void showBannerAd(AdItem adItem, ActivityHost application) {
        if (!adItem.isTtAd()) {
            this.loadBannerAd(adItem, application);
        } else {
            // A host with a live activity is needed because setAdListeners registers the dislike
            // callback on it.
            if (application != null && application.getActivity() != null) {
                LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 105));
                // When the overlay manager asks to skip, the show is abandoned with an error and
                // nothing is rendered.
                if (OverlayAdManager.getInstance6().shouldSkip()) {
                    adItem.reportError("", StringDecryptKt.decrypt2(new byte[]{}, 53));
                    LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 21));
                    return;
                }

                TTNativeExpressAd ttNativeExpressAd = this.bannerAds.get(adItem.getKey());
                if (ttNativeExpressAd != null && adItem.isTtAd()) {
                    // Tells the SDK this ad won, using the media extra value passed through
                    // scaleDown.
                    ttNativeExpressAd.win((double) AdConfigFetcher.scaleDown((Integer) ttNativeExpressAd.getMediaExtraInfo().get(StringDecryptKt.decrypt2(new byte[]{}, 111))));
                }

                // A closed item gets no listeners and no render, so onRenderSuccess cannot place
                // its view.
                if (adItem.getState() != AdItem.STATE_CLOSED) {
                    this.setAdListeners(ttNativeExpressAd, adItem, application);
                    ttNativeExpressAd.render();
                }
            } else {
                LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 79));
                adItem.reportError("", StringDecryptKt.decrypt2(new byte[]{}, 162));
            }

        }
    }

    /**
     * For TT items the cached ad is first told it lost, using the scaled-up media extra value; the
     * entry is removed for every item, and removing an absent key does nothing.
     */
    public void releaseAd(AdItem adItem) {
        if (this.bannerAds.get(adItem.getKey()) != null) {
            if (adItem.isTtAd()) {
                this.bannerAds.get(adItem.getKey()).loss((double) AdConfigFetcher.scaleUp((Integer) this.bannerAds.get(adItem.getKey()).getMediaExtraInfo().get(StringDecryptKt.decrypt2(new byte[]{}, 245))), StringDecryptKt.decrypt2(new byte[]{}, 18), null);
            }
        }
        this.bannerAds.remove(adItem.getKey());
    }

    /**
     * Ends a shown banner: releases its view, clears both maps for the key and detaches the item.
     * The dislike callback calls this when the user picks a reason.
     */
    public void destroyBanner(AdItem adItem) {
        DeviceUtils.releaseView(this.bannerViews.get(adItem.getKey()));
        this.bannerViews.remove(adItem.getKey());
        this.bannerAds.remove(adItem.getKey());
        adItem.detach();
        LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 94));
    }

    /**
     * Loads and renders in one pass for non-TT items, with the same sizing as requestAd but no
     * prime rit data, no PRELOAD load type and no bidding callback.
     */
    public void loadBannerAd(final AdItem adItem, final ActivityHost currentHost) {
        Activity currentActivity = AdSdkManager.getInstance4().getLastActivity();
        LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 201) + adItem.getCodeId());
        OverlayAdManager.getInstance6().getApplication().getResources().getDisplayMetrics();
        float density = OverlayAdManager.getInstance6().getApplication().getResources().getDisplayMetrics().density;
        int promoTestMode = PromoBanner.getInstance().getDimenSize();
        Point point = new Point();
        currentActivity.getWindowManager().getDefaultDisplay().getSize(point);
        LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 220) + point.x);
        int bannerWidth;
        // A config value of 0 selects the narrow banner, anything else the full screen width
        if (promoTestMode == 0) {
            bannerWidth = point.x * 13 / 32;
            int bannerHeight = Math.round(point.x / 6.4F / 2.0F);
            LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 228));
        } else {
            LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 106));
            bannerWidth = point.x;
            int bannerHeight = Math.round(point.x / 6.4F);
        }

        LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 106) + bannerWidth);
        int bannerWidthDp = dpToPx((float) bannerWidth);
        LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 97) + bannerWidthDp);
        // Width uses the same px-to-density result as requestAd, for example 360 on a 1080 px
        // screen at density 3.0.
        AdSlot adSlot = (new AdSlot.Builder()).setCodeId(adItem.getCodeId()).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize((float) bannerWidthDp, 55.0F).setImageAcceptedSize(640, 100).build();
        TTAdSdk.getAdManager().createAdNative(OverlayAdManager.getInstance6().getApplication()).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 39) + i + StringDecoder.decode(new byte[]{}, 197) + s);
                // Load errors here use reportError rather than the reportFailure used by
                // requestAd.
                adItem.reportError(String.valueOf(i), s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                adItem.onLoaded();
                TTNativeExpressAd ttNativeExpressAd = list.get(0);
                if (ttNativeExpressAd != null && ttNativeExpressAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ttNativeExpressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 125)))) {
                    adItem.putExtra(StringDecoder.decode(new byte[]{}, 91), (String) ttNativeExpressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 234)));
                }

                // The TT or event value is chosen the same way as in requestAd, before any host
                // check.
                Inspent.tjEvent(adItem, adItem.isTtAd() ? ttNativeExpressAd.getMediaExtraInfo().get(StringDecryptKt.decrypt2(new byte[]{}, 52)) + "" : adItem.getEventValue() + "");
                // The host is checked only after loading, so a host that goes away during the load
                // still ends in an error report.
                if (currentHost != null && currentHost.getActivity() != null) {
                    LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 215));
                    if (OverlayAdManager.getInstance6().shouldSkip()) {
                        adItem.reportError("", StringDecoder.decode(new byte[]{}, 197));
                        LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 30));
                        return;
                    }

                    if (adItem.getState() != AdItem.STATE_CLOSED) {
                        // Goes through the static forwarder to reach this instance's
                        // setAdListeners from inside the anonymous listener.
                        BannerAdLoader.bindAdListeners(BannerAdLoader.this, ttNativeExpressAd, adItem, currentHost);
                        ttNativeExpressAd.render();
                    }
                } else {
                    LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 163));
                    adItem.reportError("", StringDecoder.decode(new byte[]{}, 29));
                }

            }
        });
    }

    /**
     * Static forwarder to setAdListeners for the given loader, used from the anonymous load
     * listener in loadBannerAd.
     */
    public static void bindAdListeners(BannerAdLoader bannerAdLoader, TTNativeExpressAd ttNativeExpressAd, AdItem adItem, ActivityHost currentHost) {
        bannerAdLoader.setAdListeners(ttNativeExpressAd, adItem, currentHost);
    }

    /**
     * Wires the SDK callbacks to the item's lifecycle. Clicks and shows are forwarded, render
     * failures become errors, and a render success places the view on screen. currentHost is
     * dereferenced for the dislike callback, so both callers pass a host that has an activity.
     */
    public final void setAdListeners(final TTNativeExpressAd ttNativeExpressAd, final AdItem adItem, ActivityHost currentHost) {
        ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 65) + i);
                adItem.onClicked();
            }

            @Override
            public void onAdShow(View view, int i) {
                LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 217) + i);
                adItem.onShown();
                // The show is counted both on the item and as a tracking event.
                Inspent.tjShowEvent(adItem);
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 170) + i + StringDecryptKt.decrypt2(new byte[]{}, 100) + s);
                adItem.reportError(String.valueOf(i), s);
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 201) + v + StringDecoder.decode(new byte[]{}, 26) + v1);
                // An item closed while rendering is dropped without placing its view.
                if (adItem.getState() == AdItem.STATE_CLOSED) {
                    return;
                }

                Activity currentActivity = AdSdkManager.getInstance4().getLastActivity();
                LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 170) + currentActivity.toString() + StringDecoder.decode(new byte[]{}, 103) + currentActivity.getClass().getName());
                // Checked again at render time, because the skip state may have changed since the
                // render was started.
                if (OverlayAdManager.getInstance6().shouldSkip()) {
                    adItem.reportError("", StringDecoder.decode(new byte[]{}, 201));
                    LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 100));
                    return;
                } else {
                    // -2 is WRAP_CONTENT for both sides, and gravity 81 is Gravity.BOTTOM |
                    // Gravity.CENTER_HORIZONTAL (80 | 1), so the banner sits at the bottom centre.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
                    params.gravity = 81;
                    view.setId(R.id.c8w);
                    FrameLayout frameLayout = new FrameLayout(AdSdkManager.getInstance4().getLastActivity());
                    if (currentHost != null) {
                        // In narrow mode the view is wrapped in a FrameLayout so the bottom-centre
                        // params apply; full-width mode hands the bare view to the host.
                        if (PromoBanner.getInstance().getDimenSize() == 0) {
                            frameLayout.addView(view, params);
                            currentHost.showMessage(frameLayout, StringDecoder.decode(new byte[]{}, 64));
                        } else {
                            currentHost.showMessage(view, StringDecryptKt.decrypt2(new byte[]{}, 148));

                        }
                    } else {
                        // With no host, the view is added straight onto the last activity's
                        // content using the same bottom-centre params.
                        AdSdkManager.getInstance4().getLastActivity().addContentView(view, params);
                    }

                    adItem.markShown();
                    // Recording the view lets destroyBanner release it later; it replaces any
                    // earlier view under the same key.
                    bannerViews.put(adItem.getKey(), view);
                }
            }
        });

        ttNativeExpressAd.setDislikeCallback(currentHost.getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {}

            @Override
            public void onSelected(int i, String s, boolean b) {
                // Any dislike choice removes the banner at once through destroyBanner; cancelling
                // leaves it in place.
                destroyBanner(adItem);
                LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 58) + s);
            }

            @Override
            public void onCancel() {
                LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 154));
            }
        });
    }

    /**
     * Entry point for preloading: TT items load through requestAd, and all others go directly to
     * handleFallback with no load.
     */
    public void requestBanner(AdItem adItem) {
        if (adItem.isTtAd()) {
            this.requestAd(adItem);
        } else {
            adItem.handleFallback();
        }
    }

    /**
     * Static access to a loader's view map, returned as a raw SparseArray.
     */
    public static SparseArray getBannerViews(BannerAdLoader bannerAdLoader) {
        return bannerAdLoader.bannerViews;
    }

    /**
     * Static access to the ad map, used by the bidding onFail callback to drop a lost ad.
     */
    public static SparseArray getBannerAds(BannerAdLoader bannerAdLoader) {
        return bannerAdLoader.bannerAds;
    }
}
