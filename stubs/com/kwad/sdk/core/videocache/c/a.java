// Stand-in for the ad SDK's video cache factory under its obfuscated name (see videocache.f).
package com.kwad.sdk.core.videocache.c;

import android.content.Context;

import com.kwad.sdk.core.videocache.f;

public final class a {
    private static final f CACHE = new f();

    public static f b(Context context, int type, int mode) {
        return CACHE;
    }

    public static f bn(Context context) {
        return CACHE;
    }
}
