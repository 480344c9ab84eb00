// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.components.core.webview.a;

import com.kwad.sdk.core.response.base.BaseModel;

public class c extends BaseModel {
    public String Ln;
    public String Zh;
    public String Zi;
    public int Zj;
}
