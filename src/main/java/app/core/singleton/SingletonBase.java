/*
 * Keeps one instance per subclass in a static map, created on first request through the class's
 * no-argument constructor.
 */
package app.core.singleton;

import java.util.HashMap;
import java.util.Map;

public abstract class SingletonBase {

    public static final class InstanceRegistry {
        private static Map<Class<? extends SingletonBase>, SingletonBase> registry =
                new HashMap<Class<? extends SingletonBase>, SingletonBase>();

        private InstanceRegistry() {}

        public static Map getRegistry() {
            return registry;
        }
    }

    /**
     * Synchronized on SingletonBase.class so concurrent first calls create one instance; if
     * construction throws, null is returned and nothing is stored, so the next call retries.
     */
    public static synchronized <E extends SingletonBase> SingletonBase getInstance(Class<E> clazz) {
        if (InstanceRegistry.getRegistry().containsKey(clazz)) {
            return (SingletonBase) InstanceRegistry.getRegistry().get(clazz);
        }
        SingletonBase instance = null;
        try {
            instance = clazz.newInstance();
            InstanceRegistry.getRegistry().put(clazz, instance);

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }

        return instance;
    }
}
