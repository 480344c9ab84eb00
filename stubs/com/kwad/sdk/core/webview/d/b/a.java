// Stand-in for the ad SDK's bridge response sent from the page.
package com.kwad.sdk.core.webview.d.b;

import com.kwad.sdk.core.response.base.BaseModel;

public class a extends BaseModel {
}
