/*
 * Turns per-ad log delivery outcomes into sampled diagnostic reports. Each public method builds an
 * AdLogDetail with an action code, the log type as result code and, for the error cases, message,
 * code and detail, then hands it to the private sendReport. sendReport copies the retry count from
 * the optional request, picks one of two event names and rate pairs depending on whether the
 * outcome counts as an exception, and passes the assembled report to ReportSender. Every public
 * method catches any Throwable and forwards it to ServiceProvider.reportSdkCaughtException, so
 * callers never see a reporting failure.
 */
package com.kwad.sdk.core.adlog.report;

import androidx.annotation.Nullable;

import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.ReportParams;
import com.kwad.sdk.commercial.ReportSender;
import com.kwad.sdk.core.adlog.request.AdLogRequest;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class AdEventReporter {
    /**
     * Shorthand for the non-exception path, used by the enqueue, success and expiry reports, which
     * therefore get the low sampling and base rates.
     */
    private static void sendReport(AdTemplate adTemplate, @Nullable AdLogRequest logRequest, AdLogDetail detail) {
        sendReport(adTemplate, logRequest, false, detail);
    }

    /**
     * 上报成功（action=2）。
     */
    public static void reportSendSuccess(AdTemplate adTemplate, int logType, AdLogRequest logRequest) {
        // Goes through the three-argument overload, so a successful send is reported with sample
        // rate 0.0001 and base rate 0.01.
        try {
            sendReport(adTemplate, logRequest,
                    AdLogDetail.create()
                            .setActionType(2)
                            .setResultCode(logType)
                            .setAdTemplate(adTemplate));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * 上报失败（action=4）。
     */
    public static void reportSendFailure(AdTemplate adTemplate, int logType, String element, int code,
                                         String detail, AdLogRequest logRequest) {
        try {
            // Failures take the exception path, which raises the sample rate to 0.01 and the base
            // rate to 1.
            sendReport(adTemplate, logRequest, true,
                    AdLogDetail.create()
                            .setActionType(4)
                            .setResultCode(logType)
                            .setErrorMessage(element)
                            .setErrorCode(code)
                            .setErrorDetail(detail)
                            .setAdTemplate(adTemplate));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * 上报重试（action=3）。
     */
    public static void reportRetry(AdTemplate adTemplate, int logType, String element, int code,
                                   String detail, AdLogRequest logRequest) {
        try {
            // Retries share the failure payload and the exception path; only action code 3 tells
            // them apart in the report.
            sendReport(adTemplate, logRequest, true,
                    AdLogDetail.create()
                            .setActionType(3)
                            .setResultCode(logType)
                            .setErrorMessage(element)
                            .setErrorCode(code)
                            .setErrorDetail(detail)
                            .setAdTemplate(adTemplate));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * isException selects both the event name and the rates: true gives sample 0.01 with base 1,
     * false gives 0.0001 with base 0.01, a hundredfold gap in each.
     */
    private static void sendReport(AdTemplate adTemplate, @Nullable AdLogRequest logRequest, boolean isException,
                                   AdLogDetail adLogDetail) {
        // Without a request, status and retry count stay unset on the detail; with one, status
        // becomes 1 and the request's current retryCount is recorded.
        if (logRequest != null) {
            adLogDetail.setStatus(1).setRetryCount(logRequest.retryCount);
        }
        // Report params come from the ad template, the detail object is attached as data, and the
        // same fixed extra key/value pair is added to every report.
        ReportSender.send(
                ReportBuilder.create().setEvent(
                        isException ? StringDecryptKt.decrypt2(new byte[]{}, 250)
                                : StringDecryptKt.decrypt2(new byte[]{}, 68))
                        .setSampleRate(isException ? 0.01 : 0.0001)
                        .setBaseRate(isException ? 1 : 0.01)
                        .setParams(ReportParams.fromTemplate(adTemplate))
                        .putExtra(StringDecryptKt.decrypt2(new byte[]{}, 164),
                                StringDecoder.decode(new byte[]{}, 246)).setData(adLogDetail));
    }

    /**
     * 上报丢弃（action=5）。
     */
    public static void reportDropped(AdTemplate adTemplate, int logType, String element, int code,
                                     String detail, AdLogRequest logRequest) {
        try {
            // A dropped log shares the exception rates with failure and retry.
            sendReport(adTemplate, logRequest, true,
                    AdLogDetail.create()
                            .setActionType(5)
                            .setResultCode(logType)
                            .setErrorMessage(element)
                            .setErrorCode(code)
                            .setErrorDetail(detail)
                            .setAdTemplate(adTemplate));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }

    }

    /**
     * 上报入队（action=1）。
     */
    public static void reportEnqueued(AdTemplate adTemplate, int logType, AdLogRequest logRequest) {
        try {
            // Enqueue uses the non-exception rates like the success report and sets no error
            // fields.
            sendReport(adTemplate, logRequest,
                    AdLogDetail.create()
                            .setActionType(1)
                            .setResultCode(logType)
                            .setAdTemplate(adTemplate));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }

    }

    /**
     * 上报过期（action=5，错误码固定为 100004，忽略传入的 status）。
     */
    public static void reportExpired(AdTemplate adTemplate, int logType, String errorDesc,
                                     int status, String logInfo, AdLogRequest logRequest) {
        try {
            // Although it carries error fields and shares action 5 with reportDropped, it goes
            // through the three-argument overload, so it is sent with the non-exception event name
            // and rates; the fixed error code and the event name distinguish it from a drop.
            sendReport(adTemplate, logRequest,
                    AdLogDetail.create()
                            .setActionType(5)
                            .setResultCode(logType)
                            .setErrorMessage(errorDesc)
                            .setErrorCode(100004)
                            .setErrorDetail(logInfo)
                            .setAdTemplate(adTemplate));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
