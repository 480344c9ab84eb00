/*
 * Creates and caches request handlers and returns them as priority-ordered queues. Handler
 * metadata comes from the shared registry, which maps classes or class-name strings to
 * ResolveCandidate entries that give the target class, factory, retention and priority. Every
 * handler is created through getHandler: getAllHandlers walks the classes marked eager when this
 * class loads, and getHandlersFor walks the classes and names listed on one candidate. Retention
 * decides whether a created handler is kept strongly, kept weakly or built again on each lookup.
 */
package app.activityresult;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.Set;

import app.framework.core.support.Instantiator;
import app.framework.core.registry.AdCallbackBridge;

public class HandlerCache {
    /**
     * Strong cache; nothing in this class removes entries, so a handler stored here lives as long
     * as the class.
     */
    public static final Map<Class<? extends Handler2>, Handler2> handlers = new ArrayMap();
    /**
     * Weak cache; once a reference is cleared, getHandler builds a new instance for that class.
     */
    public static final Map<Class<? extends Handler2>, WeakReference<Handler2>> weakHandlers = new ArrayMap();
    /**
     * Filled by the static initializer with eager classes; getAllHandlers iterates a copy.
     */
    public static final Set<Class<? extends Handler2>> registeredClasses = new ArraySet();

    /**
     * Orders handlers by descending registry priority, so a PriorityQueue polls the highest first.
     * For example, comparing a priority-3 handler with a priority-7 one returns 7 - 3 = 4, which
     * places the 7 first. The registry must hold an entry for each handler's runtime class.
     */
    public static class PriorityComparator implements Comparator<Handler2> {
        public PriorityComparator() {
        }

        @Override
        public int compare(Handler2 o1, Handler2 o2) {
            int i = ((ResolveCandidate) AdCallbackBridge.getRegistry().get(o1.getClass())).getPriority();
            int p = ((ResolveCandidate) AdCallbackBridge.getRegistry().get(o2.getClass())).getPriority();
            return p - i;
        }
    }

    /**
     * Resolves a class name through the registry and returns null when the name has no entry.
     */
    public static Class<? extends Handler2> getHandlerClass(String className) {
        ResolveCandidate info = (ResolveCandidate) AdCallbackBridge.getRegistry().get(className);
        if (info != null) {
            return (Class<? extends Handler2>) info.getTargetClass();
        }
        return null;
    }

    @NonNull
    public static Queue<Handler2> getAllHandlers() {
        // Iterates a copy so later changes to registeredClasses do not disturb the loop.
        Set<Class<? extends Handler2>> newRegisteredClasses = new ArraySet<>(registeredClasses);
        // Capacity 5 is only a sizing hint. Callers must poll the queue, not iterate it, to see
        // handlers in priority order.
        Queue<Handler2> handlerList = new PriorityQueue<>(5, new PriorityComparator());
        Iterator<Class<? extends Handler2>> it = newRegisteredClasses.iterator();
        while (it.hasNext()) {
            handlerList.add(getHandler(it.next()));
        }
        return handlerList;
    }

    /**
     * Uses a double-checked lookup: the strong cache, then the weak cache, then the same checks
     * again under the class lock before creating. Two threads racing on an uncached class with
     * retention 1 or 2 therefore cache only one instance.
     */
    public static Handler2 getHandler(Class<? extends Handler2> handlerClass) {
        Handler2 handler = handlers.get(handlerClass);
        if (handler == null && weakHandlers.containsKey(handlerClass)) {
            handler = weakHandlers.get(handlerClass).get();
        }
        if (handler == null) {
            synchronized (HandlerCache.class) {
                handler = handlers.get(handlerClass);
                if (handler == null && weakHandlers.containsKey(handlerClass)) {
                    handler = weakHandlers.get(handlerClass).get();
                }
                if (handler == null) {
                    // A class with no registry entry gets a new handler-type candidate, registered
                    // so that later lookups and the comparator find it.
                    ResolveCandidate info = (ResolveCandidate) AdCallbackBridge.getRegistry().get(handlerClass);
                    if (info == null) {
                        info = ResolveCandidate.obtain(ResolveCandidate.TYPE_HANDLER);
                        info.init(handlerClass, null, 0, false, 0);
                        AdCallbackBridge.getRegistry().put(handlerClass, info);
                    }
                    // A factory result takes precedence; Instantiator is used only when there is
                    // no factory or the factory returns null.
                    if (info.getFactory() != null) {
                        handler = (Handler2) info.getFactory().newInstance(null);
                    }
                    if (handler == null) {
                        handler = (Handler2) Instantiator.create(handlerClass);
                    }
                    // Retention 2 keeps the handler strongly, 1 weakly, anything else not at all.
                    if (info.getRetention() == 2) {
                        handlers.put(handlerClass, handler);
                    } else if (info.getRetention() == 1) {
                        weakHandlers.put(handlerClass, new WeakReference<>(handler));
                    }
                }
            }
        }
        return handler;
    }

    @NonNull
    public static Queue<Handler2> getHandlersFor(@NonNull ResolveCandidate info) {
        // Collecting into a set drops duplicates, so a class listed both directly and by name
        // yields one handler.
        Set<Class<? extends Handler2>> registeredClasses2 = new ArraySet<>();
        Class<? extends Handler2>[] handlerClasses = info.getHandlerClasses();
        if (handlerClasses != null) {
            registeredClasses2.addAll(Arrays.asList(handlerClasses));
        }
        String[] handlerNames = info.getHandlerNames();
        if (handlerNames != null) {
            for (String name : handlerNames) {
                registeredClasses2.add(getHandlerClass(name));
            }
        }
        Queue<Handler2> handlerList = new PriorityQueue<>(5, new PriorityComparator());
        Iterator<Class<? extends Handler2>> it = registeredClasses2.iterator();
        while (it.hasNext()) {
            handlerList.add(getHandler(it.next()));
        }
        return handlerList;
    }

    static {
        // Runs once when the class loads and keeps only eager candidates. String keys are resolved
        // to classes and other keys are used as classes; candidates registered later are not
        // included.
        for (Map.Entry entry : AdCallbackBridge.getRegistry().entrySet()) {
            ResolveCandidate info = (ResolveCandidate) entry.getValue();
            if (info.isEager()) {
                if (entry.getKey() instanceof String) {
                    registeredClasses.add(getHandlerClass((String) entry.getKey()));
                } else {
                    registeredClasses.add((Class) entry.getKey());
                }
            }
        }
    }
}
