/*
 * Loads and shows full-screen video ads through the ByteDance open ad SDK for AdItem requests.
 * loadFullScreenAd builds an AdSlot and, for bidding configurations, may attach primeRit and a
 * load sequence. It then requests the ad. The SDK cache callback stores the ad in adCache under
 * the item's ad id and either marks the item ready or waits for a win or loss result.
 * showFullScreenAd only finds an ad after that cache step. releaseAd, closeAd, a bidding loss and
 * the close listener all remove the entry, so each cached ad is shown at most once.
 */
package ad.banner.express;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.velmetro.HeadlineAdAdapter;
import com.xfm.og.StringDecoder;

import ad.base.controller.ActivityHost;
import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;
import ads.bridge.core.AdSdkManager;
import app.ads.display.AdConfigFetcher;
import app.assetconfig.reflect.DeviceUtils;
import app.assetconfig.reflect.IntPair;
import app.assetconfig.reflect.LogUtil;
import app.util.crypto.StringDecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

public class FullScreenVideoLoader extends Placeholder {
    /**
     * Counts bidding loads that went out without primeRit since the last time it was attached; it
     * is reset to 0 whenever primeRit is attached.
     */
    public int loadCount;
    /**
     * imageHeight and imageWidth are refreshed by initImageSize on every load and passed to
     * setImageAcceptedSize.
     */
    public int imageHeight;
    public int imageWidth;
    /**
     * Maps an item's ad id to its loaded ad, filled in onFullScreenVideoCached and read by
     * showFullScreenAd.
     */
    public SparseArray<TTFullScreenVideoAd> adCache = new SparseArray<>();
    /**
     * Set from the first bidding item's code id while null, then kept for every later load on this
     * instance.
     */
    public String primeRit;

    @Override
    public void releaseAd(AdItem item) {
        // 竞价广告未展示就被释放时上报竞价失败，并从缓存中移除
        if (item.isBidding() && adCache.get(item.getAdId()) != null) {
            adCache.get(item.getAdId()).loss((double) AdConfigFetcher.scaleUp((Integer) adCache.get(item.getAdId()).getMediaExtraInfo().get(StringDecryptKt.decrypt2(new byte[]{}, 141))), StringDecoder.decode(new byte[]{}, 137), null);
        }
        // Removal happens for bidding and non-bidding items alike, so a later show for this id
        // logs an error and does nothing.
        adCache.remove(item.getAdId());
    }

    /**
     * Drops the cached ad and finishes whichever activity getLastActivity returns.
     */
    public void closeAd(AdItem item) {
        adCache.remove(item.getAdId());
        AdSdkManager.getInstance4().getLastActivity().finish();
    }

    // 以应用窗口尺寸作为广告图片的接受尺寸
    public void initImageSize(Activity context) {
        // Width comes from getFirst and height from getSecond of the application's window size.
        IntPair size = DeviceUtils.getWindowSize(OverlayAdManager.getInstance6().getApplication());
        imageWidth = size.getFirst();
        imageHeight = size.getSecond();
    }

