/*
 * Requests ads for one scene in two fixed shapes: aggregation uses style 15 with up to
 * aggregationAdNum ads, and single uses style 17 with one. Style and count are set on
 * scene.clone() rather than on the caller's object. A result flows from the RequestCallback in
 * doRequest to the AdRequestListener in requestAds, then onto the UI thread and into Callback2. An
 * empty result becomes a DATA_EMPTY error. A non-empty one triggers onRequestResult with the
 * template count, then onAdsLoaded with wrapped items, after which the load time is reported
 * against the first template.
 */
package com.kwad.components.core.loader;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.adrequest.BaseAdRequest;
import com.kwad.components.core.report.AdReporter;
import com.kwad.components.core.request.AdRequest;
import com.kwad.components.core.request.AdRequestListener;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.network.NetworkRequest;
import com.kwad.sdk.core.network.RequestCallback;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.BaseResultData;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.Task;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.util.crypto.StringDecryptKt;

public final class AdSceneLoader {
    /**
     * These counts are static and mutable, so every later request reads whatever value they hold
     * at call time.
     */
    private static int aggregationAdNum = 4;
    private static int defaultAdStyle = 12;
    private static int singleAdNum = 1;

    /**
     * requestAds invokes each of these methods from a task posted with IoUtils.runOnUiThread.
     */
    public interface Callback2 {
        void onAdsLoaded(@Nullable List<AdTemplateItem> list);

        void onError(int i, String str);

        void onRequestResult(int i);
    }

    public static void requestAggregation(@NonNull SceneImpl scene, Callback2 callback) {
        requestAds(15, aggregationAdNum, scene, SceneType.AGGREGATION, callback);
    }

    public static void requestSingle(@NonNull SceneImpl scene, Callback2 callback) {
        requestAds(17, singleAdNum, scene, SceneType.SINGLE, callback);
    }

    public static List<AdTemplateItem> wrapTemplates(List<AdTemplate> templates, int sceneType) {
        return buildItems(templates, sceneType);
    }

    public static void reportResult(AdResultData adResultData, long reqStartTime) {
        reportLoadTime(adResultData, reqStartTime);
    }

    private static void requestAds(int adStyle, int num, @NonNull SceneImpl scene, final int sceneType, final Callback2 callback) {
        final SceneImpl sceneImpl = scene.clone();
        // elapsedRealtime is monotonic, so the measured duration is not affected by wall-clock
        // changes.
        final long reqStartTime = SystemClock.elapsedRealtime();
        sceneImpl.setAdStyle(adStyle);
        sceneImpl.setAdNum(num);
        doRequest(new ImpInfo(sceneImpl), null, false, true, new AdRequestListener() {
            @Override
            public final void onError(final int errorCode, final String errorMsg) {
                // The error is logged and forwarded inside the posted task, so the callback is not
                // invoked on the network callback's thread.
                IoUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        Logger2.w(StringDecoder.decode(new byte[]{}, 249),
                                StringDecryptKt.decode(new byte[]{}, 18) + String.format(StringDecryptKt.decode(new byte[]{}, 75), errorCode, errorMsg));
                        callback.onError(errorCode, errorMsg);
                    }
                });
            }

            @Override
            public final void onSuccess(@NonNull final AdResultData adResultData) {
                // onRequestResult is posted as its own task ahead of onAdsLoaded, and the catch
                // keeps an exception from it from propagating out of that task.
                IoUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        try {
                            callback.onRequestResult(adResultData.getAdTemplateList().size());
                        } catch (Throwable th) {
                            Logger2.printStackTraceOnly(th);
                        }
                    }
                });
                IoUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        // The load-time report runs in the same task after onAdsLoaded, so an
                        // exception thrown from onAdsLoaded skips the report.
                        callback.onAdsLoaded(AdSceneLoader.wrapTemplates(adResultData.getAdTemplateList(), sceneType));
                        AdSceneLoader.reportResult(adResultData, reqStartTime);
                    }
                });
            }
        }, false);
    }

    /**
     * Produces one item per template in list order, each tagged with the same scene type; an empty
     * list yields an empty list.
     */
    private static List<AdTemplateItem> buildItems(List<AdTemplate> templates, int prewrapSceneType) {
        List<AdTemplateItem> items = new ArrayList<>();
        for (AdTemplate template : templates) {
            items.add(new AdTemplateItem(template, prewrapSceneType));
        }
        return items;
    }

    /**
     * Example: a request started at elapsed time 5000 ms and finished at 5320 reports 320 ms.
     * Nothing is reported if the list is empty or its first template is null.
     */
    private static void reportLoadTime(AdResultData adResultData, long reqStartTime) {
        long timeUseLong = SystemClock.elapsedRealtime() - reqStartTime;
        if (adResultData.getAdTemplateList().size() > 0) {
            AdTemplate template = adResultData.getAdTemplateList().get(0);
            if (template != null) {
                AdReporter.getInstance().reportAdDuration(template, timeUseLong);
            }
        }
    }

    private static void doRequest(final ImpInfo impInfo, List<String> list, boolean isPreload, boolean enablePreload, @NonNull final AdRequestListener listener, boolean enableCacheSource) {
        new BaseAdRequest(impInfo) {
            @Override
            @NonNull
            public final NetworkRequest createRequest() {
                return createAdRequest();
            }

            @Override
            @NonNull
            public final AdRequest createAdRequest() {
                // The request is built only from impInfo with request flag 1; the other doRequest
                // arguments do not reach it.
                AdRequest request = new AdRequest(impInfo, (List<String>) null, false, null);
                request.setRequestFlag(1);
                return request;
            }
        }.request(new RequestCallback() {
            private void handleResult(@NonNull AdResultData data) {
                // A successful but empty response is turned into a DATA_EMPTY error whose message
                // is data.testErrorMsg when that is non-empty, otherwise the default DATA_EMPTY
                // message.
                if (data.isAdResultDataEmpty() && !false) {
                    listener.onError(NetworkError.DATA_EMPTY.errorCode, TextUtils.isEmpty(data.testErrorMsg) ? NetworkError.DATA_EMPTY.msg : data.testErrorMsg);
                    return;
                }
                listener.onSuccess(data);
            }

            private void handleError(int code, String msg) {
                listener.onError(code, msg);
            }

            @Override
            public final void onError(@NonNull NetworkRequest request, int code, String msg) {
                handleError(code, msg);
            }

            @Override
            public final void onSuccess(@NonNull NetworkRequest request, @NonNull BaseResultData data) {
                // The cast requires the response produced for this request to be an AdResultData;
                // any other type throws ClassCastException here.
                handleResult((AdResultData) data);
            }
        });
    }
}
