// Stand-in for an ad SDK class, with only the model that its JSON parser fills (fields as the parser reads and writes them).
package com.kwad.components.core.webview.a;

import com.kwad.sdk.core.response.base.BaseModel;

public class a {
    public static class AppDownloadInfo extends BaseModel {
        public String url;
        public String packageName;
    }
}
