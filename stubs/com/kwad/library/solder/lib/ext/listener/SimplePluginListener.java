// Stand-in for the ad SDK's listener of a plug-in task that does nothing until a method is overridden.
package com.kwad.library.solder.lib.ext.listener;

import com.kwad.library.solder.lib.core.PluginInfo;
import com.kwad.library.solder.lib.core.PluginTask;
import com.kwad.library.solder.lib.ext.PluginError;

public class SimplePluginListener {
    public void onPreUpdate(PluginTask task) {
    }

    public void onPostUpdate(PluginTask task) {
    }

    public void onPostLoad(PluginTask task, PluginInfo plugin) {
    }

    public void onCanceled(PluginTask task) {
    }

    public void onFail(PluginTask task, PluginError error) {
    }
}
