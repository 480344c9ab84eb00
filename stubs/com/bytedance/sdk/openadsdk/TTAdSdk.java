// Stand-in for the CSJ/Pangle ad SDK (an ad service, not rebuilt): every load answers with a plain placeholder ad.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    /** Set by tests only: while not null, every load answers with this error instead of an ad. */
    public static volatile CSJAdError loadError;
    /** Where the placeholder native ad's image is served (a test points it at its local server); null: no image. */
    public static volatile String placeholderImageUrl;

    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
