// Stand-in for the ad SDK's template model under its obfuscated name: the video's sound state (1 on).
package com.kwad.components.core.webview.tachikoma.c;

import com.kwad.sdk.core.response.base.BaseModel;

public class a extends BaseModel {
    public int aej;
}
