/*
 * Maps the three string fields of a TemplateConfig to and from JSON. Reading turns a JSON null
 * into an empty string, and optString turns a missing key into one too; writing skips every null
 * or empty field. So a field that was null in the input has no key at all in the output. Both
 * overrides cast the model to TemplateConfig and delegate to the static pair.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class lc implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((TemplateConfig) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((TemplateConfig) model, json);
    }

    private static void a(TemplateConfig config, JSONObject json) {
        if (json == null) {
            return;
        }
        config.h5Url = json.optString(StringDecoder.decode(new byte[]{}, 173));
        // optString yields "null" for a JSON null value.
        if (JSONObject.NULL.toString().equals(config.h5Url)) {
            config.h5Url = "";
        }
        config.h5Version = json.optString(StringDecryptKt.decrypt(new byte[]{}, 106));
        // Same null-to-empty rule as for h5Url; each string field gets its own check.
        if (JSONObject.NULL.toString().equals(config.h5Version)) {
            config.h5Version = "";
        }
        config.h5Checksum = json.optString(StringDecoder.decode(new byte[]{}, 237));
        if (JSONObject.NULL.toString().equals(config.h5Checksum)) {
            config.h5Checksum = "";
        }
    }

    /**
     * Writes into the given envelope when there is one, so keys already present stay beside the
     * new ones.
     */
    private static JSONObject b(TemplateConfig config, JSONObject envelope) {
        if (envelope == null) {
            envelope = new JSONObject();
        }
        String h5Url = config.h5Url;
        // Checked before writing so that null and "" both leave the key out.
        if (h5Url != null && !h5Url.equals("")) {
            com.kwad.sdk.utils.z.putValue(envelope, StringDecoder.decode(new byte[]{}, 225), config.h5Url);
        }
        String h5Version = config.h5Version;
        if (h5Version != null && !h5Version.equals("")) {
            com.kwad.sdk.utils.z.putValue(envelope, StringDecoder.decode(new byte[]{}, 144), config.h5Version);
        }
        String h5Checksum = config.h5Checksum;
        if (h5Checksum != null && !h5Checksum.equals("")) {
            com.kwad.sdk.utils.z.putValue(envelope, StringDecoder.decode(new byte[]{}, 128), config.h5Checksum);
        }
        return envelope;
    }
}
