// Stand-in for the ad SDK's test whether a class name belongs to a loaded plug-in (plug-in names are registered as they load).
package com.kwad.library.solder.lib;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class PluginClassMatcher {
    private static final Set<String> PREFIXES = new CopyOnWriteArraySet<>();

    public static void addPluginPrefix(String prefix) {
        PREFIXES.add(prefix);
    }

    public static boolean isPluginClass(String className) {
        if (className == null) {
            return false;
        }
        for (String prefix : PREFIXES) {
            if (className.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
