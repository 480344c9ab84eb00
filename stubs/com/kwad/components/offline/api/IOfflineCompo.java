// Stand-in for the ad SDK's offline component loaded from a plug-in: its version and its name.
package com.kwad.components.offline.api;

public interface IOfflineCompo<T> {
    String getVersion();
}
