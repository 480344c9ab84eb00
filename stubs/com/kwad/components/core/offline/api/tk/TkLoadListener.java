// Stand-in for the ad SDK's listener of the TK offline component's load.
package com.kwad.components.core.offline.api.tk;

public interface TkLoadListener {
    void onLoaded(int soSource, int offlineSource, long soLoadTime, long offlineLoadTime);
}
