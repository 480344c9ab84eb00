// Stand-in for the ad SDK's Base64 codecs (java.util.Base64).
package com.kwad.sdk.core.crypto;

import java.util.Base64;

public class Base64Codecs {
    public static Base64.Encoder getEncoder() {
        return Base64.getEncoder();
    }

    public static Base64.Decoder getDecoder() {
        return Base64.getDecoder();
    }
}
