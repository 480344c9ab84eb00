// Stand-in for the ad SDK's video cache under its obfuscated name: the SDK's video cache server is not in this build, so nothing is cached and each preload fails with a message.
package com.kwad.sdk.core.videocache;

public class f {
    /** Whether the url is already cached. */
    public boolean eI(String url) {
        return false;
    }

    /** Preloads the first bytes of the url; the result tells why it failed. */
    public boolean a(String url, int bytes, com.kwad.sdk.core.network.a.a.a_2 result, Object listener) {
        result.msg = "no video cache";
        return false;
    }
}
