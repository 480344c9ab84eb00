// Stand-in for the CSJ/Pangle SDK's splash ad over an SDK bridge (scrambled name): the plain stand-in splash ad, with no view context.
package com.bytedance.sdk.openadsdk.c.a.a;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class b extends CSJSplashAd {
    public final Bridge bridge;

    public b(Bridge bridge) {
        super(null);
        this.bridge = bridge;
    }
}
