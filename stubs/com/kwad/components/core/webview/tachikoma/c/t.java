// Stand-in for the ad SDK's TK model sent from the page.
package com.kwad.components.core.webview.tachikoma.c;

import com.kwad.sdk.core.response.base.BaseModel;

public class t extends BaseModel {
}
