// Stand-in for the ad SDK's server-side feature switches of a scene: no switch config is served here, so every switch is off.
package com.kwad.components.core.control;

import com.kwad.sdk.internal.api.SceneImpl;

public final class SwitchManager {
    private static final SwitchManager INSTANCE = new SwitchManager();

    private SwitchManager() {
    }

    public static SwitchManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(SceneImpl scene, String key) {
        return false;
    }

    public int getMode() {
        return 0;
    }
}
