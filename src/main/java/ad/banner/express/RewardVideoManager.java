/*
 * Loads, caches and shows reward video ads from TTAdSdk for AdItem requests, keyed by each item's
 * ad id. loadAd builds an AdSlot from the item's price, slot index and optional config. Its load
 * callbacks report the bidding price or a win, mark the item loaded and store the ad in loadedAds.
 * showAd later takes that ad, attaches show and download listeners and plays it on the last
 * activity's UI thread. The shared rewarded flag is set by the completion, verify and skip
 * callbacks and decides whether closing reports reward success or failure; releaseAd and removeAd
 * drop a cached ad.
 */
package ad.banner.express;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.renbevia.device.DeviceIdentity;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.velmetro.HeadlineAdAdapter;
import com.xfm.og.StringDecoder;

import app.assetconfig.reflect.DeviceUtils;
import app.assetconfig.reflect.IntPair;
import app.assetconfig.reflect.LogUtil;
import app.ads.display.AdConfigFetcher;
import app.assetconfig.reflect.EventReporter;
import app.config.xml.PromoBanner;
import ad.strings.runtime.core.cipher.StringCipher;
import ad.base.controller.ActivityHost;
import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;
import ads.bridge.core.AdSdkManager;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoManager extends Placeholder {
    /**
     * Set by onVideoComplete or onRewardVerify during a show and read on skip and close. It is
     * reset to false only after a close that reports success.
     */
    public boolean rewarded = false;
    /**
     * Ads keyed by adItem.getAdId(). An entry is added when an ad loads and removed on close,
     * bidding loss, release or removal. A later load for the same id replaces the earlier ad.
     */
    public final SparseArray<TTRewardVideoAd> loadedAds = new SparseArray<>();
    /**
     * Code id of the first item loaded with sequential config. It is passed as the prime rit on
     * later sequential requests and is never cleared here.
     */
    public String primeRit;
    /**
     * Counts bidding requests that skipped the sequence settings. It returns to 0 each time the
     * settings are applied.
     */
    public int retryCount;
    /**
     * Counts every loadAd call across all items, so only the very first call in this instance's
     * life takes the delayed path.
     */
    public int requestCount = 0;
    /**
     * Filled by updateScreenSize and zero until then. They are used as the slot's accepted image
     * size.
     */
    public int screenWidth, screenHeight;

    @Override
    public void loadAd(AdItem adItem) {
        requestCount++;
        // The first request only measures the screen and retries after a delay
        if (requestCount == 1) {
            updateScreenSize();
            // The no-argument Handler binds to the calling thread's Looper, so this first call
            // must come from a thread that has one.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadAd(adItem);
                }
            }, 2000);
        } else {
            // Orientation is 2 when the dimen size is 0 and 1 for any other value.
            final int defaultOrientation = PromoBanner.getInstance().getDimenSize() == 0 ? 2 : 1;
            // Media extra JSON carries the item's price and slot index. A failed put is only
            // printed, so the slot is still built with whatever JSON was filled.
            JSONObject object = new JSONObject();
            try {
                object.put(StringCipher.decrypt(new byte[]{}, 233), adItem.getPriceValue());
                object.put(StringDecoder.decode(new byte[]{}, 144), adItem.getSlotIndex());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 177) + object.toString());
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(adItem.getCodeId())
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(500F, 500F)
                    .setImageAcceptedSize(screenWidth, screenHeight)
                    .setUserID(DeviceIdentity.getCachedSecondaryId())
                    .setMediaExtra(object.toString())
                    //设置激励视频的横竖屏
                    .setOrientation(defaultOrientation)
                    .setAdLoadType(TTAdLoadType.PRELOAD);
            // With no config value, or an empty one, the slot is built without prime rit or load
            // sequence.
            String configStr = adItem.getConfigValue(StringCipher.decrypt(new byte[]{}, 27));
            if (!TextUtils.isEmpty(configStr)) {
                try {
                    JSONObject object1 = new JSONObject(configStr);
                    // getInt throws if the first key is absent, and the outer catch then skips all
                    // sequence setup. The retry key is optional and stays 0 when missing.
                    int useSequential = object1.getInt(StringCipher.decrypt(new byte[]{}, 167));
                    int retryTimes = 0;
                    try {
                        retryTimes = object1.getInt(StringDecoder.decode(new byte[]{}, 46));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (useSequential == 1) {
                        if (primeRit == null) {
                            primeRit = adItem.getCodeId();
                        }
                        // Example with retryTimes 3 and a bidding item: retryCount goes 0 to 1,
                        // then 1 to 2, then 2+1<3 fails, so the third request applies the settings
                        // and resets the count. Non-bidding items, or retryTimes 0, apply them
                        // every time.
                        if (retryTimes != 0 && adItem.isBidding() && retryCount + 1 < retryTimes) {
                            retryCount++;
                        } else {
                            if (adItem.isBidding()) {
                                LogUtil.debugMessage(HeadlineAdAdapter.TAG, adItem.getSlotIndex() + StringDecoder.decode(new byte[]{}, 82) + retryTimes);
                            }
                            builder.setPrimeRit(primeRit);
                            // The config value must be a decimal integer string. Otherwise
                            // Integer.valueOf throws NumberFormatException, which the
                            // JSONException handler does not catch.
                            builder.setAdloadSeq(Integer.valueOf(adItem.getConfigValue(StringCipher.decrypt(new byte[]{}, 247))));
                            LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 232) + primeRit + StringDecoder.decode(new byte[]{}, 183) + adItem.getConfigValue(StringDecoder.decode(new byte[]{}, 134)));
                            retryCount = 0;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            AdSlot mAdSlot = builder.build();
            // Each load creates a fresh TTAdNative on the application context. Results arrive
            // later through the listener below.
            TTAdSdk.getAdManager().createAdNative(OverlayAdManager.getInstance().getApplication()).loadRewardVideoAd(mAdSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    LogUtil.debugLog(HeadlineAdAdapter.TAG, StringCipher.decrypt(new byte[]{}, 11) + message);
                    // The numeric error code is passed to the item as a string.
                    adItem.reportError(String.valueOf(code), message);
                }

                @Override
                public void onRewardVideoCached() {

                }

                @Override
                public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                    LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringCipher.decrypt(new byte[]{}, 127));
                    if (adItem.isBidding()) {
                        if (ttRewardVideoAd == null) {
                            adItem.reportError("", StringCipher.decrypt(new byte[]{}, 251));
                            return;
                        } else {
                            adItem.setBiddingCallback(new AdItem.BiddingCallback() {
                                @Override
                                public void onWin() {
                                    adItem.notifyWin();
                                }

                                @Override
                                public void onFail() {
                                    // On a lost bid the cached ad gets a loss at the scaled-up
                                    // price. The entry is removed even when nothing was cached.
                                    if (loadedAds.get(adItem.getAdId()) != null) {
                                        loadedAds.get(adItem.getAdId()).loss((double) AdConfigFetcher.scaleUp((Integer) loadedAds.get(adItem.getAdId()).getMediaExtraInfo().get(StringCipher.decrypt(new byte[]{}, 6))), StringCipher.decrypt(new byte[]{}, 252), null);
                                    }
                                    loadedAds.remove(adItem.getAdId());
                                }
                            });
                            if (ttRewardVideoAd.getMediaExtraInfo().get(StringCipher.decrypt(new byte[]{}, 194)) != null) {
                                // The media extra value is cast to Integer, so a price of any
                                // other type throws ClassCastException here.
                                adItem.setPrice((Integer) ttRewardVideoAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 25)));
                            } else {
                                adItem.reportError("", StringCipher.decrypt(new byte[]{}, 8));
                            }
                        }
                    } else {
                        adItem.notifyWin();
                    }
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                    LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 105) + adItem.getAdId());
                    // The extra is copied to the item only when the media extra map exists and
                    // holds a non-empty string.
                    if (ttRewardVideoAd != null && ttRewardVideoAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ttRewardVideoAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 127)))) {
                        adItem.setExtra(StringCipher.decrypt(new byte[]{}, 12), (String) ttRewardVideoAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 42)));
                    }
                    adItem.markLoaded();
                    // Bidding items log a value taken from the media extra. The + "" turns a
                    // missing value into the text null instead of failing.
                    Inspent.tjEvent(adItem, adItem.isBidding() ? ttRewardVideoAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 97)) + "" : adItem.getEventName() + "");
                    // The ad is stored only after the item is marked loaded. showAd finds it by
                    // the same ad id.
                    loadedAds.put(adItem.getAdId(), ttRewardVideoAd);
                    assert ttRewardVideoAd != null;
                    // The play-again listener covers only a replay. It records show, bar click and
                    // reward state on the item, not the manager's rewarded flag.
                    ttRewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                        @Override
                        public void onAdShow() {
                            LogUtil.debugLog(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 17));
                            adItem.reportShown();
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            LogUtil.debugLog(HeadlineAdAdapter.TAG, StringCipher.decrypt(new byte[]{}, 223));
                            adItem.recordBarClick();
                        }

                        @Override
                        public void onAdClose() {
                        }

                        @Override
                        public void onVideoError() {

                        }

                        @Override
                        public void onVideoComplete() {
                            LogUtil.debugLog(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 242));
                            // A finished replay counts as rewarded on the item without waiting for
                            // verification.
                            adItem.setRewardState(true);
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String throwable) {
                            LogUtil.debugLog(HeadlineAdAdapter.TAG, StringCipher.decrypt(new byte[]{}, 175));
                            if (rewardVerify) {
                                adItem.setRewardState(true);
                            }
                        }

                        @Override
                        public void onSkippedVideo() {

                        }

                        @Override
                        public void onRewardArrived(boolean b, int i, Bundle bundle) {

                        }

                    });
                }
            });
        }
    }

    /**
     * Shows the cached ad for the item. It returns early, only logging, when no ad is cached or
     * the host has no activity.
     */
    public void showAd(final AdItem adItem, final ActivityHost activityHost) {
        final TTRewardVideoAd rewardAd = loadedAds.get(adItem.getAdId());
        if (adItem.isBidding() && rewardAd != null) {
            // The win uses the scaled-down price, while losses in onFail and releaseAd use
            // scaleUp. The win is sent before the null and activity checks below, so it goes out
            // even if the show then returns early.
            rewardAd.win((double) AdConfigFetcher.scaleDown((Integer) rewardAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 158))));
        }
        if (rewardAd == null) {
            LogUtil.debugTrace(HeadlineAdAdapter.TAG, StringCipher.decrypt(new byte[]{}, 113));
            return;
        }
        if (activityHost == null || activityHost.getActivity() == null) {
            LogUtil.debugTrace(HeadlineAdAdapter.TAG, StringCipher.decrypt(new byte[]{}, 171));
            return;
        }
        LogUtil.debugTrace(HeadlineAdAdapter.TAG, StringCipher.decrypt(new byte[]{}, 151));
        rewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                // Marks the item shown, logs a show event and reports the item's data through
                // EventReporter.
                adItem.markShown();
                Inspent.tjShowEvent(adItem);
                LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 97));
                EventReporter.reportResult(OverlayAdManager.getInstance().getApplication(), adItem.getReportData());
            }

            @Override
            public void onAdVideoBarClick() {
                LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 130) + rewardAd.getInteractionType());
                // The toast appears only for interaction type 3. The item's bar-click handler runs
                // for every type.
                if (rewardAd.getInteractionType() == 3) {
                    Toast.makeText(OverlayAdManager.getInstance().getApplication(), StringCipher.decrypt(new byte[]{}, 13), Toast.LENGTH_SHORT).show();
                }
                adItem.handleBarClick();
            }

            @Override
            public void onAdClose() {
                LogUtil.debugLog(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 216));
                // A close pays out only if completion or verification set the flag, then clears it
                // for the next show. The ad is removed and the item finished either way, so one
                // loaded ad cannot be shown twice.
                if (isRewarded(RewardVideoManager.this)) {
                    adItem.notifyRewardSuccess();
                    setRewarded(RewardVideoManager.this, false);
                } else {
                    adItem.notifyRewardFail("", StringDecoder.decode(new byte[]{}, 153));
                }
                loadedAds.remove(adItem.getAdId());
                adItem.finishAd();
            }

            @Override
            public void onVideoComplete() {
                // Completion alone sets the flag, so a finished video counts as rewarded even
                // without a positive verify.
                setRewarded(RewardVideoManager.this, true);
                LogUtil.debugLog(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 122));
            }

            @Override
            public void onVideoError() {
                LogUtil.debugLog(HeadlineAdAdapter.TAG, StringCipher.decrypt(new byte[]{}, 144));
            }

            @Override
            public void onRewardVerify(final boolean rewardVerify, final int rewardAmount, final String rewardName, final int errorCode, final String throwable) {
                LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 148) + rewardVerify + StringDecoder.decode(new byte[]{}, 227) + rewardAmount + StringDecoder.decode(new byte[]{}, 165) + rewardName);
                // The verify result overwrites the flag. A false verify after completion clears
                // the reward, so the order of these callbacks decides the outcome.
                setRewarded(RewardVideoManager.this, rewardVerify);
                adItem.onRewardVerified();
            }

            @Override
            public void onSkippedVideo() {
                LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 144));
                // A skip before any reward reports failure and shows a toast. The later close then
                // reports failure again, because the flag is still false.
                if (!isRewarded(RewardVideoManager.this)) {
                    adItem.notifyRewardFail("", StringDecoder.decode(new byte[]{}, 244));
                    Toast.makeText(OverlayAdManager.getInstance().getApplication(), StringDecoder.decode(new byte[]{}, 111), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 202) + isRewardValid + StringDecoder.decode(new byte[]{}, 189) + rewardType);
            }
        });
        // The download listener only logs pause, failure and finish. The other states are ignored.
        rewardAd.setDownloadListener(new TTAppDownloadListener() {

            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 27));
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtil.debugLog(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 79) + appName + StringDecoder.decode(new byte[]{}, 186) + fileName);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringCipher.decrypt(new byte[]{}, 44) + appName + StringCipher.decrypt(new byte[]{}, 200) + fileName);
            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });


        // showRewardVideoAd must run on the UI thread. getLastActivity is called again inside the
        // runnable, so it uses whatever activity is current when the runnable runs.
        AdSdkManager.getInstance().getLastActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardAd.showRewardVideoAd(AdSdkManager.getInstance().getLastActivity());
            }
        });

    }

    @Override
    public void removeAd(AdItem adItem) {
        loadedAds.remove(adItem.getAdId());
    }

    /**
     * Static accessor used by the anonymous listeners. It returns the value it just stored.
     */
    public static boolean setRewarded(RewardVideoManager rewardVideoManager, boolean rewarded) {
        rewardVideoManager.rewarded = rewarded;
        return rewarded;
    }

    public static boolean isRewarded(RewardVideoManager rewardVideoManager) {
        return rewardVideoManager.rewarded;
    }

    /**
     * Returns the live array, so callers share the entries with this manager.
     */
    public static SparseArray<TTRewardVideoAd> getLoadedAds(RewardVideoManager rewardVideoManager) {
        return rewardVideoManager.loadedAds;
    }

    @Override
    public void releaseAd(AdItem adItem) {
        // Only bidding items with a cached ad send a loss at the scaled-up price. The entry is
        // removed in every case.
        if (adItem.isBidding() && loadedAds.get(adItem.getAdId()) != null) {
            loadedAds.get(adItem.getAdId()).loss((double) AdConfigFetcher.scaleUp(((Integer) loadedAds.get(adItem.getAdId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 179)))), StringDecoder.decode(new byte[]{}, 191), null);
        }
        loadedAds.remove(adItem.getAdId());
    }

    @Override
    public void updateScreenSize() {
        // Reads the application's window size and stores it. Later loads use it as the accepted
        // image size.
        Application app = OverlayAdManager.getInstance().getApplication();
        IntPair pair = DeviceUtils.getWindowSize(app);
        screenWidth = pair.getFirst();
        screenHeight = pair.getSecond();
    }
}
