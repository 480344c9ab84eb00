// Stand-in for the ad SDK's TachikomaIntInfo: one integer value answered to the page (a JSON model).
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class TachikomaIntInfo extends BaseModel {
    public int value;
}
