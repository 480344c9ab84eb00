// Stand-in for the ad SDK's SecureRequestAdapter: the request crypto of the device-id component (the SDK's encryption is not rebuilt: bodies pass as they are).
package com.kwad.components.core.deviceid;

import com.kwad.sdk.core.crypto.RequestCrypto;

import java.util.Map;

public final class SecureRequestAdapter implements RequestCrypto {
    @Override
    public void report(String url, Map<String, String> headers, String body) {
    }

    @Override
    public String encrypt(String body) {
        return body;
    }

    @Override
    public void addHeaders(Map<String, String> httpHeader) {
    }

    @Override
    public String getResponseData(String data) {
        return data;
    }
}
