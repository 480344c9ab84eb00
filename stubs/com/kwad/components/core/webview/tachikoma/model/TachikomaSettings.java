// Stand-in for the ad SDK's TachikomaSettings: template settings read from the page (a JSON model).
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class TachikomaSettings extends BaseModel {
    public boolean enabled;
}
