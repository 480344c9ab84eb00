// Stand-in for the ad SDK's TachikomaSceneInfo: template scene info sent to the page (a JSON model).
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class TachikomaSceneInfo extends BaseModel {
}
