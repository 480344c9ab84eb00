// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.BaseModel;
import org.json.JSONObject;

public class WebViewCommercialMsg extends BaseModel {
    public String category;
    public String eventId;
    public JSONObject extraParam;
    public JSONObject msg;
    public String primaryKey;
    public double rate;
    public String suffixRatio;
    public String tag;
}
