/*
 * Reports item status events for an ad template. Each public method fixes a status number, builds
 * a CommercialStatus with the caller's key and type, and hands it to dispatchReport, which
 * attaches the template and sends it under the item category and tags. Statuses 1, 2, 4 and 5 go
 * through sendReport with a 0.01 sample rate; statuses 3 and 6 carry an error code and message and
 * call dispatchReport directly with 0.1. Every public method catches any Throwable and passes it
 * to ServiceProvider.
 */
package com.kwad.sdk.commercial.item;

import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.commercial.ReportSender;
import com.kwad.sdk.commercial.model.ReportEvent;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.xfm.og.StringDecoder;

import obfuscation.runtime.strings.decode.support.StringDecryptor;

public final class ItemReporter {

    /**
     * Marks the event as non-error, so it is sent with the 0.01 sample rate.
     */
    private static void sendReport(AdTemplate adTemplate, ReportEvent reportEvent) {
        dispatchReport(adTemplate, false, reportEvent);
    }

    public static void reportItemOne(AdTemplate adTemplate, int type, String key) {
        try {
            sendReport(adTemplate, CommercialStatus.create().setStatus(1).setKey(key).setType(type));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportItemTwo(AdTemplate adTemplate, int type, String key) {
        try {
            sendReport(adTemplate, CommercialStatus.create().setStatus(2).setKey(key).setType(type));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportItemFour(AdTemplate adTemplate, int type, String key) {
        try {
            sendReport(adTemplate, CommercialStatus.create().setStatus(4).setKey(key).setType(type));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportItemFive(AdTemplate adTemplate, int type, String key) {
        try {
            sendReport(adTemplate, CommercialStatus.create().setStatus(5).setKey(key).setType(type));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    // Error reports are sampled at a higher rate than normal ones.
    private static void dispatchReport(AdTemplate adTemplate, boolean isError, ReportEvent reportEvent) {
        // The template is set on the event before setInfo, so the payload carries it as well as
        // the params built from it.
        reportEvent.setAdTemplate(adTemplate);
        ReportSender.send(ReportBuilder.create().setCategory(StringDecoder.decode(new byte[]{}, 72)).setSampleRate(isError ? 0.1d : 0.01d).setParams(ReportParams.fromAdTemplate(adTemplate)).setTags(StringDecoder.decode(new byte[]{}, 90), StringDecryptor.decrypt(new byte[]{}, 14)).setInfo(reportEvent));
    }

    /**
     * Status 3 always reports the fixed error code 100009; only the message comes from the caller.
     */
    public static void reportItemThreeError(AdTemplate adTemplate, int type, String key, String errorMsg) {
        try {
            dispatchReport(adTemplate, true, CommercialStatus.create().setStatus(3).setKey(key).setType(type).setErrorCode(100009).setErrorMsg(errorMsg));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Unlike status 3, status 6 takes its error code from the caller.
     */
    public static void reportItemSixError(AdTemplate adTemplate, int type, String key, int errorCode, String errorMsg) {
        try {
            dispatchReport(adTemplate, true, CommercialStatus.create().setStatus(6).setKey(key).setType(type).setErrorCode(errorCode).setErrorMsg(errorMsg));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
