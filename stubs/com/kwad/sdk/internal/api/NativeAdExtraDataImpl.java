// Stand-in for an ad SDK model (fields as its JSON parsers read and write them).
package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.base.BaseModel;

public class NativeAdExtraDataImpl extends BaseModel {
    public boolean enableShake;
    public boolean enableRotate;
    public int showLiveStatus;
    public int showLiveStyle;
}
