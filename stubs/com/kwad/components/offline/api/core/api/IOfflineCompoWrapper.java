// Stand-in for the ad SDK's the host's view of an offline component: its name.
package com.kwad.components.offline.api.core.api;

public interface IOfflineCompoWrapper {
    String getPackageName();
}
