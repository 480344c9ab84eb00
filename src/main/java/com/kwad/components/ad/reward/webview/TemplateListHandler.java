/*
 * Bridge that sends a list of ad templates to the script side. sendTemplates puts the list in a
 * new AdResultData, wraps that in JsCloseHandler.ResultData and sends the outer wrapper.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.jshandler.JsCloseHandler;
import com.kwad.components.core.webview.tachikoma.bridge2.TachikomaBridge;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.xfm.og.StringDecoder;

import java.util.List;

public final class TemplateListHandler extends TachikomaBridge {

    /**
     * The list is placed into the AdResultData as given, and the parameter is marked non-null.
     */
    public final void sendTemplates(@NonNull List<AdTemplate> adTemplateList) {
        AdResultData resultData = new AdResultData();
        resultData.setAdTemplateList(adTemplateList);

        JsCloseHandler.ResultData resultDataWrapper =
                new JsCloseHandler.ResultData(resultData);
        send(resultDataWrapper);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{},45);
    }
}
