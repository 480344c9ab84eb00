// Stand-in for the ad SDK's exception-gathering service under its obfuscated name (implemented by the host).
package com.kwad.sdk.service.a;

public interface e {
    void gatherException(Throwable t);
}
