// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.core.threads;

import com.kwad.sdk.core.response.base.BaseModel;

public class ThreadTaskConfig extends BaseModel {
    public long interval;
    public int taskLimit;
    public int taskSwitch;
}
