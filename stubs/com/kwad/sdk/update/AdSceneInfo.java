// Stand-in for an ad SDK config model: one H5 scene and its offline packages (ApkPackageInfo items).
package com.kwad.sdk.update;

import com.kwad.sdk.core.response.base.BaseModel;

import java.util.List;

public class AdSceneInfo extends BaseModel {
    public String sceneId;
    @SuppressWarnings("rawtypes")
    public List packages;
}
