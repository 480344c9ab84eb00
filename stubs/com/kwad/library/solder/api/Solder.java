// Stand-in for the ad SDK's plug-in host entry (no plug-in host or download here): a plug-in is loaded only when its loader was registered from a local file; otherwise the request fails.
package com.kwad.library.solder.api;

import android.content.Context;

import com.kwad.library.solder.lib.config.PluginSource;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.listener.PluginListenerAdapter;
import com.kwad.library.solder.lib.request.PluginRequestImpl;

public class Solder {
    public static <L> void loadPlugin(Context context, PluginSource source, PluginListenerAdapter<PluginRequestImpl, L> listener) {
        PluginRequestImpl request = new PluginRequestImpl(source);
        listener.onPreLoad(request);
        L loader = PluginHelper.getLoader(context, source.pluginId);
        if (loader != null) {
            request.setState(5);
            listener.onLoadSuccess(request, loader);
        } else {
            request.setState(6);
            listener.onLoadFail(request, new PluginError.LoadError("plugin not available: " + source.pluginId, 4001));
        }
    }

    public static void removePlugin(Context context, String pluginId) {
        PluginHelper.unregister(pluginId);
    }
}
