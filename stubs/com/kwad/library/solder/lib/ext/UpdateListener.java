// Stand-in for the ad SDK's listener of a plug-in task's steps.
package com.kwad.library.solder.lib.ext;

import com.kwad.library.solder.lib.core.PluginInfo;
import com.kwad.library.solder.lib.core.PluginTask;

public interface UpdateListener {
    void onStarted(PluginTask task);

    void onDeleted(PluginTask task);

    void onCanceled(PluginTask task);

    void onInstalled(PluginTask task);

    void onError(PluginTask task, PluginError error);

    void onSuccess(PluginTask task, PluginInfo plugin);

    void onUpdateStart(PluginTask task);

    void onUpdateCanceled(PluginTask task);

    void onUpdateSuccess(PluginTask task);

    void onUpdateFailed(PluginTask task, PluginError error);
}
