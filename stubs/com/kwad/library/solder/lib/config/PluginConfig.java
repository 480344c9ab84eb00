// Stand-in for the ad SDK's settings of a native-library plug-in load.
package com.kwad.library.solder.lib.config;

import java.util.HashMap;
import java.util.Map;

public class PluginConfig {
    public ClassLoader pluginClassLoader;
    public String downloadUrl;
    public boolean enable;
    public String md5;
    public String version;
    public Map<String, String> fileMap = new HashMap<>();
    public String configKey;
    public boolean autoLoad;
}
