package app.framework.core.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.activityresult.ResolveCandidate;
import app.framework.core.support.Logger2;

/** The router's registry: the bindings that serve each type, and the request handlers (the app registers them at start). */
public final class AdCallbackBridge {
    private static final Map<Class<?>, List<BindingEntry>> BINDINGS = new ConcurrentHashMap<>();
    private static final Map<Object, ResolveCandidate> HANDLERS = new ConcurrentHashMap<>();

    static {
        ServiceTable.registerAll();
    }

    private AdCallbackBridge() {
    }

    /** Starts the registry: its log tag and whether it logs each lookup. */
    public static void init(String logTag, boolean debug) {
        Logger2.setUp(logTag, debug);
    }

    public static void register(Class<?> type, BindingEntry entry) {
        List<BindingEntry> entries = BINDINGS.get(type);
        if (entries == null) {
            entries = new CopyOnWriteArrayList<>();
            List<BindingEntry> previous = ((ConcurrentHashMap<Class<?>, List<BindingEntry>>) BINDINGS).putIfAbsent(type, entries);
            if (previous != null) {
                entries = previous;
            }
        }
        entries.add(entry);
    }

    /** The request handlers' entries, by handler class (or by name). */
    public static Map<Object, ResolveCandidate> getRegistry() {
        return HANDLERS;
    }

    public static List<BindingEntry> entriesFor(Class<?> type) {
        List<BindingEntry> entries = BINDINGS.get(type);
        return entries == null ? Collections.<BindingEntry>emptyList() : new ArrayList<>(entries);
    }
}
