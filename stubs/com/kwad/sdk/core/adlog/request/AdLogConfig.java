// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.core.adlog.request;

import com.kwad.sdk.core.response.base.BaseModel;

public class AdLogConfig extends BaseModel {
    public int batchSize;
    public boolean debug;
    public boolean enabled;
    public long intervalMillis;
    public int maxCount;

    public boolean limited;
    public int maxQueueSize;
    public int maxRetryCount;
    public long timeoutSeconds;
}
