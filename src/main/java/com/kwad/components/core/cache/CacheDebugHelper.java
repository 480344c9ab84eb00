/*
 * Shows a toast with a config's cache strategy only when isDebugEnabled is true and the SDK is in
 * debug mode; isDebugEnabled returns false, so no toast appears.
 */
package com.kwad.components.core.cache;

import com.kwad.sdk.SdkState;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ToastHelper;
import com.xfm.og.StringDecoder;

public final class CacheDebugHelper {

    private static void showDebugToast(String content) {

        if (!isDebugEnabled()) {
            return;
        }

        if (SdkState.getInstance().isDebugMode()) {
            ToastHelper.showToast(ServiceProvider.getContext(), content);
        }
    }

    public static void showEntryDebugInfo(AdCacheConfig entry) {
        int strategyType = entry.getCacheStrategy();
        // The strategy number is appended to a fixed label to form the toast text.
        String content = StringDecoder.decode(new byte[]{}, 252) + strategyType;
        showDebugToast(content);
    }

    public static boolean isDebugEnabled() {

        // 调试提示始终关闭
        ComponentManager.get(DevelopMangerComponents.class);
        return false;
    }
}
