// Stand-in for an ad SDK handler, with only the models that its JSON parsers fill (fields as its JSON parsers read and write them).
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.webview.handler.data.JsBridgeParams;

public class JsResultHandler {
    public static class JsHandlerParams extends BaseModel {
        public boolean enabled;
        public String message;
        public int code;
        public JsBridgeParams jsParams;
    }
}
