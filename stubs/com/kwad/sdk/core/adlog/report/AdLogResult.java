// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.commercial.model.ReportEvent;
import com.kwad.sdk.core.response.model.AdTemplate;

public class AdLogResult extends ReportEvent {
    public int code;
    public int httpCode;
    public String message;
    public int responseType;
    public int retryCount;
    public int status;
    public boolean success;
    public long timestamp;
    public int triggerType;
    public int action;
    public int queueSize;
    public int logType;
    public int scene;
    public String requestId;
    public int maxQueueSize;
    public boolean limited;
    public long delayMillis;

    public static AdLogResult create() {
        return new AdLogResult();
    }

    public AdLogResult setAction(int action) {
        this.action = action;
        return this;
    }

    public AdLogResult setQueueSize(int queueSize) {
        this.queueSize = queueSize;
        return this;
    }

    public AdLogResult setLogType(int logType) {
        this.logType = logType;
        return this;
    }

    public AdLogResult setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public AdLogResult setScene(int scene) {
        this.scene = scene;
        return this;
    }

    public AdLogResult setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    public AdLogResult setMaxQueueSize(int maxQueueSize) {
        this.maxQueueSize = maxQueueSize;
        return this;
    }

    public AdLogResult setLimited(boolean limited) {
        this.limited = limited;
        return this;
    }

    public AdLogResult setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
        return this;
    }

    @Override
    public AdLogResult setAdTemplate(AdTemplate adTemplate) {
        super.setAdTemplate(adTemplate);
        return this;
    }
}
