// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.commercial.model.ReportEvent;
import com.kwad.sdk.core.response.model.AdTemplate;

public class AdLogDetail extends ReportEvent {
    public int code;
    public int retryCount;
    public int sourceType;
    public int status;
    public String url;
    public int actionType;
    public int resultCode;
    public String errorMessage;
    public String errorDetail;

    public static AdLogDetail create() {
        return new AdLogDetail();
    }

    public AdLogDetail setActionType(int actionType) {
        this.actionType = actionType;
        return this;
    }

    public AdLogDetail setResultCode(int resultCode) {
        this.resultCode = resultCode;
        return this;
    }

    public AdLogDetail setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }

    public AdLogDetail setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public AdLogDetail setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
        return this;
    }

    public AdLogDetail setStatus(int status) {
        this.status = status;
        return this;
    }

    public AdLogDetail setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    @Override
    public AdLogDetail setAdTemplate(AdTemplate adTemplate) {
        super.setAdTemplate(adTemplate);
        return this;
    }
}
