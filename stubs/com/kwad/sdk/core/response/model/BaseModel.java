// Stand-in for the ad SDK's BaseModel: only the members that this project's kwad code calls.
package com.kwad.sdk.core.response.model;

public class BaseModel extends com.kwad.sdk.core.response.base.BaseModel {
}
