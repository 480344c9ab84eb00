// Stand-in for an ad SDK ad-log holder class: only its nested model a, which the ad-log codec reads and writes.
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.response.base.BaseModel;

public class a_2 {
    public static class a extends BaseModel {
    }
}
