// Stand-in for the ad SDK's callback of a native-library plug-in load.
package com.kwad.library.solder.lib.ext.callback;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.Plugin;
import com.kwad.library.solder.lib.plugin.PluginRequest;

public interface PluginLoadCallback {
    void onLoaded(PluginRequest request, Plugin plugin);

    void onFailed(PluginRequest request, PluginError error);
}
