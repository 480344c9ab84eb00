/*
 * Reports stage events for an ad template. Each public method builds a CommercialInfo with a fixed
 * stage number and the caller's key and hands it to dispatchReport, which attaches the template
 * and sends it under the stage category and tags. Stages 1 to 5 go through sendReport with a 0.01
 * sample rate, while reportError uses stage 6 with the fixed error code 100007 and a 0.1 rate.
 * Every public method catches any Throwable and passes it to ServiceProvider.
 */
package com.kwad.sdk.commercial.stage;

import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.commercial.ReportSender;
import com.kwad.sdk.commercial.model.ReportEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.xfm.og.StringDecoder;

import obfuscation.runtime.strings.decode.support.StringDecryptor;

public final class StageReporter {

    /**
     * Marks the event as non-error, so it is sent with the 0.01 sample rate.
     */
    private static void sendReport(AdTemplate adTemplate, ReportEvent reportEvent) {
        dispatchReport(adTemplate, false, reportEvent);
    }

    /**
     * Stage 6 is used only here, and the error code is fixed at 100007 whatever the key.
     */
    public static void reportError(AdTemplate adTemplate, String key, String errorMsg) {
        try {
            dispatchReport(adTemplate, true, CommercialInfo.create().setStage(6).setKey(key).setErrorCode(100007).setErrorMsg(errorMsg));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Stages 1 to 5 each have one method like this that differs only in the stage number.
     */
    public static void reportStageOne(AdTemplate adTemplate, String key) {
        try {
            sendReport(adTemplate, CommercialInfo.create().setStage(1).setKey(key));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportStageTwo(AdTemplate adTemplate, String key) {
        try {
            sendReport(adTemplate, CommercialInfo.create().setStage(2).setKey(key));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportStageThree(AdTemplate adTemplate, String key) {
        try {
            sendReport(adTemplate, CommercialInfo.create().setStage(3).setKey(key));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportStageFour(AdTemplate adTemplate, String key) {
        try {
            sendReport(adTemplate, CommercialInfo.create().setStage(4).setKey(key));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportStageFive(AdTemplate adTemplate, String key) {
        try {
            sendReport(adTemplate, CommercialInfo.create().setStage(5).setKey(key));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    // Error reports are sampled at a higher rate than normal ones.
    private static void dispatchReport(AdTemplate adTemplate, boolean isError, ReportEvent reportEvent) {
        // The template is bound to the event before sending, so the info payload carries it
        // alongside the params derived from the same template.
        reportEvent.setAdTemplate(adTemplate);
        ReportSender.send(ReportBuilder.create().setCategory(StringDecoder.decode(new byte[]{}, 82)).setSampleRate(isError ? 0.1d : 0.01d).setParams(ReportParams.fromAdTemplate(adTemplate)).setTags(StringDecryptor.decrypt(new byte[]{}, 226), StringDecryptor.decrypt(new byte[]{}, 142)).setInfo(reportEvent));
    }
}
