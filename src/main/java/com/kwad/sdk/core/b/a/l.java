/*
 * Reads and writes the browse settings of an AdBrowseInfo: two ints and a reward text. b omits
 * each field that holds its default, 0 or an empty string, so a read followed by a write drops
 * such fields instead of echoing them. The overrides only cast and delegate.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

import org.json.JSONObject;

public final class l implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((AdStyleInfo.AdBrowseInfo) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((AdStyleInfo.AdBrowseInfo) model, json);
    }

    private static void a(AdStyleInfo.AdBrowseInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric value, which b later treats as unset.
        info.enableAdBrowse = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 98));
        info.adBrowseDuration = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 66));
        info.rewardDescription = json.optString(StringDecoder.decode(new byte[]{}, 116));
        // optString yields "null" for a JSON null value.
        if (JSONObject.NULL.toString().equals(info.rewardDescription)) {
            info.rewardDescription = "";
        }
    }

    private static JSONObject b(AdStyleInfo.AdBrowseInfo info, JSONObject envelope) {
        if (envelope == null) {
            envelope = new JSONObject();
        }
        if (info.enableAdBrowse != 0) {
            com.kwad.sdk.utils.z.putValue(envelope, StringDecoder.decode(new byte[]{}, 183), info.enableAdBrowse);
        }
        if (info.adBrowseDuration != 0) {
            com.kwad.sdk.utils.z.putValue(envelope, StringDecoder.decode(new byte[]{}, 58), info.adBrowseDuration);
        }
        String rewardDescription = info.rewardDescription;
        // Null and empty descriptions are skipped alike.
        if (rewardDescription != null && !rewardDescription.equals("")) {
            com.kwad.sdk.utils.z.putValue(envelope, StringDecryptKt.decrypt(new byte[]{}, 115), info.rewardDescription);
        }
        return envelope;
    }
}
