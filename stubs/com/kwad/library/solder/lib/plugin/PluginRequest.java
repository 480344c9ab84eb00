// Stand-in for the ad SDK's one native-library plug-in load request.
package com.kwad.library.solder.lib.plugin;

import com.kwad.library.solder.lib.config.PluginConfig;

public class PluginRequest {
    public final PluginConfig config;

    public PluginRequest(PluginConfig config) {
        this.config = config;
    }
}
