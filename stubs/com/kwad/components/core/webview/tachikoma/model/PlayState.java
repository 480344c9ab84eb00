// Stand-in for an ad SDK model (fields as its JSON parsers read and write them).
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class PlayState extends BaseModel {
    public int state;
}
