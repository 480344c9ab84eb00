/*
 * Sends sampled ad diagnostic reports through ReportSender, each built as a ReportBuilder with a
 * category, a sample rate of 0.01, params and two tags. reportAdEvent and reportAdError take their
 * params from the scene's ad style and send an EventDetailInfo carrying the key, pos id and llsid.
 * reportAdInfo checks an ad template and calls reportEvent once for each missing id or invalid URL
 * it finds. reportEvent takes its params from the template and sends an EventInfo, and
 * reportAction is reportEvent with a fixed key. Every method except reportEvent and reportAction
 * catches any Throwable and passes it to ServiceProvider, so a failed report never reaches the
 * caller.
 */
package com.kwad.sdk.commercial.adevent;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.commercial.ReportSender;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.IoUtils;
import com.xfm.og.StringDecoder;

import obfuscation.runtime.strings.decode.support.StringDecryptor;

public final class AdEventReporter {

    /**
     * Returns without reporting when the scene is null, because both the ad style and the pos id
     * are read from it.
     */
    public static void reportAdEvent(@Nullable SceneImpl sceneImpl, long llsid, String eventKey) {
        if (sceneImpl == null) {
            return;
        }
        try {
            ReportSender.send(ReportBuilder.create().setCategory(StringDecryptor.decrypt(new byte[]{}, 239)).setSampleRate(0.01d).setParams(ReportParams.fromAdStyle(sceneImpl.getAdStyle())).setTags(StringDecryptor.decrypt(new byte[]{}, 144), StringDecryptor.decrypt(new byte[]{}, 200)).setInfo(EventDetailInfo.create().setKey(eventKey).setPosId(sceneImpl.posId).setLlsid(llsid)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Reports missing ids and suspicious urls found in the ad's data.
     */
    public static void reportAdInfo(@NonNull AdTemplate adTemplate) {
        // The checks are independent, so one template can yield several reports; a template with
        // llsid 0 and creative id 0 sends two. An exception partway, such as from dereferencing
        // adInfo.adBaseInfo, skips all remaining checks and goes to ServiceProvider.
        try {
            if (adTemplate.llsid == 0) {
                reportEvent(adTemplate, StringDecryptor.decrypt(new byte[]{}, 0), "");
            }
            if (AdTemplateHelper.getCreativeId(adTemplate) == 0) {
                reportEvent(adTemplate, StringDecoder.decode(new byte[]{}, 123), "");
            }
            AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
            // Operation type 1 checks the app download URL and type 2 the H5 URL, each under its
            // own key, with the rejected URL sent as the value; any other type skips the URL
            // check.
            int operationType = adInfo.adBaseInfo.adOperationType;
            if (operationType == 1) {
                String appDownloadUrl = AdInfoHelper.getAppDownloadUrl(adInfo);
                if (IoUtils.isInvalidUrl(appDownloadUrl)) {
                    reportEvent(adTemplate, StringDecoder.decode(new byte[]{}, 46), appDownloadUrl);
                }
            } else if (operationType == 2) {
                String h5Url = AdInfoHelper.getH5Url(adInfo);
                if (IoUtils.isInvalidUrl(h5Url)) {
                    reportEvent(adTemplate, StringDecryptor.decrypt(new byte[]{}, 5), h5Url);
                }
            }
            // Feature types 1 and 2 both check the same material URL but report under different
            // keys; type 3 checks the advertiser instead, and other types report nothing.
            AdInfo.AdMaterialInfo.MaterialFeature firstMaterialFeature = AdInfoHelper.getFirstMaterialFeature(adInfo);
            int featureType = firstMaterialFeature.featureType;
            String materialUrl = firstMaterialFeature.materialUrl;
            if (featureType == 1) {
                if (IoUtils.isInvalidUrl(materialUrl)) {
                    reportEvent(adTemplate, StringDecoder.decode(new byte[]{}, 243), materialUrl);
                }
            } else if (featureType == 2) {
                if (IoUtils.isInvalidUrl(materialUrl)) {
                    reportEvent(adTemplate, StringDecryptor.decrypt(new byte[]{}, 204), materialUrl);
                }
            } else if (featureType == 3) {
                long userId = AdInfoHelper.getAdvertiserUserId(adInfo);
                String liveStreamId = AdInfoHelper.getLiveStreamId(adInfo);
                // A zero user id is reported first, and because of the else-if the live stream id
                // is checked only when the user id is non-zero, so type 3 gives at most one
                // report.
                if (userId == 0) {
                    reportEvent(adTemplate, StringDecoder.decode(new byte[]{}, 229), "");
                } else if (TextUtils.isEmpty(liveStreamId)) {
                    reportEvent(adTemplate, StringDecryptor.decrypt(new byte[]{}, 0), liveStreamId);
                }
            }
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Has no try/catch, so building or send failures propagate to the caller; inside reportAdInfo
     * they are caught by that method's handler. The value may be an empty string when there is
     * nothing to attach.
     */
    public static void reportEvent(AdTemplate adTemplate, String key, String value) {
        ReportSender.send(ReportBuilder.create().setCategory(StringDecoder.decode(new byte[]{}, 25)).setSampleRate(0.01d).setParams(ReportParams.fromAdTemplate(adTemplate)).setTags(StringDecoder.decode(new byte[]{}, 31), StringDecoder.decode(new byte[]{}, 69)).setInfo(EventInfo.create().setKey(key).setValue(value).bindAdTemplate(adTemplate)));
    }

    /**
     * Fixes the key, so callers supply only the value.
     */
    public static void reportAction(AdTemplate adTemplate, String value) {
        reportEvent(adTemplate, StringDecryptor.decrypt(new byte[]{}, 245), value);
    }

    /**
     * Builds the same scene-based report as reportAdEvent but with a different category and tags,
     * adding the caller's message and the fixed error code 100013 to the payload.
     */
    public static void reportAdError(@Nullable SceneImpl sceneImpl, long llsid, String eventKey, String errorMsg) {
        if (sceneImpl == null) {
            return;
        }
        try {
            ReportSender.send(ReportBuilder.create().setCategory(StringDecryptor.decrypt(new byte[]{}, 243)).setSampleRate(0.01d).setParams(ReportParams.fromAdStyle(sceneImpl.getAdStyle())).setTags(StringDecryptor.decrypt(new byte[]{}, 149), StringDecryptor.decrypt(new byte[]{}, 97)).setInfo(EventDetailInfo.create().setKey(eventKey).setMessage(errorMsg).setErrorCode(100013).setPosId(sceneImpl.posId).setLlsid(llsid)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
