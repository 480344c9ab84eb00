// Stand-in for the ad SDK's TK info update sent from the page.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class TachikomaUpdate extends BaseModel {
    public boolean autoUpdate;
    public boolean forceUpdate;
    public int showTime;
    public long updateTime;
}
