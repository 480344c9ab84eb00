// Stand-in for the AppLog SDK's lazy value: created once, from the arguments of the first get.
package com.bytedance.bdtracker;

public abstract class LazyValue<T> {
    private volatile T value;
    private volatile boolean created;

    protected abstract T create(Object... args);

    public T get(Object... args) {
        if (!created) {
            synchronized (this) {
                if (!created) {
                    value = create(args);
                    created = true;
                }
            }
        }
        return value;
    }
}
