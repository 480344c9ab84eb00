// Stand-in for the ad SDK's TK event handed to the page.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class z extends BaseModel {
}
