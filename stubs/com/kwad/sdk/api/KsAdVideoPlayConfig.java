// Stand-in for the Kuaishou ad SDK's video play settings handed in by the host.
package com.kwad.sdk.api;

public interface KsAdVideoPlayConfig {
}
