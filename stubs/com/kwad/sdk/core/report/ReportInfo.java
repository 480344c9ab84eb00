// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.response.base.BaseModel;

public class ReportInfo extends BaseModel {
    public String content;
}
