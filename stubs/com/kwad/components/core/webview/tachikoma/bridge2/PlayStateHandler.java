// Stand-in for an ad SDK handler, with only the models that its JSON parsers fill (fields as its JSON parsers read and write them).
package com.kwad.components.core.webview.tachikoma.bridge2;

import com.kwad.sdk.core.response.base.BaseModel;

public class PlayStateHandler {
    public static class PlayState extends BaseModel {
        public int state;
    }
}
