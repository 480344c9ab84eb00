/*
 * Implements RequestCrypto. Bodies are gzipped, encrypted with a key from
 * KeyGenerator.generateKey(0) and Base64-encoded, and responses are decoded in the reverse order.
 * Signing is delegated to RequestSigner. Both body transforms return their input unchanged when an
 * exception escapes.
 */
package com.kwad.sdk.core.crypto;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;
import com.kwad.sdk.utils.AppUtils;
import com.kwad.sdk.utils.KeyGenerator;
import com.xfm.og.StringDecoder;

import java.util.Map;

import app.util.crypto.StringDecryptKt;

public final class SecureRequestAdapter implements RequestCrypto {
    /**
     * Package name followed by app version, computed once a context is available.
     */
    private static String cachedAppId;

    private static String getAppId() {
        if (!TextUtils.isEmpty(cachedAppId)) return cachedAppId;
        Context context = ServiceProvider.get(AppContextService.class).getContext();
        // Returned but not cached, so a later call retries once a context exists.
        if (context == null) return "";
        return cachedAppId = context.getPackageName() + AppUtils.getAppVersion(context);
    }

    @Override
    public void report(String url, Map<String, String> headers, String body) {
        RequestSigner.signRequest(url, headers, body);
    }

    // gzip, encrypt, then Base64-encode the body; falls back to the plain body on failure
    @Override
    public String encrypt(String body) {
        try {
            String key = KeyGenerator.generateKey(0);
            // getBytes uses the platform default charset, while the result string uses a decoded
            // charset name.
            byte[] payload = CryptoUtils.gzip(body.getBytes());
            // CryptoUtils.encrypt returns an empty array on cipher failure instead of throwing.
            // That case therefore yields an empty string rather than the plain-body fallback.
            payload = CryptoUtils.encrypt(key.getBytes(StringDecryptKt.decrypt(new byte[]{}, 124)), payload);
            byte[] encoded = Base64Codecs.getEncoder().encode(payload);
            return new String(encoded, StringDecryptKt.decrypt(new byte[]{}, 159));
        } catch (Exception e) {
            return body;
        }
    }

    @Override
    public void addHeaders(@NonNull Map<String, String> httpHeader) {
        httpHeader.put(StringDecoder.decode(new byte[]{}, 241), getAppId());
        httpHeader.put(StringDecoder.decode(new byte[]{}, 215),
                StringDecryptKt.decrypt(new byte[]{}, 127));
    }

    @Override
    public String getResponseData(String data) {
        try {
            byte[] payload = data.getBytes();
            payload = Base64Codecs.getDecoder().decode(payload);
            payload = CryptoUtils.decrypt(KeyGenerator.generateKey(0), payload);
            // If decryption failed, the empty array makes GZIPInputStream throw EOFException. The
            // catch then returns data unchanged.
            payload = CryptoUtils.gunzip(payload);
            return new String(payload, StringDecryptKt.decrypt(new byte[]{}, 90));
        } catch (Exception e) {
            return data;
        }
    }
}
