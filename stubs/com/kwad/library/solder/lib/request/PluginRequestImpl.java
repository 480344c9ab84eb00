// Stand-in for the ad SDK's one request to load a plug-in: its source, state and whether it is an update.
package com.kwad.library.solder.lib.request;

import com.kwad.library.solder.lib.config.PluginSource;

public class PluginRequestImpl {
    private final PluginSource source;
    private volatile int state;
    private volatile boolean update;

    public PluginRequestImpl(PluginSource source) {
        this.source = source;
    }

    public PluginSource getSource() {
        return source;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public com.kwad.library.solder.lib.PluginManager getManager() {
        return com.kwad.library.solder.lib.PluginManager.getInstance();
    }
}
