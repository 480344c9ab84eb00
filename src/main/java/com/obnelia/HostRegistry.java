package com.obnelia;

import android.util.SparseArray;

import java.util.HashMap;

import analytics.api.AnalyticsServiceImpl;
import app.lifecycle.api.module.hooks.callbacks.LifecycleModule;
import app.lifecycle.api.module.hooks.callbacks.SecondaryLifecycleModule;
import app.lifecycle.base.SecondaryLifecycleService;
import app.lifecycle.service.LifecycleService;
import app.logging.registry.ComponentMap;
import app.logging.registry.services.AttributionService;
import app.logging.registry.services.EventReporter;
import app.logging.registry.services.LifecycleCallback;
import app.ui.dialog2.LifecycleServiceImpl;
import sdk.settings.attribution.AttributionListenerImpl;

/** The component map of the app's remaining @ServiceImpl services, in the form of the other modules' maps. */
public final class HostRegistry implements ComponentMap {
    private static final HashMap<Class, SparseArray<Object>> services = new HashMap<>();

    static {
        put(EventReporter.class, new AnalyticsServiceImpl());
        put(LifecycleCallback.class, new LifecycleServiceImpl());
        put(LifecycleModule.class, new LifecycleService());
        put(SecondaryLifecycleModule.class, new SecondaryLifecycleService());
        put(AttributionService.class, new AttributionListenerImpl());
    }

    private static void put(Class service, Object implementation) {
        SparseArray<Object> array = new SparseArray<>();
        array.put(0, implementation);
        services.put(service, array);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return services;
    }
}
