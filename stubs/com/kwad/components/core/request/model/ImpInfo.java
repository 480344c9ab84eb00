// Stand-in for the ad SDK's impression info of an ad request: the scene it asks for.
package com.kwad.components.core.request.model;

import com.kwad.sdk.internal.api.SceneImpl;

public class ImpInfo {
    public final SceneImpl adScene;

    public ImpInfo(SceneImpl adScene) {
        this.adScene = adScene;
    }
}
