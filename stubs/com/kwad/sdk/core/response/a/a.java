// Stand-in for the ad SDK's base JSON model under its obfuscated name (see BaseModel).
package com.kwad.sdk.core.response.a;

import com.kwad.sdk.core.response.base.BaseModel;

public class a extends BaseModel {
}
