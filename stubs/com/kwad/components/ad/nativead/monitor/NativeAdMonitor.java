// Stand-in for an ad SDK handler, with only the models that its JSON parsers fill (fields as its JSON parsers read and write them).
package com.kwad.components.ad.nativead.monitor;

import com.kwad.sdk.core.response.base.BaseModel;

public class NativeAdMonitor {
    public static class NativeReportMsg extends BaseModel {
        public int state;
        public String containerType;
        public String containerName;
    }
}
