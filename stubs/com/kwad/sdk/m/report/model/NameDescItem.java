// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.m.report.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class NameDescItem extends BaseModel {
    public String name;
    public String desc;
}
