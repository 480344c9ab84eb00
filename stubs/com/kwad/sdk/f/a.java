// Stand-in for the ad SDK's consumer of one value under its obfuscated name.
package com.kwad.sdk.f;

public interface a {
    void accept(Object value);
}
