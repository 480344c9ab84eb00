/*
 * Reads and writes the single int abJ of a bf.a handler state, creating the envelope when none is
 * given.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public final class lb implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((com.kwad.components.core.webview.jshandler.bf.a) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((com.kwad.components.core.webview.jshandler.bf.a) model, json);
    }

    private static void a(com.kwad.components.core.webview.jshandler.bf.a state, JSONObject json) {
        if (json == null) {
            return;
        }
        // Absent or non-numeric values read as 0.
        state.abJ = json.optInt(StringDecoder.decode(new byte[]{}, 222));
    }

    private static JSONObject b(com.kwad.components.core.webview.jshandler.bf.a handlerState, JSONObject envelope) {
        if (envelope == null) {
            envelope = new JSONObject();
        }
        // 0 counts as unset and is not written, so reading a missing key and then writing gives an
        // envelope without it.
        if (handlerState.abJ != 0) {
            com.kwad.sdk.utils.z.putValue(envelope, StringDecoder.decode(new byte[]{}, 4), handlerState.abJ);
        }
        return envelope;
    }
}
