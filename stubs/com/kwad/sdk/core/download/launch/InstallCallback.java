// Stand-in for the ad SDK's InstallCallback: told when the ad's app has been installed.
package com.kwad.sdk.core.download.launch;

public class InstallCallback {
    public void onInstalled() {
    }
}
