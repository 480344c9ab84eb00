// Stand-in for the ad SDK's request-crypto interface: signs, encrypts and decrypts request and response bodies.
package com.kwad.sdk.core.crypto;

import java.util.Map;

public interface RequestCrypto {
    void report(String url, Map<String, String> headers, String body);

    String encrypt(String body);

    void addHeaders(Map<String, String> httpHeader);

    String getResponseData(String data);
}
