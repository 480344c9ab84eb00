// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.components.core.webview.tachikoma.c;

import com.kwad.sdk.core.response.base.BaseModel;

public class e extends BaseModel {
    public int height;
}
