// Stand-in for the ad SDK's bridge response sent from the page.
package com.kwad.sdk.core.webview.d.b;

import com.kwad.sdk.core.response.base.BaseModel;

public class a extends BaseModel {
    /** The size of the page the template shows. */
    public int aLk;
    public int kr;
    /** The ad the page answers for: its creative id, style and template, and whether it is a new one. */
    public long creativeId;
    public int adStyle;
    public com.kwad.sdk.core.response.model.AdTemplate adTemplate;
    public boolean aLm;
}
