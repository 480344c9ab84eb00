// Stand-in for the ad SDK's one key and value of a batch report.
package com.kwad.sdk.m.report.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class BatchConfigItem extends BaseModel {
    public String key;
    public int value;
}
