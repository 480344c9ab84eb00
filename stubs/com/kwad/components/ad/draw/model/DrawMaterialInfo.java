// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.components.ad.draw.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class DrawMaterialInfo extends BaseModel {
    public int status;
    public String methodName;
    public int materialType;
    public String materialUrl;
    public int adNum;
    public long loadTime;
    public long renderTime;
    public long elapsedTime;
    public int renderType;
    public int renderScene;
    public int adStyle;
}
