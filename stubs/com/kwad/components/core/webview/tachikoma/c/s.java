// Stand-in for the ad SDK's TK JSON params sent from the page.
package com.kwad.components.core.webview.tachikoma.c;

import com.kwad.sdk.core.response.base.BaseModel;

public class s extends BaseModel {
}
