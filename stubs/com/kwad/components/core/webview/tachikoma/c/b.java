// Stand-in for the ad SDK's b: only the members that this project's kwad code calls.
package com.kwad.components.core.webview.tachikoma.c;

import com.kwad.sdk.core.response.base.BaseModel;

public class b extends BaseModel {
    public int aek;
}