    public void loadFullScreenAd(final AdItem item) {
        initImageSize(AdSdkManager.getInstance4().getLastActivity());
        LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 124) + item.getAdId());
        // Requests one preloaded ad with a fixed 500x500 express size; bidding fields are added
        // below before build.
        AdSlot.Builder ccBuilder = new AdSlot.Builder()
                .setCodeId(item.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .setExpressViewAcceptedSize(500, 500)
                .setUserID(StringDecoder.decode(new byte[]{}, 205))
                .setMediaExtra(StringDecryptKt.decrypt2(new byte[]{}, 184))
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setOrientation(2);
        // The extra parameters are a JSON string; when empty, no bidding fields are added and the
        // slot keeps only the base settings.
        String params = item.getParam(StringDecryptKt.decrypt2(new byte[]{}, 15));
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                // A missing bidding key makes getInt throw, and the outer catch then skips the
                // whole bidding block; a missing count is caught separately and leaves count at 0.
                int bidding = jsonObject.getInt(StringDecryptKt.decrypt2(new byte[]{}, 158));
                int count = 0;
                try {
                    count = jsonObject.getInt(StringDecryptKt.decrypt2(new byte[]{}, 208));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (bidding == 1) {
                    if (primeRit == null) {
                        primeRit = item.getCodeId();
                    }
                    // 竞价且设置了 count 时，前 count-1 次只累计次数，之后才带上 primeRit 与加载序号
                    if (count != 0 && item.isBidding() && loadCount + 1 < count) {
                        // With count 3 on a bidding item, the first call raises loadCount to 1
                        // (1<3) and the second raises it to 2 (2<3). The third fails 3<3 and goes
                        // to the else branch. With count 0 or a non-bidding item, the else branch
                        // runs every time.
                        loadCount = loadCount + 1;
                    } else {
                        if (item.isBidding()) {
                            LogUtil.debugMessage(HeadlineAdAdapter.TAG, item.getDescription() + StringDecryptKt.decrypt2(new byte[]{}, 36) + count);
                        }
                        ccBuilder.setPrimeRit(primeRit);
                        // Integer.valueOf throws NumberFormatException on a missing or non-numeric
                        // value, and the JSONException handler does not catch that.
                        ccBuilder.setAdloadSeq(Integer.valueOf(item.getParam(StringDecryptKt.decrypt2(new byte[]{}, 229))));
                        LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 132) + primeRit + StringDecoder.decode(new byte[]{}, 131) + item.getParam(StringDecryptKt.decrypt2(new byte[]{}, 193)));
                        //清0
                        loadCount = 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Built only after the parameter handling, so any primeRit and load sequence set above are
        // included.
        AdSlot adSlot = ccBuilder.build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(OverlayAdManager.getInstance6().getApplication());
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.verbose(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 79) + code + StringDecoder.decode(new byte[]{}, 109) + message);
                // The SDK's numeric error code is forwarded as a string together with its message.
                item.reportError(String.valueOf(code), message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (ad != null) {
                    //获得广告信息
                    if (ad.getMediaExtraInfo() != null) {
                        // Copies a value from the ad's media extra info into the item only when
                        // that value is non-empty.
                        if (!TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 113)))) {
                            item.putExtra(StringDecoder.decode(new byte[]{}, 123),
                                    (String) ad.getMediaExtraInfo().get(StringDecryptKt.decrypt2(new byte[]{}, 68))
                            );
                        }
                    }
                }
                // Marks the item loaded here; readiness is signalled later, from the cached
                // callback.
                item.markLoaded();
                // Bidding items report a value taken from the ad's extra info, others the item's
                // own event parameter.
                if (item.isBidding()) {
                    Inspent.tjEvent(item, "" + ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 216)));
                } else {
                    Inspent.tjEvent(item, "" + item.getEventParam());
                }
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            // The ad is cached before any bidding checks, so it stays in adCache even if its price
            // is missing, until it is released or closed.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                LogUtil.verbose(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 131) + (Integer) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 16)));
                adCache.put(item.getAdId(), ad);
                if (item.isBidding()) {
                    if (ad == null) {
                        item.reportError("", StringDecryptKt.decrypt2(new byte[]{}, 195));
                        return;
                    }
                    // The bidding outcome arrives later: onFail reports a loss and drops the
                    // cached ad, while onWin marks the item ready.
                    item.setBiddingCallback(new AdItem.BiddingCallback() {
                        @Override
                        public void onFail() {
                            LogUtil.debugError(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 78));
                            if (adCache.get(item.getAdId()) != null) {
                                // The loss price is scaleUp of the ad's integer price; the win
                                // reported at show time uses scaleDown instead.
                                adCache.get(item.getAdId()).loss((double) AdConfigFetcher.scaleUp((Integer) adCache.get(item.getAdId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 51))), StringDecryptKt.decrypt2(new byte[]{}, 158), null);
                            }
                            adCache.remove(item.getAdId());
                        }

                        @Override
                        public void onWin() {
                            LogUtil.debugError(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 162));
                            item.notifyReady();
                        }
                    });
                    // The callback is registered even when no price is present; in that case the
                    // item gets an error instead of a price.
                    if (ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 95)) != null) {
                        item.setPrice((Integer) ad.getMediaExtraInfo().get(StringDecryptKt.decrypt2(new byte[]{}, 189)));
                    } else {
                        item.reportError("", StringDecryptKt.decrypt2(new byte[]{}, 86));
                    }
                } else {
                    // Non-bidding ads become ready as soon as they are cached.
                    item.notifyReady();
                }
            }
        });
    }

    public void showFullScreenAd(final AdItem item, ActivityHost activity) {

        // This is null if the cached callback has not run yet or the entry was already removed.
        TTFullScreenVideoAd ttFullScreenVideoAd = adCache.get(item.getAdId());
        //展示广告
        if (item.isBidding()) {
            // The win is reported before the host check below, so it is sent even if the show then
            // stops early.
            if (ttFullScreenVideoAd != null) {
                // 媒体胜出
                ttFullScreenVideoAd.win((double) AdConfigFetcher.scaleDown((Integer) ttFullScreenVideoAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 44))));
            }
        }
        if (ttFullScreenVideoAd != null) {
            // The host only decides whether to continue; the ad itself is presented on
            // getLastActivity.
            if (activity == null || activity.getActivity() == null) {
                LogUtil.debugError(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 172));
                return;
            }
            ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    // The item is marked shown before the show event is reported.
                    item.markShown();

                    Inspent.tjShowEvent(item);
                }

                @Override
                public void onAdVideoBarClick() {
                    // The toast uses the application context, so it does not depend on the host
                    // activity.
                    Toast.makeText(OverlayAdManager.getInstance6().getApplication(), StringDecryptKt.decrypt2(new byte[]{}, 12), Toast.LENGTH_SHORT).show();
                    item.notifyBarClick();
                }

                @Override
                public void onAdClose() {
                    LogUtil.verbose(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 151));
                    // Removing the cache entry on close means a repeated show for the same id
                    // finds nothing.
                    item.markClosed();
                    adCache.remove(item.getAdId());
                    item.notifyDismissed();
                }

                //视频播放结束回调
                @Override
                public void onVideoComplete() {
                    LogUtil.verbose(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 253));
                }

                @Override
                public void onSkippedVideo() {
                    LogUtil.verbose(HeadlineAdAdapter.TAG, StringDecryptKt.decrypt2(new byte[]{}, 250));
                }

            });
            ttFullScreenVideoAd.showFullScreenVideoAd(AdSdkManager.getInstance4().getLastActivity());
        } else {
            // When no ad is cached, only an error is logged and the item is not notified.
            LogUtil.debugError(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 232));
        }

    }


}
