// Stand-in for the ad SDK's TK status event sent from the page.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class TachikomaEvent extends BaseModel {
    public boolean enabled;
}
