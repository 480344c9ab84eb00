// Stand-in for the ad SDK's plugin component (registered with ComponentManager when the SDK runs as a plugin).
package com.kwad.sdk.components;

public interface PluginComponent {
    String getVersion();
}
