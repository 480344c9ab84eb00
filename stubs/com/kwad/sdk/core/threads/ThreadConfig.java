// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.core.threads;

import com.kwad.sdk.core.response.base.BaseModel;

public class ThreadConfig extends BaseModel {
    public int corePoolSize;
    public long delay;
    public long interval;
    public long keepAliveTime;
    public int maxPoolSize;
    public int mode;
    public String poolName;
    public int priority;
    public int queueCapacity;
    public int threshold;
    public long timeout;
}
