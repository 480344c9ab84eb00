// Stand-in for the AppLog SDK's close helper under its scrambled name; see CloseUtils.
package com.bytedance.bdtracker;

import java.io.Closeable;

public final class k0 {
    private k0() {
    }

    public static void a(Closeable closeable) {
        CloseUtils.closeQuietly(closeable);
    }
}
