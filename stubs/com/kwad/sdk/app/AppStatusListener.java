// Stand-in for the ad SDK's listener of apps installed on or removed from the device, by package name.
package com.kwad.sdk.app;

public interface AppStatusListener {
    void onAppInstalled(String packageName);

    void onAppRemoved(String packageName);
}
