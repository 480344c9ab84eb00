// Stand-in for an ad SDK handler, with only the models that its JSON parsers fill (fields as its JSON parsers read and write them).
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class JsHandlerAction {
    public static class ResultData extends BaseModel {
        public int errorCode;
        public int intValue;
        public long longValue;
        public boolean boolValue;
    }

    public static class JsActionParam extends BaseModel {
        public String sessionId;
        public String actionName;
        public String extra;
    }
}
