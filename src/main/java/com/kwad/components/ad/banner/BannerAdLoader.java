/*
 * Loads banner ads for a scene and hands one banner object to the caller's listener on the UI
 * thread. loadBannerAd checks that the SDK is initialized, stores the scene in a static field, and
 * sets up the request: the ad count comes from config, the ad style is 5, and a switch flag is
 * attached. It then passes the request to the shared load manager. On success, the returned
 * templates are filtered down to image or video material, and an empty result goes to the same
 * error path. Otherwise a BannerAdImpl is built, and for video ads its video is preloaded first;
 * either preload outcome still delivers the ad.
 */
package com.kwad.components.ad.banner;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.ad.banner.preload.BannerVideoPreloader;
import com.kwad.components.ad.banner.preload.PreloadCallback;
import com.kwad.components.core.request.AdRequestListener;
import com.kwad.components.core.request.RequestTracker;
import com.kwad.components.core.request.model.AdRequest;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.control.SwitchManager;
import com.kwad.sdk.SdkState;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.reporter.SceneReporter;
import com.kwad.sdk.core.config.SdkConfigAccessor;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TraceLogger;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.util.crypto.StringDecryptKt;

public final class BannerAdLoader {

    /**
     * Static state shared by all callers: overwritten by every loadBannerAd call that passes the
     * initialization check, so it always reflects the most recent scene.
     */
    public static KsScene sScene;

    /**
     * Delivery goes through postBannerAdLoad, so the listener sees onBannerAdLoad on the UI thread
     * whichever thread the success callback ran on.
     */
    public static void notifyBannerAdLoad(final AdTemplate firstTemplate, final KsLoadManager.BannerAdListener listener,
                                          final KsBannerAd bannerAdImpl) {
        postBannerAdLoad(listener, bannerAdImpl);
    }

    /**
     * Returns a new list from filterTemplates; the input list itself is not reordered or shrunk,
     * though its templates may get their scene filled in.
     */
    public static List<AdTemplate> selectTemplates(final SceneImpl KsScene, final List<AdTemplate> list) {
        return filterTemplates(KsScene, list);
    }

