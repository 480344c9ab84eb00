// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.crash.online.monitor.block;

import com.kwad.sdk.core.response.base.BaseModel;

public class d extends BaseModel {
    public String aNj;
    public boolean aNk;
    public boolean aNl;
    public String errorMsg;
}
