/*
 * Bridge that sends a viewability flag to the script side as a StatusData object, with status 1
 * for viewable and 0 otherwise.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.bridge2.TachikomaBridge;
import com.kwad.sdk.core.response.base.BaseModel;
import com.xfm.og.StringDecoder;

public final class StatusHandler extends TachikomaBridge {

    public final void sendStatus(boolean viewable) {
        StatusData statusData = new StatusData();
        statusData.status = viewable ? 1 : 0;
        send(statusData);
    }

    @KsJson
    public static class StatusData extends BaseModel {
        /**
         * sendStatus only ever sets this to 1 or 0.
         */
        public int status;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{},220);
    }
}
