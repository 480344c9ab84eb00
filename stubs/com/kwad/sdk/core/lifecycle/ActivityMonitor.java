// Stand-in for the ad SDK's activity monitor: follows the app's activities, keeps the current one and tells listeners.
package com.kwad.sdk.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.kwad.sdk.service.ServiceProvider;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityMonitor implements Application.ActivityLifecycleCallbacks {
    private static final ActivityMonitor INSTANCE = new ActivityMonitor();
    private static final List<ActivityListener<?>> LISTENERS = new CopyOnWriteArrayList<>();
    private static volatile WeakReference<Activity> current = new WeakReference<>(null);
    private static volatile Application application;
    private static volatile int startedCount;

    public static ActivityMonitor getInstance() {
        return INSTANCE;
    }

    /** Registers with the Application of the SDK's context, once. */
    public static synchronized void init() {
        if (application != null) {
            return;
        }
        Context context = ServiceProvider.getAppContext();
        if (context instanceof Application) {
            application = (Application) context;
            application.registerActivityLifecycleCallbacks(INSTANCE);
        }
    }

    public static void initMonitor() {
        init();
    }

    public Application getApplication() {
        return application;
    }

    public static Activity getCurrentActivity() {
        return current.get();
    }

    public static boolean isAppOnForeground() {
        return startedCount > 0;
    }

    public static void addListener(ActivityListener<?> listener) {
        register(listener);
    }

    public static void register(ActivityListener<?> listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void unregister(ActivityListener<?> listener) {
        LISTENERS.remove(listener);
    }

    public void registerListener(ActivityListener<?> listener) {
        register(listener);
    }

    public void unregisterListener(ActivityListener<?> listener) {
        unregister(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        current = new WeakReference<>(activity);
        for (ActivityListener<?> listener : LISTENERS) {
            listener.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ == 0) {
            for (ActivityListener<?> listener : LISTENERS) {
                listener.onBackToForeground();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
        for (ActivityListener<?> listener : LISTENERS) {
            listener.onResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityListener<?> listener : LISTENERS) {
            listener.onPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount = Math.max(0, startedCount - 1);
        if (startedCount == 0) {
            for (ActivityListener<?> listener : LISTENERS) {
                listener.onBackToBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
        for (ActivityListener<?> listener : LISTENERS) {
            listener.onActivityDestroyed(activity);
        }
    }
}
