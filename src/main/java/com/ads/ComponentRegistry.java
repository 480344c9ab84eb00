/*
 * Holds one static map, filled once at class load, that registers a single SdkServiceImpl at key 0
 * under PageHost.class; getMap returns that same map each time.
 */
package com.ads;

import android.util.SparseArray;

import java.util.HashMap;

import app.logging.registry.services.PageHost;
import app.logging.registry.ComponentMap;
import app.service.SdkServiceImpl;

public final class ComponentRegistry implements ComponentMap {
	private static final HashMap<Class, SparseArray<Object>> components = new HashMap<>();
	static {
		SparseArray<Object> array = new SparseArray<>();
		array.put(0, new SdkServiceImpl());
		components.put(PageHost.class, array);
	}

	@Override
	public HashMap<Class, SparseArray<Object>> getMap() {
		return components;
	}
}
