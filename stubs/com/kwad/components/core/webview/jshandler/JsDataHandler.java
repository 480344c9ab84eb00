// Stand-in for an ad SDK handler, with only the models that its JSON parsers fill (fields as its JSON parsers read and write them).
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class JsDataHandler {
    public static class JsHandlerParam extends BaseModel {
        public String data;
    }
}
