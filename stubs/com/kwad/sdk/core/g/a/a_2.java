// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.core.g.a;

import com.kwad.sdk.core.response.base.BaseModel;
import java.util.List;

public class a_2 extends BaseModel {
    public List<String> aHt;
    public int aHu;
    public List<String> aHv;
    public List<String> aHw;
}
