package app.logging.registry;

import android.util.SparseArray;

/** Finds the registered implementation of a service in the app's component maps (one map a module), or null. */
public class AdError2 {
    public static final AdError2 Companion = new AdError2();

    /** The modules' component maps, by class name; a module that is not in the app is skipped. */
    private static final String[] MAPS = {
            "com.ads.ComponentRegistry",
            "com.ads.adapters.ServiceRegistry",
            "com.obnelia.HostRegistry",
    };

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> service) {
        for (String name : MAPS) {
            try {
                ComponentMap map = (ComponentMap) Class.forName(name).getDeclaredConstructor().newInstance();
                SparseArray<Object> implementations = map.getMap().get(service);
                if (implementations != null && implementations.size() > 0) {
                    return (T) implementations.valueAt(0);
                }
            } catch (Throwable ignored) {
                // a module that is not in the app
            }
        }
        return null;
    }
}
