// Stand-in for an ad SDK handler, with only the models that its JSON parsers fill (fields as its JSON parsers read and write them).
package com.kwad.components.core.webview.tachikoma.handler;

import com.kwad.sdk.core.response.base.BaseModel;

public class TkJsStateHandler {
    public static class TkJsState extends BaseModel {
        public boolean enabled;
        public int readyState;
    }
}
