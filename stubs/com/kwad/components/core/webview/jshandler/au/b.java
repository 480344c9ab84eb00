// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.components.core.webview.jshandler.au;

import com.kwad.sdk.core.response.base.BaseModel;

public class b extends BaseModel {
    public long abr;
    public String appName;
    public String icon;
    public String md5;
    public String pkgName;
    public String qG;
    public String url;
    public String version;
    public int versionCode;
}
