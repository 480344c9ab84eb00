/*
 * Gives a map from a class to a SparseArray of objects keyed by int.
 */
package app.logging.registry;

import android.util.SparseArray;

import java.util.HashMap;

public interface ComponentMap {
    HashMap<Class, SparseArray<Object>> getMap();
}
