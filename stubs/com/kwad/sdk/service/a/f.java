// Stand-in for the ad SDK's host-flag service under its obfuscated name (implemented by the host).
package com.kwad.sdk.service.a;

public interface f {
    boolean AA();
}
