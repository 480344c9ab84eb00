// Stand-in for the ad SDK's TK value handed to the page.
package com.kwad.components.core.webview.tachikoma.c;

import com.kwad.sdk.core.response.base.BaseModel;

public class v extends BaseModel {
    public int oh;
}
