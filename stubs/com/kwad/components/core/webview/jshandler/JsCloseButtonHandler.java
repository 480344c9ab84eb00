// Stand-in for an ad SDK handler, with only the models that its JSON parsers fill (fields as its JSON parsers read and write them).
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.webview.result.JsHandler;

public class JsCloseButtonHandler implements JsHandler {
    /** Told when the page's close button is tapped. */
    public interface CloseListener {
        void onClose(@NonNull CloseInfo info);
    }

    private final CloseListener listener;

    public JsCloseButtonHandler(CloseListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public String getKey() {
        return "closeButton";
    }

    @Override
    public void onDestroy() {
    }
    public static class CloseInfo extends BaseModel {
        public int type;
        public int code;
    }
}
