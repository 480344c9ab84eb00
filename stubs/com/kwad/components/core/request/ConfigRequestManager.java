// Stand-in for the ad SDK's notifier of SDK config updates.
package com.kwad.components.core.request;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.SdkConfigData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConfigRequestManager {
    public interface ConfigListener {
        void onConfigUpdated(@NonNull SdkConfigData sdkConfigData);

        void onConfigUnchanged();
    }

    private static final List<ConfigListener> LISTENERS = new CopyOnWriteArrayList<>();

    public static void addConfigListener(ConfigListener listener) {
        if (listener != null) {
            LISTENERS.add(listener);
        }
    }

    public static void removeConfigListener(ConfigListener listener) {
        LISTENERS.remove(listener);
    }

    public static void notifyConfigUpdated(SdkConfigData data) {
        for (ConfigListener listener : LISTENERS) {
            if (data == null) {
                listener.onConfigUnchanged();
            } else {
                listener.onConfigUpdated(data);
            }
        }
    }
}
