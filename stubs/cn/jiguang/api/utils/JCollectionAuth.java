// Stand-in for the JPush SDK's JCollectionAuth (data-collection consent switch of the push SDK).
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static volatile boolean auth; // whether the SDK may collect data

    public static void setAuth(Context context, boolean enabled) {
        auth = enabled;
    }
}
