/*
 * Declares a single native method whose String result is supplied by native code.
 */
package com.velmetro;

public final class NativeKeys {
    private NativeKeys() {
    }

    public static native String RBmaaSkjdzIsQxab();
}
