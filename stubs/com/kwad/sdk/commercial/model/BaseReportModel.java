// Stand-in for the ad SDK's base of the SDK-info report models.
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class BaseReportModel extends BaseModel {
}
