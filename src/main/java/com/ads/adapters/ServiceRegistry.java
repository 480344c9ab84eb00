/*
 * Supplies a fixed, class-keyed map of service implementations through ComponentMap. The static
 * initializer builds the map once, with a LifecycleServiceImpl under LifecycleCallbacks at index
 * 0. getMap returns that same shared map on every call, so any change a caller makes is seen by
 * all callers.
 */
package com.ads.adapters;

import android.util.SparseArray;

import java.util.HashMap;

import app.logging.registry.ComponentMap;
import app.logging.registry.services.LifecycleCallbacks;
import app.platform.LifecycleServiceImpl;

public final class ServiceRegistry implements ComponentMap {

    private static final HashMap<Class, SparseArray<Object>> serviceMap;

    static {
        serviceMap = new HashMap();
        // single implementation registered at index 0 for the lifecycle interface
        SparseArray<Object> sparseArray = new SparseArray();
        sparseArray.put(0, new LifecycleServiceImpl());
        serviceMap.put(LifecycleCallbacks.class, sparseArray);
    }

    public ServiceRegistry() {
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return serviceMap;
    }
}
