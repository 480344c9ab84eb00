// Stand-in for the ad SDK's TK source info handed to the page.
package com.kwad.components.core.webview.tachikoma.c;

import com.kwad.sdk.core.response.base.BaseModel;

public class l extends BaseModel {
}
