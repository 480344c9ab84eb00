// Stand-in for the ad SDK's where a plug-in comes from, with its download policy.
package com.kwad.library.solder.lib.update;

public class PluginSource extends com.kwad.library.solder.lib.config.PluginSource {
    public boolean onlyWifiDownload;
    public boolean onlyWifiRetry;
}
