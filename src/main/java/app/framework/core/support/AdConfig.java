package app.framework.core.support;

import android.app.Application;

/** Holds the application that the router was started with. */
public final class AdConfig {
    private static Application application;

    private AdConfig() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
