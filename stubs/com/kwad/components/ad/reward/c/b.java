// Stand-in for the ad SDK's reward page event sent by a template under its obfuscated name: its name.
package com.kwad.components.ad.reward.c;

import com.kwad.sdk.core.response.base.BaseModel;

public class b extends BaseModel {
    public String name = "";

    public String ho() {
        return name;
    }
}
