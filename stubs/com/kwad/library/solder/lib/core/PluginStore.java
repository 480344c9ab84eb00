// Stand-in for the ad SDK's where plug-ins are installed.
package com.kwad.library.solder.lib.core;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;
import java.io.IOException;

public interface PluginStore {
    void deleteVersion(String pluginId, String version);

    String getPluginFilePath(String id, String version);

    String install(PluginInfo pluginInfo) throws PluginError.InstallError;

    void deletePlugin(String pluginId);

    String getPluginDir(String pluginId);

    File createCacheFile(String url, boolean permanent) throws IOException;

    void checkFreeSpace() throws IOException;

    boolean isVerified(String pluginId, String version, String md5);

    /** The file a download or asset copy goes to (see createCacheFile). */
    default File getPluginFile(String url, boolean permanent) throws IOException {
        return createCacheFile(url, permanent);
    }

    default void prepareDirs() throws IOException {
        checkFreeSpace();
    }

    default void clearInstalled(String pluginId) {
        deletePlugin(pluginId);
    }
}
