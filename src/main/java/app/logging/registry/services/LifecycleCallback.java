package app.logging.registry.services;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.logging.registry.listener.load.LoadListener;

/** A lifecycle service that ComponentRegistry looks up (registered in a component map). */
public interface LifecycleCallback {
    void init(Context context);

    void ensureInitialized();

    void addListener(LoadListener listener);

    void onApplicationAttachBaseContext(Application application, Context base);

    void onApplicationCreate(Application application);

    void onActivityCreate(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityDestroy(Activity activity);

    void onActivityNewIntent(Activity activity, Intent intent);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
