// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.crash.online.monitor.block;

import com.kwad.sdk.core.response.base.BaseModel;
import java.util.List;

public class BlockEvent extends BaseModel {
    public long blockDuration;
    public long blockLoopInterval;
    public long blockTimeThreshold;
    public long calcBlockOverhead;
    public String currentActivity;
    public String processName;
    public List<BlockEvent.a> stackTraceSample;

    public static class a extends Info {
    }

    public static class Info extends BaseModel {
        public long startTime;
        public long endTime;
        public int repeatCount;
        public boolean recovered;
        public String stackInfo;
    }
}
