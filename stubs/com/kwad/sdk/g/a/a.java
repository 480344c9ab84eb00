// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.g.a;

import com.kwad.sdk.core.response.base.BaseModel;
import java.util.List;

public class a extends BaseModel {
    public List<com.kwad.sdk.g.a.b> aOA;
    public String sceneId;
}
