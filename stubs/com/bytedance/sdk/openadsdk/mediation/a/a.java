// Stand-in for the CSJ/Pangle mediation SDK's function bridge: apply(values) runs applyFunction with the values' call id (-99999987) and return type (-99999985).
package com.bytedance.sdk.openadsdk.mediation.a;

import android.util.SparseArray;

import java.util.function.Function;

public abstract class a implements Function<Object, Object> {
    public abstract <T> T applyFunction(int id, SparseArray<Object> values, Class<T> type);

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object input) {
        if (!(input instanceof SparseArray)) {
            return null;
        }
        SparseArray<Object> values = (SparseArray<Object>) input;
        return applyFunction(objectValue(values.get(-99999987), Integer.class, 0), values,
                objectValue(values.get(-99999985), Class.class, Object.class));
    }

    /** The value when it has the type; else the default. */
    public static <T> T objectValue(Object value, Class<T> type, T defaultValue) {
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }
}