    /**
     * Precondition: the SDK must be initialized; otherwise the listener gets DATA_EMPTY on the UI
     * thread and no network request is made.
     */
    public static void loadBannerAd(final KsScene scene, @NonNull final KsLoadManager.BannerAdListener listener) {
        if (!SdkState.getInstance().isInitialized()) {
            Logger2.e(StringDecryptKt.decrypt2(new byte[]{}, 49),
                    StringDecryptKt.decrypt2(new byte[]{}, 85));
            IoUtils.runOnUiThread(new Task() {
                @Override
                public final void doTask() {
                    listener.onError(
                            NetworkError.DATA_EMPTY.errorCode,
                            NetworkError.DATA_EMPTY.msg + StringDecryptKt.decrypt2(new byte[]{}, 175));
                }
            });
            // Returning here keeps an uninitialized SDK from touching the scene or the load
            // manager.
            return;
        }
        // Replaces any ad count the caller put on the scene with the configured banner count,
        // mutating the caller's own scene object.
        scene.setAdNum(SdkConfigAccessor.getBannerAdNum());
        sScene = scene;
        final SceneImpl sceneImpl = SceneImpl.covert(scene);
        SceneReporter.reportSceneBase(sceneImpl);
        final boolean enableFlag = SwitchManager.getInstance()
                .isEnabled(sceneImpl,
                StringDecryptKt.decrypt2(new byte[]{},
                243));
        // Set on the converted scene before it is wrapped in ImpInfo, so the request carries style
        // 5 regardless of what the caller passed.
        sceneImpl.setAdStyle(5);
        KsAdLoadManager.getInstance().loadAd(new AdRequest.Builder()
                .setImpInfo(new ImpInfo(sceneImpl))
                .setSwitchEnabled(enableFlag)
                .setRequestTracker(new RequestTracker() {
                    @WorkerThread
                    @Override
                    public final void onRequestStart(){}
                })
                .setListener(new AdRequestListener() {
                    @Override
                    public final void onSuccess(@NonNull final AdResultData adResultData) {
                        final List<AdTemplate> ten = selectTemplates(sceneImpl, adResultData.getAdTemplateList());
                        // An empty filtered list counts as no data: the server's testErrorMsg is
                        // used when present, else the default DATA_EMPTY message, and calling
                        // this.onError keeps the UI-thread posting in one place.
                        if (ten.isEmpty()) {
                            this.onError(NetworkError.DATA_EMPTY.errorCode,
                                    TextUtils.isEmpty(adResultData.testErrorMsg) ?
                                            NetworkError.DATA_EMPTY.msg : adResultData.testErrorMsg);
                            TraceLogger.trace(StringDecoder.decode(new byte[]{}, 17),
                                    StringDecoder.decode(new byte[]{}, 79));
                        } else {
                            // Computed before branching but only consumed by the video preload
                            // path below.
                            final AdVideoPreCacheConfig videoPreCacheConfig = AdResultData.
                                    obtainVideoPreCacheConfig(adResultData, SdkConfigAccessor.getVideoPreCacheValue());
                            final AdTemplate firstTemplate = ten.get(0);
                            new BannerAdImpl(adResultData);
                            // Reports the filtered count, e.g. 4 returned templates with one of
                            // unsupported material reports 3.
                            SceneReporter.reportSceneCount(sceneImpl, ten.size());
                            final BannerAdImpl bannerAdImpl = new BannerAdImpl(adResultData);
                            final KsBannerAd bannerAd = bannerAdImpl;
                            SdkConfigAccessor.checkBannerConfig();
                            // The video decision uses the template exposed by bannerAdImpl rather
                            // than reading the filtered list directly.
                            final AdTemplate adTemplate = bannerAdImpl.getAdTemplate();
                            // Non-video banners are delivered immediately; video banners wait
                            // until preloading finishes either way.
                            if (!AdInfoHelper.isVideoFeature(AdInfoHelper2.getAdInfo(adTemplate))) {
                                notifyBannerAdLoad(firstTemplate, listener, bannerAdImpl);
                            } else {
                                // Preload failure does not block delivery: both callbacks end in
                                // notifyBannerAdLoad with the same banner object.
                                BannerVideoPreloader.preload(adTemplate,
                                        videoPreCacheConfig,
                                        new PreloadCallback() {
                                            @Override
                                            public final void onPreloadSuccess() {
                                                Logger2.d(StringDecoder.decode(new byte[]{},
                                                        111),
                                                        StringDecoder.decode(new byte[]{},
                                                        121));
                                                notifyBannerAdLoad(firstTemplate, listener, bannerAd);
                                            }

                                            @Override
                                            public final void onPreloadFailed() {
                                                notifyBannerAdLoad(firstTemplate, listener, bannerAd);
                                            }
                                        });
                            }
                            Logger2.d(
                                    StringDecoder.decode(new byte[]{}, 230),
                                    StringDecoder.decode(new byte[]{}, 252));
                        }
                    }

                    @Override
                    public final void onError(final int code, final String msg) {
                        if (code != NetworkError.DATA_EMPTY.errorCode) {
                            NetworkError otherError = NetworkError.OTHER_ERROR;
                        }
                        // Code and message reach the listener unchanged, on the UI thread, for
                        // both server errors and the empty-after-filter case.
                        IoUtils.runOnUiThread(new Task() {
                            @Override
                            public final void doTask() {
                                Logger2.d(StringDecryptKt.decrypt2(new byte[]{}, 200),
                                        StringDecryptKt.decrypt2(new byte[]{}, 141)+ String.format(
                                                StringDecoder.decode(new byte[]{}, 216), code, msg));
                                listener.onError(code, msg);
                            }
                        });
                    }
                })
                .build());
    }

    /**
     * Keeps, in original order, the non-null templates whose material type is 1 or which are video
     * ads, e.g. [null, type-1 image, video, other] gives [image, video]. An empty input returns a
     * fresh empty list; a null list would throw at isEmpty.
     */
    @NonNull
    private static List<AdTemplate> filterTemplates(final SceneImpl mAdScene,
                                                    final List<AdTemplate> list) {
        final List<AdTemplate> filterTemplates = new ArrayList<>();
        if (list.isEmpty()) {
            return filterTemplates;
        }
        for (final AdTemplate adTemplate : list) {
            if (adTemplate != null) {
                // Only a missing scene is filled in; a template that already carries a scene keeps
                // it.
                if (adTemplate.mAdScene == null) {
                    adTemplate.mAdScene = mAdScene;
                }
                final AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
                if (1 == AdInfoHelper.getMaterialType(adInfo)) {
                    filterTemplates.add(adTemplate);
                } else if (AdInfoHelper.isVideoFeature(adInfo)) {
                    filterTemplates.add(adTemplate);
                }
            }
        }
        return filterTemplates;
    }

    private static void postBannerAdLoad(final KsLoadManager.BannerAdListener listener, final KsBannerAd bannerAd) {
        // The listener call is queued through IoUtils.postOnUiThread rather than invoked on the
        // calling thread.
        IoUtils.postOnUiThread(new Task() {
            @Override
            public final void doTask() {
                TraceLogger.trace(StringDecryptKt.decrypt2(new byte[]{}, 1),
                        StringDecryptKt.decrypt2(new byte[]{}, 7));
                listener.onBannerAdLoad(bannerAd);
            }
        });
    }
}
