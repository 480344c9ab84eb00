// Stand-in for the ad SDK's the host's view of an offline component, by its package name.
package com.kwad.components.core.offline.init.impl;

import com.kwad.components.offline.api.core.api.IOfflineCompoWrapper;

public class OfflineCompoWrapper implements IOfflineCompoWrapper {
    private final String packageName;

    public OfflineCompoWrapper(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }
}
