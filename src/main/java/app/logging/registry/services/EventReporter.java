package app.logging.registry.services;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.HashMap;

/** The analytics service: application and activity hooks and the events that it hands to the analytics SDKs. */
public interface EventReporter {
    void init(Context context);

    void ensureInstance();

    void onAttachBaseContext(Application application, Context context);

    void onApplicationCreate(Application application);

    void onActivityCreate(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityDestroy(Activity activity);

    void trackEvent(Context context, String eventName, HashMap<String, String> map);

    void uploadRealTime(String eventName, HashMap<String, Object> map);

    void uploadCrash(String eventName, HashMap<String, Object> map);
}
