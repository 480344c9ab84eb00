// Stand-in for the ad SDK's what a plug-in task runs in: its storage settings, loader, updater, store and listener.
package com.kwad.library.solder.lib.core;

import com.kwad.library.solder.lib.ext.StorageConfig;
import com.kwad.library.solder.lib.ext.UpdateListener;

public interface PluginEnvironment {
    StorageConfig getConfig();

    PluginManager2 getLoader();

    PluginUpdater getUpdater();

    PluginStore getStore();

    UpdateListener getListener();

    default PluginStore getPluginStore() {
        return getStore();
    }

    default StorageConfig getStorageConfig() {
        return getConfig();
    }
}
