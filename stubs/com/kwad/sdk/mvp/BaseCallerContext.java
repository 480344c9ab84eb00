// Stand-in for the ad SDK's presenter caller context: the ad that a page's presenters share.
package com.kwad.sdk.mvp;

import com.kwad.sdk.core.response.model.AdTemplate;

public class BaseCallerContext {
    public AdTemplate mAdTemplate;
}
