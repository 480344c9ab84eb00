/*
 * Converts a b_2 method binding between JSON and its fields: a reads a name, a boolean flag and a
 * list of nested a items, and b writes them back into a given or new envelope. The public
 * overrides cast the model and delegate, so another b_2 type throws ClassCastException.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.xfm.og.StringDecoder;

import java.util.ArrayList;

import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class kz implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((com.kwad.sdk.m.a.b.b_2) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((com.kwad.sdk.m.a.b.b_2) model, json);
    }

    private static void a(com.kwad.sdk.m.a.b.b_2 binding, JSONObject json) {
        if (json == null) {
            return;
        }
        binding.name = json.optString(StringDecoder.decode(new byte[]{}, 181));
        // optString yields "null" for a JSON null value.
        if (JSONObject.NULL.toString().equals(binding.name)) {
            binding.name = "";
        }
        // optBoolean gives false when the key is absent, which is the case b leaves out.
        binding.aUx = json.optBoolean(StringDecryptKt.decrypt(new byte[]{}, 189));
        // The list is always replaced, so a missing array yields an empty list.
        binding.aUy = new ArrayList<>();
        JSONArray itemsArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 162));

        if (itemsArray != null) {
            for (int i = 0; i < itemsArray.length(); i++) {
                com.kwad.sdk.m.a.b.a item = new com.kwad.sdk.m.a.b.a();
                // optJSONObject gives null for an element that is not an object; that null reaches
                // parseJson and the item is still added, so the list length always equals the
                // array length.
                item.parseJson(itemsArray.optJSONObject(i));
                binding.aUy.add(item);
            }
        }
    }

    private static JSONObject b(com.kwad.sdk.m.a.b.b_2 methodBinding, JSONObject envelope) {
        if (envelope == null) {
            envelope = new JSONObject();
        }
        String name = methodBinding.name;
        // Null and empty names are both left out, so a JSON null name read as "" is not written
        // back.
        if (name != null && !name.equals("")) {
            com.kwad.sdk.utils.z.putValue(envelope, StringDecryptKt.decrypt(new byte[]{}, 244), methodBinding.name);
        }
        if (methodBinding.aUx) {
            com.kwad.sdk.utils.z.putValue(envelope, StringDecryptKt.decrypt(new byte[]{}, 203), methodBinding.aUx);
        }
        com.kwad.sdk.utils.z.putValue(envelope, StringDecoder.decode(new byte[]{}, 234), methodBinding.aUy);
        return envelope;
    }
}
