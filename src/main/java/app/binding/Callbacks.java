/*
 * Defines a varargs call entry point and callback interfaces taking zero to five arguments or a
 * varargs array; InstanceProvider exposes any such callback as a Callbacks proxy that dispatches
 * by argument count.
 */
package app.binding;

import androidx.annotation.NonNull;

/**
 * 实现回调
 */
public interface Callbacks {

    <T> T call(Object... objects);

    interface NoArgCallback<Result> {
        Result call();
    }

    interface OneArgCallback<A, Result> {
        Result call(A a);
    }

    interface TwoArgCallback<A, B, Result> {
        Result call(A a, B b);
    }

    interface ThreeArgCallback<A, B, C, Result> {
        Result call(A a, B b, C c);
    }

    interface FourArgCallback<A, B, C, D, Result> {
        Result call(A a, B b, C c, D d);
    }

    interface FiveArgCallback<A, B, C, D, E, Result> {
        Result call(A a, B b, C c, D d, E e);
    }

    interface VarArgsCallback<Result> {
        Result call(@NonNull Object... objects);
    }

}
