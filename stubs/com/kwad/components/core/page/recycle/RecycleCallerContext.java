// Stand-in for the ad SDK's RecycleCallerContext: the caller context of a landing page's presenters, with the ad they show.
package com.kwad.components.core.page.recycle;

import com.kwad.sdk.core.response.model.AdTemplate;

public class RecycleCallerContext {
    public AdTemplate adTemplate;
}
