package com.kwad.sdk.core.webview.handler.data;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ObjectUtils;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A model for a template description sent from a page: type and version, URL, cache and preload
 * flags, screen mode, cover, creative id, style, error code and an ad template. parseJson runs
 * BaseModel parsing first. Only if templateType and templateVersion are both still 0 afterwards
 * does it fill them and isCached from a nested object, then parse a JSON-string entry into an
 * AdTemplate. Failures in this fallback are caught inside parseJson.
 */
@KsJson
public final class TemplateResponse extends BaseModel {

    public JsBridgeParams pageInfo;

    public int templateVersion;

    public int templateType;

    public String templateUrl;

    public boolean isCached = false;

    public AdTemplate adTemplate;

    public boolean isPreloaded = false;

    public int screenMode;

    public boolean showCover = true;
    /**
     * These start at -1 rather than 0, so an input value of 0 stays distinguishable from a missing
     * one.
     */
    public long creativeId = -1L;
    public int adStyle = -1;

    @Deprecated
    public boolean deprecatedFlag;

    @Deprecated
    public boolean legacyMuted;

    public int errorCode;

    /**
     * Only screenMode 1 counts as full screen; 0, 2 or any other value returns false.
     */
    public final boolean isFullScreen() {
        return 1 == screenMode;
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        super.parseJson(json);
        try {
            // If the base parse set either value to something non-zero, the whole fallback is
            // skipped, including the adTemplate string below.
            if (templateType == 0 && templateVersion == 0) {
                if (json != null && json.has(StringDecoder.decode(new byte[]{}, 91))) {
                    JSONObject jsonTemplate = json.optJSONObject(StringDecryptKt.decrypt2(new byte[]{}, 237));
                    // getInt throws if an entry is missing or not numeric. The outer catch then
                    // ends the fallback early, so templateType may already be set while
                    // templateVersion, isCached and adTemplate are not.
                    templateType = jsonTemplate.getInt(StringDecryptKt.decrypt2(new byte[]{}, 26));
                    templateVersion = jsonTemplate.getInt(StringDecoder.decode(new byte[]{}, 243));
                    // isCached stays false when the nested object lacks this entry.
                    isCached = jsonTemplate.optBoolean(StringDecoder.decode(new byte[]{}, 121), false);
                }

                // This runs whether or not the nested template object was present.
                String strTemplateInfo = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 42));
                if (!ObjectUtils.isNullString(strTemplateInfo)) {
                    try {
                        JSONObject jsonTemplateInfo = new JSONObject(strTemplateInfo);
                        adTemplate = new AdTemplate();
                        adTemplate.parseJson(jsonTemplateInfo);
                    } catch (JSONException e) {
                        ServiceProvider.reportSdkCaughtException(e);
                    }
                }
            }
        } catch (Throwable th) {
            // ignore CRASH
        }
    }
}
