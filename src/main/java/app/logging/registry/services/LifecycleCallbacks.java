package app.logging.registry.services;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** A lifecycle service that ComponentRegistry looks up (registered in a component map). */
public interface LifecycleCallbacks {
    void init(Context context);

    void warmUp();

    void onAppAttached(Application application, Context context);

    void onAppCreated(Application application);

    void onActivityCreated(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityDestroyed(Activity activity);
}
