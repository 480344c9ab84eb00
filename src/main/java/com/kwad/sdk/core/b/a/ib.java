/*
 * Fills a com.kwad.sdk.g.a.a entity from JSON and writes it back: sceneId is a string, and aOA is
 * a list built by creating a com.kwad.sdk.g.a.b for each element of a JSON array and letting it
 * parse itself. The d_2 overloads cast their argument and forward to the private helpers.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;

import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ib implements d_2 {

    @Override
    public final void a(b_2 parseObject, JSONObject param) {
        a((com.kwad.sdk.g.a.a) parseObject, param);
    }

    @Override
    public final JSONObject b(b_2 entity, JSONObject json) {
        return b((com.kwad.sdk.g.a.a) entity, json);
    }

    private static void a(com.kwad.sdk.g.a.a entity, JSONObject param) {
        if (param == null) {
            return;
        }
        entity.sceneId = param.optString(StringDecryptKt.decrypt2(new byte[0], 212));
        // a JSON null is read back as the text "null"
        if (JSONObject.NULL.toString().equals(entity.sceneId)) {
            entity.sceneId = "";
        }
        // The list is replaced before the array is checked, so an absent or non-array value leaves
        // aOA empty rather than null and drops any earlier items.
        entity.aOA = new ArrayList<>();
        JSONArray jsonArray = param.optJSONArray(
                StringDecryptKt.decrypt2(new byte[0], 244));
        if (jsonArray != null) {
            // One element per array index, kept in array order.
            for (int i = 0; i < jsonArray.length(); ++i) {
                com.kwad.sdk.g.a.b packageInfo = new com.kwad.sdk.g.a.b();
                packageInfo.parseJson(jsonArray.optJSONObject(i));
                entity.aOA.add(packageInfo);
            }
        }
    }

    private static JSONObject b(com.kwad.sdk.g.a.a param, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (param.sceneId != null && !param.sceneId.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[0], 188),
                    param.sceneId);
        }
        // Unlike sceneId, the list is passed on with no empty check.
        z.putValue(json, StringDecoder.decode(new byte[0], 118),
                param.aOA);
        return json;
    }
}
