// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.m.a.b;

import com.kwad.sdk.core.response.base.BaseModel;
import java.util.List;

public class b_2 extends BaseModel {
    public boolean aUx;
    public List<com.kwad.sdk.m.a.b.a> aUy;
    public String name;
}
