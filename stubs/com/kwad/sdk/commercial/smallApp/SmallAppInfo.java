// Stand-in for an ad SDK model (fields as its JSON parsers read and write them).
package com.kwad.sdk.commercial.smallApp;

import com.kwad.sdk.core.response.base.BaseModel;

public class SmallAppInfo extends BaseModel {
    public int status;
    public String url;
    public String label;
    public String detail;
    public String extra;
    public String note;
    public String comment;
}
