// Stand-in for the ad SDK's the plug-in host's settings: its version code and thread pool size.
package com.kwad.library.solder.lib;

public class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();
    private final Config config = new Config();

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public Config getPluginConfig() {
        return config;
    }

    public static class Config {
        public int getVersionCode() {
            return 1;
        }

        public int getThreadPoolCoreSize() {
            return 2;
        }
    }
}
