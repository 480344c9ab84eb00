// Stand-in for an ad SDK handler, with only the models that its JSON parsers fill (fields as its JSON parsers read and write them).
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class ValueHandler {
    public static class JsonBundle extends BaseModel {
        public int firstValue;
        public int secondValue;
        public int thirdValue;
        public String extra;
    }

    public static class TextValue extends BaseModel {
        public String text;
    }
}
