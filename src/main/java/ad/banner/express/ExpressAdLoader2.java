/*
 * Builds and sends express ad requests for AdItem objects and keeps the loaded ads in a
 * SparseArray keyed by each item's ad key, which the listener classes read and clear through
 * getAds. requestAd sets up an AdSlot for one ad, may add a prime rit and load sequence from the
 * item's JSON params, sets the accepted width, and hands the result to a new AdLoadListener.
 * releaseAd reports a loss for a stored bidding ad and drops the entry. setupDislike ties the
 * SDK's dislike dialog to closing the item.
 */
package ad.banner.express;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velmetro.HeadlineAdAdapter;
import com.xfm.og.StringDecoder;

import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;
import ads.bridge.core.AdSdkManager;
import app.ads.display.AdConfigFetcher;
import app.ads.display.LayoutSizeHelper;
import app.assetconfig.reflect.DeviceUtils;
import app.assetconfig.reflect.IntPair;
import app.assetconfig.reflect.LogUtil;
import app.util.crypto.StringDecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressAdLoader2 {
    /**
     * Code id of the first item that requested with prime mode 1; once set it is kept for every
     * later item of this loader.
     */
    public String primeRit;
    /**
     * Smaller of the two window dimensions, refreshed by loadConfig on every request.
     */
    public int loadLimit;
    /**
     * Bidding requests counted since the prime rit was last applied; set back to zero each time it
     * is applied.
     */
    public int loadCount;
    public SparseArray<TTNativeExpressAd> expressAds;

    public ExpressAdLoader2() {
        expressAds = new SparseArray<>();
    }

    // 释放广告
    public void releaseAd(AdItem adItem) {
        if (adItem.isBidding() && expressAds.get(adItem.getAdKey()) != null){
            expressAds.get(adItem.getAdKey()).loss((double) AdConfigFetcher.scaleUp((Integer) expressAds.get(adItem.getAdKey()).getMediaExtraInfo().get(StringDecryptKt.decrypt(new byte[]{},94))), StringDecryptKt.decrypt(new byte[]{},64),null);
        }
        // The removal runs for every item, bidding or not, and SparseArray.remove does nothing for
        // a key it does not hold.
        expressAds.remove(adItem.getAdKey());
    }

    public void loadConfig(){
        IntPair intPair = DeviceUtils.getWindowSize(OverlayAdManager.getInstance().getApplication());
        loadLimit = intPair.getFirst();
        final int sh = intPair.getSecond();
        // For example, a window of 1080 by 2340 leaves loadLimit at 1080, and 2340 by 1080 also
        // gives 1080.
        if (loadLimit > sh){
            loadLimit = sh;
        }
    }

    public void onLoadError(AdItem target){
        LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{},130));
        target.finish();
    }

    public void requestAd(final AdItem target){
        loadConfig();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(target.getCodeId())
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setAdCount(1);
        final String params = target.getParam(StringDecryptKt.decrypt(new byte[]{},143));
        if (!TextUtils.isEmpty(params)){
            try {
                JSONObject object = new JSONObject(params);
                // getInt throws when the mode key is missing, which skips the whole prime block
                // through the outer catch. A missing count only falls back to 0 through the inner
                // catch.
                final int primeMode = object.getInt(StringDecryptKt.decrypt(new byte[]{}, 237));
                int primeConut = 0;
                try {
                    primeConut = object.getInt(StringDecoder.decode(new byte[]{},25));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // primeMode 为 1 时，竞价请求每累计 primeConut 次才设置一次 PrimeRit
                if (primeMode == 1){
                    if (primeRit == null){
                        primeRit = target.getCodeId();
                    }
                    // Worked case: with primeConut 3 and a bidding item, loadCount goes to 1 and
                    // then 2 without applying, and on 3 it applies and resets. So every third
                    // bidding request carries the prime rit. A count of 0 or a non-bidding item
                    // applies it every time and, by short-circuiting, never touches loadCount.
                    if (primeConut == 0 || !target.isBidding() || ++loadCount >= primeConut){
                        if (target.isBidding()){
                            LogUtil.debugMessage(HeadlineAdAdapter.TAG, target.getSlotName() + StringDecryptKt.decrypt(new byte[]{},209) + primeConut);
                        }
                        builder.setPrimeRit(primeRit);
                        // Integer.valueOf throws NumberFormatException, not JSONException, when
                        // this parameter is missing or not a number, so the catch below does not
                        // cover it.
                        builder.setAdloadSeq(Integer.valueOf(target.getParam(StringDecoder.decode(new byte[]{},186))));
                        LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{},21) + primeRit +StringDecoder.decode(new byte[]{},28) + target.getParam(StringDecryptKt.decrypt(new byte[]{},3)));
                        loadCount = 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        final String px = target.getExtras().get(StringDecoder.decode(new byte[]{},150));
        // The width extra must hold an integer; 0 selects the LayoutSizeHelper width instead, and
        // a null or non-numeric value throws NumberFormatException.
        int width = Integer.valueOf(px);
        width = width == 0 ? LayoutSizeHelper.loadAdWidth() : width;
        // The accepted height is always passed as 0; only the width varies.
        float height = 0;
        builder.setExpressViewAcceptedSize(width,height);
        AdSlot slot = builder.build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(OverlayAdManager.getInstance().getApplication());
        // The load result is delivered to a new AdLoadListener bound to this loader and the
        // requesting item.
        adNative.loadNativeExpressAd(slot, new AdLoadListener(this, target));
    }

    public final void setupDislike(TTNativeExpressAd ad, final ViewGroup contentView , final AdItem adItem) {
        ad.setDislikeCallback(AdSdkManager.getInstance().getLastActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
                LogUtil.debugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{},82) + AdSdkManager.getInstance().getLastActivity());
            }

            @Override
            public void onSelected(int position, String value,boolean d) {
                // Only items of one type get onDislikeClose, but every selection still sends a
                // close request for the item's ad id and finishes the item.
                if (adItem.getType().equals(StringDecoder.decode(new byte[]{},125))){
                    adItem.onDislikeClose();
                }
                String text = StringDecryptKt.decrypt(new byte[]{},88) + adItem.getAdId();
                LogUtil.debugMessage(StringDecryptKt.decrypt(new byte[]{},49), text);
                OverlayAdManager.getInstance().onCloseRequest(String.valueOf(adItem.getAdId()));
                adItem.finish();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Returns the raw SparseArray, so callers cast its entries to TTNativeExpressAd themselves.
     */
    public static SparseArray getAds(ExpressAdLoader2 expressAdLoader2){
        return expressAdLoader2.expressAds;
    }

    public static void bindDislike(final ExpressAdLoader2 expressAdLoader2, TTNativeExpressAd ad, final ViewGroup contentView , final AdItem adItem) {
        expressAdLoader2.setupDislike(ad,contentView,adItem);
    }
}
