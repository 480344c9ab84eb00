package app.lifecycle.api.module.hooks.callbacks;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** A lifecycle module service (registered in a component map) that the start-up hands the app's lifecycle to. */
public interface LifecycleModule {
    void init(Context context);

    void warmUp();

    void onAttachBaseContext(Application application, Context base);

    void onApplicationCreated(Application application);

    void onActivityCreated(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityDestroyed(Activity activity);
}
