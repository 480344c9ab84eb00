// Stand-in for an ad SDK handler, with only the models that its JSON parsers fill (fields as its JSON parsers read and write them).
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.webview.JsBindings;
import com.kwad.sdk.core.webview.result.JsHandler;

public class JsDataHandler implements JsHandler {
    private final JsBindings bindings;

    public JsDataHandler(JsBindings bindings) {
        this.bindings = bindings;
    }

    @NonNull
    @Override
    public String getKey() {
        return "data";
    }

    @Override
    public void onDestroy() {
    }
    public static class JsHandlerParam extends BaseModel {
        public String data;
    }
}
