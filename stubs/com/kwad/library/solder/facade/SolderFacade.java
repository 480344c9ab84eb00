// Stand-in for the ad SDK's plug-in host entry of the TK loader (no download here): the plug-in is loaded when its loader was registered, else the task fails.
package com.kwad.library.solder.facade;

import android.content.Context;

import com.kwad.library.solder.api.PluginHelper;
import com.kwad.library.solder.lib.core.PluginInfo;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.listener.SimplePluginListener;
import com.kwad.library.solder.lib.source.PluginSource;
import com.kwad.library.solder.lib.task.PluginUpdateTask;

public class SolderFacade {
    public static <L> L getPluginLoader(Context context, String pluginId) {
        return PluginHelper.getLoader(context, pluginId);
    }

    public static void loadPlugin(Context context, final PluginSource source, SimplePluginListener listener) {
        com.kwad.library.solder.lib.update.PluginSource updateSource = new com.kwad.library.solder.lib.update.PluginSource();
        updateSource.pluginId = source.pluginId;
        updateSource.version = source.version;
        updateSource.downloadUrl = source.url;
        updateSource.sign = source.checksum;
        PluginUpdateTask task = new PluginUpdateTask(updateSource) {
            @Override
            public PluginInfo createPlugin(String pluginUrl) {
                return null;
            }
        };
        Object loader = PluginHelper.getLoader(context, source.pluginId);
        if (loader instanceof PluginInfo) {
            task.setState(5);
            listener.onPostLoad(task, (PluginInfo) loader);
        } else {
            task.setState(1);
            listener.onFail(task, new PluginError.LoadError("plugin not available: " + source.pluginId, 4001));
        }
    }
}
