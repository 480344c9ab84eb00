// Stand-in for the AppLog SDK's lazy value under its scrambled name; see LazyValue.
package com.bytedance.bdtracker;

public abstract class m5<T> extends LazyValue<T> {
    public abstract T a(Object... args);

    @Override
    protected T create(Object... args) {
        return a(args);
    }

    public T b(Object... args) {
        return get(args);
    }
}
