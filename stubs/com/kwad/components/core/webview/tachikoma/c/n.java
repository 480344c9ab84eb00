// Stand-in for the ad SDK's TK mute state handed to the page.
package com.kwad.components.core.webview.tachikoma.c;

import com.kwad.sdk.core.response.base.BaseModel;

public class n extends BaseModel {
    public boolean aew;
}
