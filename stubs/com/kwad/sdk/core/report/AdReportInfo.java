// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.base.BaseModel;

public class AdReportInfo extends BaseModel {
    public long creativeId;
    public long llsid;
    public int rank;
    public int score;
    public String source;
}
