// Stand-in for the ad SDK's the step that loads an installed plug-in.
package com.kwad.library.solder.lib.core;

import androidx.annotation.NonNull;

public interface PluginManager2 {
    PluginInfo getLoadedPlugin(String pluginId);

    void execute(@NonNull PluginTask task);

    default void load(@NonNull PluginTask task) {
        execute(task);
    }
}
