/*
 * Signs a request in four steps: it builds a canonical string from the URL path, the sorted query
 * and the method, passes it to KWEGIDDFP.doSign, and stores the result in a header. A missing
 * context, an empty payload, a signing error or a null signature each yield an empty signature
 * rather than an exception.
 */
package com.kwad.sdk.core.crypto;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;
import com.xfm.og.StringDecoder;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;

import java.util.Arrays;
import java.util.Map;

import app.util.crypto.StringDecryptKt;

public final class RequestSigner {
    private static String buildSignPayload(String url, String method) {
        Uri uri = Uri.parse(url);
        String query = sortQuery(uri.getQuery());
        // The query is sorted first, so the same parameters in any order produce the same payload.
        return uri.getPath() + StringDecryptKt.decrypt(new byte[]{}, 19) + query
                + StringDecoder.decode(new byte[]{84}, 169) + method;
    }

    public static void signRequest(String url, Map<String, String> headers, String method) {
        String sign = sign(buildSignPayload(url, method));
        // headers must be mutable; an existing entry under this name is replaced.
        headers.put(StringDecryptKt.decrypt(new byte[]{}, 180), sign);
    }

    private static String sortQuery(String query) {
        if (TextUtils.isEmpty(query)) return emptyIfNull(query);
        String[] params = query.split(StringDecryptKt.decrypt(new byte[]{}, 186));
        // Natural String order on whole pieces: for example, pieces ["b2","a1"] become ["a1","b2"]
        // before joining.
        Arrays.sort(params);
        return TextUtils.join(StringDecryptKt.decrypt(new byte[]{}, 254), params);
    }

    private static String sign(String payload) {
        Context context = ServiceProvider.get(AppContextService.class).getContext();
        if ((context == null) || TextUtils.isEmpty(payload)) return "";
        String signature;
        try {
            signature = KWEGIDDFP.doSign(context, payload);
        } catch (Throwable e) {
            // Signing errors are reported and become an empty signature, so the header is still
            // set.
            ServiceProvider.reportSdkCaughtException(e);
            return "";
        }
        if (signature == null) return "";
        return signature;
    }

    private static String emptyIfNull(String payload) {
        return (payload == null) ? "" : payload;
    }
}
