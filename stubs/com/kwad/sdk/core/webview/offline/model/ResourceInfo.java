// Stand-in for the ad SDK's offline-package resource model: one file of an unpacked package and how to serve it.
package com.kwad.sdk.core.webview.offline.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class ResourceInfo extends BaseModel {
    /** Response header values of a served file. */
    public static class Headers extends BaseModel {
        public String primaryValue;
        public String secondaryValue;
        public String tertiaryValue;
    }

    public String host;
    public String filePath;
    public String mimeType;
    /** HTTP status of the served file; a file found in a package is served as 200. */
    public int status = 200;
    public Headers headers = new Headers();
}
