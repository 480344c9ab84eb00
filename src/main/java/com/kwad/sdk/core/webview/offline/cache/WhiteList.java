/*
 * Holds a fixed list of fifteen names filled once when the class loads and answers membership
 * checks against it.
 */
package com.kwad.sdk.core.webview.offline.cache;

import com.xfm.og.GfKj;

import java.util.ArrayList;
import java.util.List;

import app.util.crypto.oooO000;

public final class WhiteList {
    private static final List<String> allowedNames = new ArrayList<>();

    static {
        allowedNames.add(oooO000.oooO000(new byte[]{}, 177));
        allowedNames.add(oooO000.oooO000(new byte[]{}, 46));
        allowedNames.add(GfKj.oooO000(new byte[]{}, 77));
        allowedNames.add(GfKj.oooO000(new byte[]{}, 158));
        allowedNames.add(GfKj.oooO000(new byte[]{}, 253));
        allowedNames.add(GfKj.oooO000(new byte[]{}, 56));
        allowedNames.add(oooO000.oooO000(new byte[]{}, 41));
        allowedNames.add(GfKj.oooO000(new byte[]{}, 117));
        allowedNames.add(GfKj.oooO000(new byte[]{}, 81));
        allowedNames.add(GfKj.oooO000(new byte[]{}, 148));
        allowedNames.add(oooO000.oooO000(new byte[]{}, 155));
        allowedNames.add(GfKj.oooO000(new byte[]{}, 192));
        allowedNames.add(GfKj.oooO000(new byte[]{}, 61));
        allowedNames.add(GfKj.oooO000(new byte[]{}, 238));
        allowedNames.add(oooO000.oooO000(new byte[]{}, 75));
    }

    /**
     * Exact, case-sensitive match through List.contains, with no trimming, so a name differing
     * only in case is rejected.
     */
    public static boolean isAllowed(String name) {
        return allowedNames.contains(name);
    }
}
