// Stand-in for the ad SDK's server-address chooser: resolves a url against the chosen host (none is chosen here: urls pass through).
package com.kwad.sdk.core.network.idc;

public class IdcManager {
    private static final IdcManager INSTANCE = new IdcManager();

    public static IdcManager getInstance() {
        return INSTANCE;
    }

    public String resolveUrl(String url) {
        return url;
    }
}
