// Stand-in for the ad SDK's developer-mode component (registered by a debug host only).
package com.kwad.sdk.components;

public interface DevelopMangerComponents {
}
