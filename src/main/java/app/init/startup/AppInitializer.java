package app.init.startup;

import android.app.Application;
import android.content.Context;

/** A module initializer that InitializerManager runs at start-up, highest priority first. */
public interface AppInitializer {
    int getPriority();

    /** From Application.attachBaseContext. */
    void initialize(Application application, Context context, boolean isMainProcess);

    /** From Application.onCreate. */
    void initMainProcess(Application application, boolean isMainProcess);

    void onCreate(Application application);

    void onTrimMemory(Application application, int level);

    void onTerminate(Application application);
}
