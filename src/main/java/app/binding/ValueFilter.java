/*
 * Predicate that matches applies to a provider's owner object.
 */
package app.binding;

/**
 * 过滤条件
 */
public interface ValueFilter<T> {
    boolean test(T value);

}
