/*
 * Requests Baidu express (SDK-rendered) ads for an AdItem and relays the SDK's load, render,
 * dislike, click and bidding callbacks back to that item. loadAd starts a request whose
 * NativeAdListener keeps the first returned response in responses under the item's key, reports a
 * price event, wraps the response's view in a NativeAdData and asks the SDK to render it. On
 * render success, a non-bidding item receives the data at once, while a bidding item reports its
 * eCPM level and gets the data only when BiddingCallback.onWin runs. updateAd later releases the
 * stored response.
 */
package ad.express.loader;

import android.text.TextUtils;
import android.util.SparseArray;

import app.assetconfig.reflect.LogUtil;
import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;
import app.ads.display.AdConfigFetcher;
import ads.nativead.view.AdData;
import ads.nativead.view.NativeAdData;
import ads.nativead.view.ViewBinder;
import app.util.crypto.StringDecryptKt;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.internal.Inspent;
import com.lanravex.ads.AdLogConstants;
import com.xfm.og.StringDecoder;

import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ExpressAdLoader extends BaseAdManager {
    /**
     * Keyed by AdItem.getKey(); entries are added on load and released through updateAd or
     * reportBiddingFail, both of which are given this array.
     */
    public SparseArray<ExpressResponse> responses = new SparseArray<>();
    public String logTag = AdLogConstants.TAG;

    public void loadAd(AdItem adItem) {
        BaiduNativeManager manager = new BaiduNativeManager(OverlayAdManager.getInstance6().getApplication(),
                adItem.getPlacementId());
        // The only request setting is the download confirmation policy; nothing else about the
        // request is configured here.
        RequestParameters parameters = new RequestParameters.Builder().downloadAppConfirmPolicy(3).build();

        // Each call gets its own listener holding the item, so every callback from this request
        // reaches the item that asked for it.
        manager.loadExpressAd(parameters, new NativeAdListener(this, adItem));
    }

    /**
     * Static nested class that keeps an explicit loader reference; the nested listeners below
     * reach the item and loader through this object's fields.
     */
    private static class NativeAdListener implements BaiduNativeManager.ExpressAdListener {
        private final AdItem adItem;
        private final ExpressAdLoader loader;

        public NativeAdListener(ExpressAdLoader expressAdLoader, AdItem adItem) {
            this.loader = expressAdLoader;
            this.adItem = adItem;
        }

        @Override
        public void onNoAd(int code, String msg, ExpressResponse expressResponse) {
            LogUtil.debugMessage(getTag(loader), StringDecoder.decode(new byte[]{}, 130) + msg);
            // The numeric SDK code is turned into a string because onLoadFailed takes string
            // codes.
            adItem.onLoadFailed(code + "", msg);
        }

        @Override
        public void onNativeFail(int code, String info, ExpressResponse expressResponse) {
            LogUtil.warn(getTag(loader), StringDecryptKt.decrypt(new byte[]{}, 230) + info
                    + StringDecoder.decode(new byte[]{}, 19) + code);
            adItem.onLoadFailed(code + "", info);
        }

        @Override
        public void onNativeLoad(List<ExpressResponse> list) {
            LogUtil.debugMessage(getTag(loader), StringDecoder.decode(new byte[]{}, 181) + (list != null ? list.size() : null));
            // A null or empty list produces only the log line above and sends no success or
            // failure to the item; when several responses arrive, only the first is used.
            if (list != null && list.size() > 0) {
                ExpressResponse expressResponse = list.get(0);
                // Storing the response before rendering lets updateAd and BiddingCallback.onFail
                // find it later; a second load with the same key replaces the earlier entry.
                getResponses(loader).put(adItem.getKey(), expressResponse);
                adItem.markLoaded();
                // For bidding items the price event carries the SDK's eCPM level and is skipped
                // with only a log when that level is empty; other items report their configured
                // price.
                if (adItem.isBidding()) {
                    if (TextUtils.isEmpty(expressResponse.getECPMLevel())) {
                        LogUtil.debugLog(AdLogConstants.TAG, StringDecoder.decode(new byte[]{}, 112));
                    } else {
                        Inspent.tjEvent(adItem, expressResponse.getECPMLevel());
                    }
                } else {
                    Inspent.tjEvent(adItem, adItem.getPrice() + "");
                }
                NativeAdData adData = new NativeAdData(OverlayAdManager.getInstance6().getApplication(), adItem);
                adData.setRenderType(StringDecryptKt.decrypt(new byte[]{}, 73));
                // This pre-render view is replaced in onAdRenderSuccess by the view the SDK
                // actually rendered.
                adData.setMediaView(expressResponse.getExpressAdView());
                expressResponse.setInteractionListener(new InteractionListener(this, adData, expressResponse));
                // render is called only after the interaction listener is attached, so the render
                // success or failure callback has somewhere to go.
                expressResponse.render();
            }
        }

        /**
         * Video download results are ignored.
         */
        @Override
        public void onVideoDownloadSuccess() {
        }

        @Override
        public void onVideoDownloadFailed() {
        }

        @Override
        public void onLpClosed() {
            LogUtil.debugMessage(getTag(loader), StringDecryptKt.decrypt(new byte[]{}, 115));
        }

        private static class InteractionListener implements ExpressResponse.ExpressInteractionListener {
            private final NativeAdData adData;
            private final NativeAdListener listener;
            private final ExpressResponse response;

            public InteractionListener(NativeAdListener listener, NativeAdData adData, ExpressResponse response) {
                this.listener = listener;
                this.adData = adData;
                this.response = response;
            }

            /**
             * 渲染成功回调
             *
             * @param view   当前渲染的view
             * @param width  渲染宽度
             * @param height 渲染高度
             */
            @Override
            public void onAdRenderSuccess(View view, float width, float height) {
                // The rendered width and height are logged and then copied as strings into the ad
                // info extras.
                LogUtil.debugMessage(getTag(listener.loader), StringDecoder.decode(new byte[]{}, 126) + width
                        + StringDecoder.decode(new byte[]{}, 230) + height);
                HashMap<String, String> extras = adData.getAdInfo().getExtras();
                extras.put(StringDecryptKt.decrypt(new byte[]{}, 125), String.valueOf(width));
                extras.put(StringDecryptKt.decrypt(new byte[]{}, 155), String.valueOf(height));
                // From here on, the ad data exposes the rendered view instead of the one taken at
                // load time.
                adData.setMediaView(view);
                // The impression registrar and dislike listener are attached before the bidding
                // check, so they are in place even when the empty-eCPM branch returns early.
                adData.setRegisterViewListener(new ImpressionRegistrar(this));
                response.setAdDislikeListener(new DislikeListener(this));
                if (listener.adItem.isBidding()) {
                    // With no eCPM level a bidding item cannot take part, so it is failed with an
                    // empty code and the stored response is left in place.
                    if (TextUtils.isEmpty(response.getECPMLevel())) {
                        listener.adItem.onRenderFailed("", StringDecoder.decode(new byte[]{}, 112));
                        return;
                    }
                    listener.adItem.setBiddingCallback(new BiddingCallback(this));
                    // Integer.parseInt throws NumberFormatException if the SDK's level is not a
                    // plain integer; for bidding items onAdReady is deferred to
                    // BiddingCallback.onWin.
                    int ecpmLevel = Integer.parseInt(response.getECPMLevel());
                    listener.adItem.reportPrice(ecpmLevel);
                } else {
                    listener.adItem.onAdReady(adData);
                }
            }

            /**
             * Reports a show event when the ad data registers its view; the binder, view list and
             * layout params passed in are not used.
             */
            private static class ImpressionRegistrar implements AdData.RegisterAdCallback {
                private final InteractionListener interaction;

                public ImpressionRegistrar(InteractionListener interaction) {
                    this.interaction = interaction;
                }

                @Override
                public void registerAd(ViewBinder viewBinder, List<View> list, FrameLayout.LayoutParams layoutParams) {
                    Inspent.tjShowEvent(interaction.listener.adItem);
                }
            }

            private static class DislikeListener implements ExpressResponse.ExpressDislikeListener {
                private final InteractionListener interaction;

                public DislikeListener(InteractionListener interaction) {
                    this.interaction = interaction;
                }

                @Override
                public void onDislikeWindowShow() {
                    LogUtil.debugMessage(getTag(interaction.listener.loader), StringDecryptKt.decrypt(new byte[]{}, 10));
                }

                /**
                 * 用户不喜欢展示内容后的反馈
                 */
                @Override
                public void onDislikeItemClick(String s) {
                    LogUtil.debugMessage(getTag(interaction.listener.loader), StringDecoder.decode(new byte[]{}, 160) + s);

                    // Only when the item's render type equals the decoded value is the ad removed;
                    // getRenderType must not be null here or equals throws.
                    if (interaction.listener.adItem.getRenderType().equals(StringDecryptKt.decrypt(new byte[]{}, 9)))
                        interaction.listener.adItem.removeAd();

                    //关闭广告窗口
                    OverlayAdManager.getInstance6().onCloseRequest(interaction.listener.adItem.getSourceName());
                    interaction.listener.adItem.onDismissed();
                }

                @Override
                public void onDislikeWindowClose() {
                    LogUtil.debugMessage(getTag(interaction.listener.loader), StringDecoder.decode(new byte[]{}, 96));
                }
            }

            /**
             * 渲染失败回调
             */
            @Override
            public void onAdRenderFail(View view, String errorMsg, int code) {
                LogUtil.debugMessage(getTag(listener.loader), StringDecoder.decode(new byte[]{}, 118) + errorMsg + code);
                // The render failure code is stringified for the item, matching the load failure
                // callbacks.
                listener.adItem.onRenderFailed(code + "", errorMsg);
            }

            /**
             * 广告点击回调
             */
            @Override
            public void onAdClick() {
                // Only a regular click is forwarded to the item; union clicks and exposure below
                // are only logged.
                listener.adItem.onClicked();
                LogUtil.debugMessage(getTag(listener.loader), StringDecoder.decode(new byte[]{}, 105));
            }

            /**
             * 广告点击回调
             */
            @Override
            public void onAdUnionClick() {
                LogUtil.debugMessage(getTag(listener.loader), StringDecoder.decode(new byte[]{}, 177));
            }

            /**
             * 广告曝光回调
             */
            @Override
            public void onAdExposed() {
                LogUtil.debugMessage(getTag(listener.loader), StringDecryptKt.decrypt(new byte[]{}, 7));
            }

            /**
             * Receives the auction outcome for a bidding item that reported its price in
             * onAdRenderSuccess.
             */
            private static class BiddingCallback implements AdItem.BiddingCallback {
                private final InteractionListener interaction;

                public BiddingCallback(InteractionListener interaction) {
                    this.interaction = interaction;
                }

                @Override
                public void onFail() {
                    LogUtil.debugTrace(getTag(interaction.listener.loader), StringDecryptKt.decrypt(new byte[]{}, 235));
                    // On a loss, reportBiddingFail is given the whole responses array together
                    // with the item.
                    interaction.listener.loader.reportBiddingFail(getResponses(interaction.listener.loader), interaction.listener.adItem);
                }

                @Override
                public void onWin() {
                    LogUtil.debugTrace(getTag(interaction.listener.loader), StringDecryptKt.decrypt(new byte[]{}, 61));
                    ExpressResponse expressResponse = interaction.response;
                    // The eCPM level is parsed again and reduced with AdConfigFetcher.scaleDown;
                    // the result becomes the price in the win parameters from buildBidParams.
                    int scaledPrice = AdConfigFetcher.scaleDown(Integer.parseInt(expressResponse.getECPMLevel()));
                    LinkedHashMap<String, Object> auctionBidResult = buildBidParams(StringDecryptKt.decrypt(new byte[]{}, 220), true, scaledPrice);
                    // The SDK is told of the win with null as its second argument, and only then
                    // does the item receive the ad data.
                    expressResponse.biddingSuccess(auctionBidResult, null);
                    interaction.listener.adItem.onAdReady(interaction.adData);
                }
            }
        }
    }

    /**
     * Static accessors through which the static nested classes read the loader's tag and response
     * array.
     */
    public static String getTag(ExpressAdLoader loader) {
        return loader.logTag;
    }

    public static SparseArray getResponses(ExpressAdLoader loader) {
        return loader.responses;
    }

    public void updateAd(AdItem adItem) {
        // Bidding items are released through reportBiddingFail with the array; others have their
        // response removed by key directly.
        if (adItem.isBidding()) reportBiddingFail(responses, adItem);
        else responses.remove(adItem.getKey());
    }
}
