// Stand-in for the ad SDK's plug-in task of a download, with the update manager that runs it.
package com.kwad.library.solder.lib.task;

import com.kwad.library.solder.lib.core.PluginTask;
import com.kwad.library.solder.lib.update.PluginSource;

public abstract class PluginUpdateTask extends PluginTask {
    private final UpdateManager updateManager = new UpdateManager();

    public PluginUpdateTask(PluginSource pluginSource) {
        super(pluginSource);
    }

    public UpdateManager getUpdateManager() {
        return updateManager;
    }

    public static class UpdateManager {
        private final UpdateConfig updateConfig = new UpdateConfig();

        public UpdateConfig getUpdateConfig() {
            return updateConfig;
        }
    }

    public static class UpdateConfig {
        public int getCorePoolSize() {
            return 2;
        }
    }
}
