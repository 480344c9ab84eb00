// Stand-in for the ad SDK's TachikomaResultInfo: template result read from the page (a JSON model).
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class TachikomaResultInfo extends BaseModel {
}
