// Stand-in for the ad SDK's service registry: the host puts service implementations in, SDK code gets them by type.
package com.kwad.sdk.service;

import android.content.Context;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.api.AppContextService;
import com.kwad.sdk.service.api.ExceptionGatherService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceProvider {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    public static <T> void put(Class<T> type, T service) {
        if (service == null) {
            SERVICES.remove(type);
        } else {
            SERVICES.put(type, service);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        return (T) SERVICES.get(type);
    }

    public static Context getContext() {
        AppContextService service = get(AppContextService.class);
        return service == null ? null : service.getContext();
    }

    public static Context getAppContext() {
        Context context = getContext();
        return context == null ? null : context.getApplicationContext();
    }

    public static void reportSdkCaughtException(Throwable t) {
        ExceptionGatherService service = get(ExceptionGatherService.class);
        if (service != null) {
            service.gatherException(t);
        } else {
            Logger2.printStackTrace(t);
        }
    }
}
