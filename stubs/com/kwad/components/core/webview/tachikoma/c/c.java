// Stand-in for the ad SDK's template model under its obfuscated name: the count of rewards earned by opening the ad's app today.
package com.kwad.components.core.webview.tachikoma.c;

import com.kwad.sdk.core.response.base.BaseModel;

public class c extends BaseModel {
    public int ael;
}
