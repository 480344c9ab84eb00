// Stand-in for the CSJ/Pangle SDK's bridge converter (scrambled name): the object as a Bridge, or null.
package com.bytedance.sdk.openadsdk.c.a.a;

import com.bykv.vk.openvk.api.proto.Bridge;

public final class p {
    private p() {
    }

    public static Bridge a(Object object) {
        return object instanceof Bridge ? (Bridge) object : null;
    }
}
