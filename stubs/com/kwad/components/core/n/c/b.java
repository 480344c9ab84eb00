// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.components.core.n.c;

import com.kwad.sdk.core.response.base.BaseModel;

public class b extends BaseModel {
    public String PZ;
    public long Qa;
    public long Qb;
    public long Qc;
    public String Qd;
}
