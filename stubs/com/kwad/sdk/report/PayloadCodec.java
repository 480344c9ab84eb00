// Stand-in for the action-report library's body codec: Base64 of the UTF-8 body; the SDK's request signature is not rebuilt.
package com.kwad.sdk.report;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class PayloadCodec {
    public static String encode(String body) {
        return body == null ? "" : Base64.encodeToString(body.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static void signRequest(String url, Map<String, String> headers, String body) {
    }
}
