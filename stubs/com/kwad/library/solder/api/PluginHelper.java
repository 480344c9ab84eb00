// Stand-in for the ad SDK's registry of plug-in loaders loaded from local files, by plug-in id.
package com.kwad.library.solder.api;

import android.content.Context;

import com.kwad.library.solder.lib.config.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.callback.PluginLoadCallback;
import com.kwad.library.solder.lib.plugin.Plugin;
import com.kwad.library.solder.lib.plugin.PluginRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PluginHelper {
    private static final Map<String, Object> LOADERS = new ConcurrentHashMap<>();

    public static void register(String pluginId, Object loader) {
        LOADERS.put(pluginId, loader);
    }

    public static void unregister(String pluginId) {
        if (pluginId != null) {
            LOADERS.remove(pluginId);
        }
    }

    @SuppressWarnings("unchecked")
    public static <L> L getLoader(Context context, String pluginId) {
        return pluginId == null ? null : (L) LOADERS.get(pluginId);
    }

    /** Loads the native-library plug-in of the config: found when its loader was registered, else it fails. */
    public static void load(Context context, PluginConfig config, PluginLoadCallback callback) {
        PluginRequest request = new PluginRequest(config);
        Object loader = config.configKey == null ? null : LOADERS.get(config.configKey);
        if (loader != null) {
            callback.onLoaded(request, new Plugin(config.configKey, config.version));
        } else {
            callback.onFailed(request, new PluginError.LoadError("plugin not available: " + config.configKey, 4001));
        }
    }
}
