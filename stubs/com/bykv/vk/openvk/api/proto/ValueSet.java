// Stand-in for the CSJ/Pangle SDK's keyed value set that its bridges pass; a ValueGetter stored in it is read when asked for.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface ValueSet {
    /** The int at the key; 0 when there is none. */
    int intValue(int key);

    /** The value at the key when it has the type; else null. */
    <T> T objectValue(int key, Class<T> type);

    String stringValue(int key);

    /** A copy of the keyed values. */
    SparseArray<Object> sparseArray();

    interface ValueGetter {
        Object get();
    }
}
