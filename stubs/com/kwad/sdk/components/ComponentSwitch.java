// Stand-in for the ad SDK's switches that turn named components off.
package com.kwad.sdk.components;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ComponentSwitch {
    private static final Set<String> DISABLED = new CopyOnWriteArraySet<>();

    public static void setDisabled(String name, boolean disabled) {
        if (disabled) {
            DISABLED.add(name);
        } else {
            DISABLED.remove(name);
        }
    }

    public static boolean isDisabled(String name) {
        return DISABLED.contains(name);
    }
}
