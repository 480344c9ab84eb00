// Stand-in for the ad SDK's action params of a TK call (obfuscated name).
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class a_2 {
    public static class a extends BaseModel {
        /** The ad action the page reports. */
        public String Zn;
    }
}
