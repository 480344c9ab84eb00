// Stand-in for the ad SDK's TK model info sent from the page (fields as its JSON parser reads them).
package com.kwad.components.core.webview.tachikoma.c;

import com.kwad.sdk.core.response.base.BaseModel;

public class g extends BaseModel {
    public l sourceInfo;

    public g() {
    }

    public g(l sourceInfo) {
        this.sourceInfo = sourceInfo;
    }
}
