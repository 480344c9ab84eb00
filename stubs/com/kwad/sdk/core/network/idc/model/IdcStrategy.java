// Stand-in for the ad SDK's IDC (server choice) strategy model, read from config JSON.
package com.kwad.sdk.core.network.idc.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class IdcStrategy extends BaseModel {
}
