// Stand-in for the ad SDK's TK page params sent from the page.
package com.kwad.components.core.webview.tachikoma.c;

import com.kwad.sdk.core.response.base.BaseModel;

public class o extends BaseModel {
}
