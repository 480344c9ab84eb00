package app.framework.core.registry;

import app.binding.ValueFilter;

/**
 * One binding of the registry: the class that serves a type (or a ready instance), with its tag, filter,
 * priority and the scope its instances are kept in (0 none, 1 weak, 2 for the process).
 */
public final class BindingEntry {
    public static final int KIND_PROVIDER = 1;

    /** Creates the target without reflection. */
    public interface Factory {
        Object newInstance();
    }

    private final int kind;
    private final Class<?> targetClass;
    private final Object instance;
    private String tag = "";
    private ValueFilter<Object> filter;
    private int priority;
    private int scope;
    private Factory constructor;

    private BindingEntry(int kind, Class<?> targetClass, Object instance) {
        this.kind = kind;
        this.targetClass = targetClass;
        this.instance = instance;
    }

    public static BindingEntry provider(Class<?> targetClass) {
        return new BindingEntry(KIND_PROVIDER, targetClass, null);
    }

    public static BindingEntry instance(Object instance) {
        return new BindingEntry(KIND_PROVIDER, instance.getClass(), instance);
    }

    public BindingEntry tag(String tag) {
        this.tag = tag == null ? "" : tag;
        return this;
    }

    public BindingEntry filter(ValueFilter<Object> filter) {
        this.filter = filter;
        return this;
    }

    public BindingEntry priority(int priority) {
        this.priority = priority;
        return this;
    }

    public BindingEntry scope(int scope) {
        this.scope = scope;
        return this;
    }

    public BindingEntry constructor(Factory constructor) {
        this.constructor = constructor;
        return this;
    }

    public int getKind() {
        return kind;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public Factory getConstructor() {
        return constructor;
    }

    public int getScope() {
        return scope;
    }

    public String getTag() {
        return tag;
    }

    public ValueFilter<Object> getFilter() {
        return filter;
    }

    public boolean isInstance() {
        return instance != null;
    }

    public Object getInstance() {
        return instance;
    }

    public int getPriority() {
        return priority;
    }
}
