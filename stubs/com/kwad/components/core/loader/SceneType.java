// Stand-in for the ad SDK's SceneType: the scene types of the scene loader's requests.
package com.kwad.components.core.loader;

public final class SceneType {
    public static final int AGGREGATION = 1;
    public static final int SINGLE = 2;

    private SceneType() {
    }
}
