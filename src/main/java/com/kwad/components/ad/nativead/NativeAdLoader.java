/*
 * Loads native ads either by sending a scene-based request through KsAdLoadManager or by parsing
 * an ad response already held as a JSON string. Both paths wrap each non-null AdTemplate in a
 * NativeAdImpl and report the resulting list, or an error code and message, to the caller's
 * NativeAdListener. Most results are posted to the UI thread through IoUtils.runOnUiThread, so the
 * listener is not called from inside the request or parsing code.
 */
package com.kwad.components.ad.nativead;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.core.control.SwitchManager;
import com.kwad.components.core.module.api.component.AdComponent;
import com.kwad.components.core.request.AdRequestListener;
import com.kwad.components.core.request.model.AdRequest;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.reporter.SceneReporter;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.IoUtils;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.util.crypto.StringDecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class NativeAdLoader {

    /**
     * Converts the public scene to a SceneImpl, reports it, reads a switch for that scene, and
     * starts an asynchronous request whose AdRequestListener turns templates into ads or forwards
     * the error.
     */
    public static void loadNativeAd(KsScene scene, @NonNull final KsLoadManager.NativeAdListener listener) {
        SceneImpl sceneImpl = SceneImpl.covert(scene);
        SceneReporter.reportSceneBase(sceneImpl);

        boolean switchEnabled = SwitchManager.getInstance().isEnabled(sceneImpl, StringDecryptKt.decrypt2(new byte[]{}, 57));
        // The style is set before the ImpInfo on the next statement is built from the same
        // sceneImpl.
        sceneImpl.setAdStyle(10000);

        KsAdLoadManager.getInstance().loadAd(new AdRequest.Builder().setImpInfo(new ImpInfo(sceneImpl)).setSwitchEnabled(switchEnabled).setListener(new AdRequestListener() {
            @Override
            public final void onSuccess(@NonNull AdResultData adResultData) {
                // Built on the callback's thread and handed complete to the UI task, which only
                // reads it.
                final List nativeAds = new ArrayList();
                List<AdTemplate> adTemplateList = adResultData.getAdTemplateList();
                // The reported count is the raw list size, so null entries that are skipped below
                // are still counted.
                SceneReporter.reportSceneCount(sceneImpl, adTemplateList.size());
                for (AdTemplate adTemplate : adTemplateList) {
                    if (adTemplate != null) {
                        // Each template records the scene it was requested for before it is
                        // wrapped.
                        adTemplate.mAdScene = sceneImpl;
                        nativeAds.add(new NativeAdImpl(adTemplate));
                    }
                }

                // The ads are registered with the load manager before the listener receives them,
                // all in one UI-thread task.
                com.kwad.sdk.utils.IoUtils.runOnUiThread(new com.kwad.sdk.utils.Task() {
                    @Override
                    public final void doTask() {
                        KsAdLoadManager.getInstance().addAds(nativeAds);
                        listener.onNativeAdLoad(nativeAds);
                    }
                });
                // Runs after the result has been posted, and every exception is caught, so a
                // failure here cannot change what the listener already receives.
                try {
                    for (AdTemplate adTemplate : adResultData.getAdTemplateList()) {
                        if (adTemplate != null) {
                            AdInfoHelper2.processTemplate(adTemplate);
                            try {
                                if (ComponentManager.getComponent(AdComponent.class) != null) {
                                    ComponentManager.getComponent(AdComponent.class);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                } catch (Exception e2) {
                }
            }

            @Override
            public final void onError(final int code, final String msg) {
                // Errors are logged and forwarded on the UI thread, like successful results.
                com.kwad.sdk.utils.IoUtils.runOnUiThread(new com.kwad.sdk.utils.Task() {
                    @Override
                    public final void doTask() {
                        Logger2.d(StringDecoder.decode(new byte[]{}, 76), new StringBuilder(StringDecoder.decode(new byte[]{}, 120)).append(String.format(StringDecoder.decode(new byte[]{}, 162), Integer.valueOf(code), msg)).toString());
                        listener.onError(code, msg);
                    }
                });
            }
        }).build());
    }

    /**
     * Builds ads from a response string instead of a network request. All work runs only when the
     * switch is off or the mode is not 1; otherwise the method returns without calling the
     * listener.
     */
    public static void loadNativeAd(String json, @NonNull final KsLoadManager.NativeAdListener listener) {
        if (!SwitchManager.getInstance().isEnabled(null, StringDecryptKt.decrypt2(new byte[]{}, 34)) || SwitchManager.getInstance().getMode() != 1) {
            // A null or empty string is reported as EMPTY_DATA.
            if (TextUtils.isEmpty(json)) {
                IoUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        Logger2.e(StringDecoder.decode(new byte[]{}, 198), StringDecryptKt.decrypt2(new byte[]{}, 237));
                        listener.onError(NetworkError.EMPTY_DATA.errorCode, NetworkError.EMPTY_DATA.msg);
                    }
                });
                return;
            }
            try {
                final JSONObject jsonObject = new JSONObject(json);
                final AdResultData adResultData = new AdResultData();
                adResultData.parseJson(jsonObject);
                // Any result code other than 1 is passed to the listener as the error code,
                // together with the server's message.
                if (adResultData.result != 1) {
                    IoUtils.runOnUiThread(new Task() {
                        @Override 
                        public final void doTask() {
                            Logger2.e(StringDecoder.decode(new byte[]{}, 51), new StringBuilder(StringDecoder.decode(new byte[]{}, 163)).append(String.format(StringDecryptKt.decrypt2(new byte[]{}, 94), Integer.valueOf(adResultData.result), adResultData.errorMsg)).toString());
                            listener.onError(adResultData.result, adResultData.errorMsg);
                        }
                    });
                    return;
                }
                // Unlike the request path, these ads get no scene and are not added to
                // KsAdLoadManager.
                if (!adResultData.isAdResultDataEmpty()) {
                    final List nativeAds = new ArrayList();
                    for (AdTemplate adTemplate : adResultData.getAdTemplateList()) {
                        if (adTemplate != null) {
                            nativeAds.add(new NativeAdImpl(adTemplate));
                        }
                    }
                    IoUtils.runOnUiThread(new Task() {
                        @Override
                        public final void doTask() {
                            listener.onNativeAdLoad(nativeAds);
                        }
                    });
                    return;
                }
                // A successful but empty response is reported as EMPTY_DATA, using testErrorMsg as
                // the message when it is non-empty.
                IoUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        listener.onError(NetworkError.EMPTY_DATA.errorCode, TextUtils.isEmpty(adResultData.testErrorMsg) ? NetworkError.EMPTY_DATA.msg : adResultData.testErrorMsg);
                    }
                });
            } catch (JSONException e) {
                // Malformed JSON is logged and reported with the PARSE_ERROR code and message.
                Logger2.printStackTrace(e);
                listener.onError(NetworkError.PARSE_ERROR.errorCode, NetworkError.PARSE_ERROR.msg);
            }
        }
    }
}
