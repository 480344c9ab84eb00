// Stand-in for the ad SDK's where a native-library plug-in comes from.
package com.kwad.library.solder.lib.source;

import java.util.HashMap;

public class PluginSource extends com.kwad.library.solder.lib.config.PluginSource {
    public String url;
    public String checksum;
    public HashMap<String, String> soFileMap = new HashMap<>();
    public ClassLoader parentClassLoader;
}
