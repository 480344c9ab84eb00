// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.crash.online.monitor.a;

import com.kwad.sdk.core.response.base.BaseModel;
import java.util.List;

public class a extends BaseModel {
    public List<String> aNr;
    public List<String> aNs;
    public List<String> aNt;
    public List<String> aNu;
    public List<com.kwad.sdk.crash.online.monitor.a.b> aNv;
    public int aNx;
    public int aNy;
    public int aNz;
    public double atq;
}
