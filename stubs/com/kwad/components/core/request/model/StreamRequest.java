// Stand-in for an ad SDK handler, with only the models that its JSON parsers fill (fields as its JSON parsers read and write them).
package com.kwad.components.core.request.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class StreamRequest {
    public static class StreamRequestInfo extends BaseModel {
        public int streamType;
        public int adScene;
        public int retryCount;
        public int loadType;
    }
}
