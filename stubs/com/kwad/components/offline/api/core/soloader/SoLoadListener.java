// Stand-in for the ad SDK's listener of a native-library plug-in load.
package com.kwad.components.offline.api.core.soloader;

public abstract class SoLoadListener {
    public void onPreUpdate() {
    }

    public void onLoaded() {
    }

    public void onFailed(int code, Throwable error) {
    }
}
