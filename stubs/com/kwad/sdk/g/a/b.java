// Stand-in for an ad SDK model (fields as its JSON codecs read and write them).
package com.kwad.sdk.g.a;

import com.kwad.sdk.core.response.base.BaseModel;

public class b extends BaseModel {
}
