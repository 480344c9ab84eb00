// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class TemplateConfig extends BaseModel {
    public String h5Checksum;
    public String h5Url;
    public String h5Version;
}
