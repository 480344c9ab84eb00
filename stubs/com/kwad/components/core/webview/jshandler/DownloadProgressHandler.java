// Stand-in for the ad SDK's JS bridge handler of download progress (not rebuilt here): only the model that its JSON codec reads and writes.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class DownloadProgressHandler {

    public static class DownloadProgress extends BaseModel {
        public double progress;
        public int status;
        public long totalBytes;
        public long soFarBytes;
        public double speed;
    }

    public static class TextParam extends BaseModel {
        public String text;
    }
}
