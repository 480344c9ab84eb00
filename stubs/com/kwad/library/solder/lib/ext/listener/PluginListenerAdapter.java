// Stand-in for the ad SDK's listener of a plug-in request that does nothing until a method is overridden.
package com.kwad.library.solder.lib.ext.listener;

import com.kwad.library.solder.lib.ext.PluginError;

public class PluginListenerAdapter<R, L> {
    public void onPreLoad(R request) {
    }

    public void onCancel(R request) {
    }

    public void onDownloadStart(R request) {
    }

    public void onDownloadSuccess(R request) {
    }

    public void onUpdate(R request) {
    }

    public void onLoadSuccess(R request, L loader) {
    }

    public void onLoadFail(R request, PluginError error) {
    }
}
