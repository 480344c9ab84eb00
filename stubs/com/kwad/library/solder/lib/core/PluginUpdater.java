// Stand-in for the ad SDK's the step that brings a plug-in file in (download or asset copy).
package com.kwad.library.solder.lib.core;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;

public interface PluginUpdater {
    interface Callback {
        void process(PluginTask task, File file) throws PluginError.UpdateError;
    }

    PluginUpdater setCallback(Callback callback);

    boolean update(@NonNull PluginTask task);

    default boolean checkUpdate(@NonNull PluginTask task) {
        return update(task);
    }
}
