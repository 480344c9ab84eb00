// Stand-in for an ad SDK model (fields as its JSON parsers read and write them).
package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.base.BaseModel;

public class SplashExtraDataImpl extends BaseModel {
    public boolean disableShake;
    public boolean disableRotate;
    public boolean disableSlide;
}
