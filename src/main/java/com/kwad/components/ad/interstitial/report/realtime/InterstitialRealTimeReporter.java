/*
 * Sends one-off real-time reports about interstitial ads. Each static method fills a new
 * InterstitialRealTimeInfo with what it was given (template, render type, network error code,
 * message or material URL) and passes a report to ReportSender. That report carries a tag, two
 * event keys, a sample rate of 1.0, the interstitial business type and the default category. Any
 * Throwable, including a null read while gathering fields, is caught and handed to
 * ServiceProvider.reportSdkCaughtException, so the methods never throw to callers. The methods
 * share no state.
 */
package com.kwad.components.ad.interstitial.report.realtime;

import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.commercial.ReportSender;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.ReportCategory;
import com.xfm.og.StringDecoder;

import app.util.crypto.strings.decode.StringDecryptor;

public final class InterstitialRealTimeReporter {

    /**
     * Returns the one instance kept by InstanceHolder; since every reporting method is static, the
     * instance carries nothing of its own.
     */
    public static InterstitialRealTimeReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Private, so InstanceHolder is the only place an instance is created.
     */
    private InterstitialRealTimeReporter() {
    }

    /**
     * Reports only the template; the template is not checked here before it is stored.
     */
    public static void reportAdTemplate(AdTemplate adTemplate) {
        try {
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            // The sample rate of 1.0 is the same in every method of this class.
            ReportSender.send(ReportBuilder.create()
                    .setTag(StringDecryptor.decrypt(new byte[]{}, 208))
                    .setSampleRate(1.0)
                    .setEventKeys(StringDecoder.decode(new byte[]{}, 77), StringDecryptor.decrypt(new byte[]{}, 61))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL)
                    .setInfo(interstitialRealTimeInfo)
                    .setReportCategory(ReportCategory.DEFAULT));
        } catch (Throwable e) {
            // Swallowing the Throwable keeps a failed report from breaking the caller's flow; the
            // failure goes to the SDK's own exception reporting instead.
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Reports the interstitial card's render type along with the template.
     */
    public static void reportRenderInfo(AdTemplate adTemplate) {
        try {
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            // The render type is read through adMatrixInfo.adDataV2.interstitialCardInfo; a null
            // anywhere in that chain throws here, before the template is set, and the catch below
            // means nothing is sent.
            interstitialRealTimeInfo
                    .setRenderType(AdTemplateHelper.getAdInfo(adTemplate).adMatrixInfo.adDataV2.interstitialCardInfo.renderType);
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            ReportSender.send(ReportBuilder.create()
                    .setTag(StringDecryptor.decrypt(new byte[]{}, 170))
                    .setSampleRate(1.0)
                    .setEventKeys(StringDecryptor.decrypt(new byte[]{}, 86), StringDecryptor.decrypt(new byte[]{}, 157))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL)
                    .setInfo(interstitialRealTimeInfo)
                    .setReportCategory(ReportCategory.DEFAULT));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Reports only the network error code, with no template; a null networkError throws on the
     * field read and is caught.
     */
    public static void reportErrorCode(NetworkError networkError) {
        try {
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setErrorCode(networkError.errorCode);
            ReportSender.send(ReportBuilder.create()
                    .setTag(StringDecryptor.decrypt(new byte[]{}, 150))
                    .setSampleRate(1.0)
                    .setEventKeys(StringDecryptor.decrypt(new byte[]{}, 178), StringDecoder.decode(new byte[]{}, 226))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL)
                    .setInfo(interstitialRealTimeInfo)
                    .setReportCategory(ReportCategory.DEFAULT));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Pairs a free-text error message with the template it concerns.
     */
    public static void reportErrorMessage(String msg, AdTemplate adTemplate) {
        try {
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            interstitialRealTimeInfo.setErrorMsg(msg);
            ReportSender.send(ReportBuilder.create()
                    .setTag(StringDecryptor.decrypt(new byte[]{}, 161))
                    .setSampleRate(1.0)
                    .setEventKeys(StringDecoder.decode(new byte[]{}, 46), StringDecoder.decode(new byte[]{}, 118))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL)
                    .setInfo(interstitialRealTimeInfo)
                    .setReportCategory(ReportCategory.DEFAULT));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Like reportErrorMessage, but also records the material URL for the ad.
     */
    public static void reportErrorWithMaterial(String msg, AdTemplate adTemplate) {
        try {
            // The AdInfo is fetched first because AdInfoHelper.getMaterialUrl needs it to build
            // the material URL.
            AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            interstitialRealTimeInfo.setErrorMsg(msg);
            interstitialRealTimeInfo.setMaterialUrl(AdInfoHelper.getMaterialUrl(adInfo));
            ReportSender.send(ReportBuilder.create()
                    .setTag(StringDecoder.decode(new byte[]{}, 169))
                    .setSampleRate(1.0)
                    .setEventKeys(StringDecryptor.decrypt(new byte[]{}, 180), StringDecoder.decode(new byte[]{}, 227))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL)
                    .setInfo(interstitialRealTimeInfo)
                    .setReportCategory(ReportCategory.DEFAULT));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * The JVM initialises this holder, and so creates the instance, only on the first getInstance
     * call. Class initialisation makes that creation happen once even across threads.
     */
    public static final class InstanceHolder {
        private static final InterstitialRealTimeReporter instance = new InterstitialRealTimeReporter();

        public static InterstitialRealTimeReporter getInstance() {
            return instance;
        }
    }
}
