// Stand-in for the ad SDK's one installed version of a plug-in.
package com.kwad.library.solder.lib.update;

public class PluginVersion {
    public String pluginId;
    public String version;

    public PluginVersion(String pluginId, String version) {
        this.pluginId = pluginId;
        this.version = version;
    }
}
