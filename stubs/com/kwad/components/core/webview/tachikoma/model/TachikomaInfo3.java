// Stand-in for the ad SDK's TachikomaInfo3: template progress info sent to the page (a JSON model).
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class TachikomaInfo3 extends BaseModel {
}
