// Stand-in for an ad SDK model (fields as its JSON parsers read and write them).
package com.kwad.components.ad.splashscreen.local;

import com.kwad.sdk.core.response.base.BaseModel;

public class SplashLocalInfo extends BaseModel {
    public long timestamp;
    public int count;
}
