/*
 * Bridge that pushes a NameData object to the script side through TachikomaBridge.send. The
 * object's name field starts with a fixed built-in value.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.bridge2.TachikomaBridge;
import com.kwad.sdk.core.response.base.BaseModel;
import com.xfm.og.StringDecoder;

public final class NameHandler extends TachikomaBridge {

    @KsJson
    public static class NameData extends BaseModel {
        public String name = StringDecoder.decode(new byte[]{},103);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{},28);
    }

    /**
     * Builds and sends a new NameData on each call; nothing is cached between calls.
     */
    public final void sendName() {
        NameData nameData =
                new NameData();
        send(nameData);
    }


}
