// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.commercial.report;

import com.kwad.sdk.core.response.base.BaseModel;

public class ReportEvent extends BaseModel {
    public String action;
    public String category;
    public String label;
    public String value;
}
