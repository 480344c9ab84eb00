// Stand-in for the ad SDK's where a plug-in comes from: id, version, url, sign and the class-loading settings.
package com.kwad.library.solder.lib.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PluginSource {
    public String pluginId;
    public String version;
    public String downloadUrl;
    public String sign;
    public String extra;
    public boolean enable;
    public boolean builtIn;
    public boolean useExtra;
    public ClassLoader classLoader;
    public Map<String, String> fileHashes = new HashMap<>();
    public List<String> parentFirstClasses = new ArrayList<>();
    public List<String> parentFirstPackages = new ArrayList<>();

    @Override
    public String toString() {
        return "PluginSource{" + pluginId + "@" + version + "}";
    }
}
