// Stand-in for the TK manager's config listener (binary name of its init callback's inner class): passes config updates to the TK component.
package com.kwad.components.offline.tk;

import androidx.annotation.NonNull;

import com.kwad.components.core.request.ConfigRequestManager;
import com.kwad.sdk.core.response.model.SdkConfigData;

public final class TkOfflineManager$1$1 implements ConfigRequestManager.ConfigListener {
    private final Object initCallback;
    private final TkOfflineAdapter adapter;

    public TkOfflineManager$1$1(Object initCallback, TkOfflineAdapter adapter) {
        this.initCallback = initCallback;
        this.adapter = adapter;
    }

    @Override
    public void onConfigUpdated(@NonNull SdkConfigData sdkConfigData) {
        adapter.updateConfigs();
    }

    @Override
    public void onConfigUnchanged() {
        adapter.updateConfigs();
    }
}
