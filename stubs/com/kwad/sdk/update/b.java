// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.update;

import com.kwad.sdk.core.response.base.BaseModel;

public class b extends BaseModel {
    public String aOB;
    public String aOC;
    public String aOD;
    public boolean aOF;
    public String aos;
    public int loadType;
    public int packageType;
    public String packageUrl;
    public String version;
}
