// Stand-in for the Baidu mobads SDK's feed and express ad loader: answers a load with one placeholder ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;

public class BaiduNativeManager {
    public interface FeedAdListener {
        void onNativeLoad(java.util.List<NativeResponse> list);

        void onNativeFail(int code, String message, NativeResponse response);

        void onNoAd(int code, String message, NativeResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(java.util.List<ExpressResponse> list);

        void onNativeFail(int code, String message, ExpressResponse response);

        void onNoAd(int code, String message, ExpressResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    private final Context context;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
    }

    public void loadFeedAd(RequestParameters parameters, final FeedAdListener listener) {
        BaiduAd.answer(() -> listener.onNoAd(BaiduAd.NO_AD_CODE, BaiduAd.NO_AD_MESSAGE, null),
                () -> listener.onNativeLoad(Collections.singletonList(new NativeResponse(context))));
    }

    public void loadExpressAd(RequestParameters parameters, final ExpressAdListener listener) {
        BaiduAd.answer(() -> listener.onNoAd(BaiduAd.NO_AD_CODE, BaiduAd.NO_AD_MESSAGE, null),
                () -> listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context))));
    }
}
