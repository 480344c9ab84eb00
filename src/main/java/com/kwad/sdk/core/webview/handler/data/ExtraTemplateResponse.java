/*
 * A model for a page reply that carries pageUrl, extra and an ad template nested as a JSON string.
 * parseJson lets BaseModel fill the plain fields first. It then reads one string entry and, when
 * that entry is not empty, parses it a second time as a JSON object into a new AdTemplate.
 */
package com.kwad.sdk.core.webview.handler.data;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ObjectUtils;

import app.util.crypto.StringDecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

@KsJson
public final class ExtraTemplateResponse extends BaseModel {

    public String pageUrl;

    public String extra;

    public AdTemplate adTemplate;

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        super.parseJson(json);
        try {
            // The entry holds JSON as text, not an object, which is why it is parsed a second
            // time. Malformed text is reported through reportSdkCaughtException and leaves
            // adTemplate unset. Any other throwable, including the one from a null json, is
            // swallowed by the outer catch.
            String strTemplateInfo = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 243));
            if (!ObjectUtils.isNullString(strTemplateInfo)) {
                try {
                    JSONObject jsonTemplateInfo = new JSONObject(strTemplateInfo);
                    adTemplate = new AdTemplate();
                    adTemplate.parseJson(jsonTemplateInfo);
                } catch (JSONException e) {
                    ServiceProvider.reportSdkCaughtException(e);
                }
            }
        } catch (Throwable th) {
            // ignore CRASH
        }
    }
}
