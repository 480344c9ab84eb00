// Stand-in for the plugin host SDK's manager (outside code, kept by name in the keep-list): no plugin is installed,
// so the application and activity lifecycle it is handed goes nowhere.
package com.renbevia.device;

import android.app.Activity;
import android.app.Application;

public class PluginManager2 {
    private static final PluginManager2 INSTANCE = new PluginManager2();

    public static PluginManager2 getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    public void applicationAttachBaseContext(Application application) {
    }

    public void applicationOnCreate(Application application) {
    }

    public void activityOnCreate(Activity activity) {
    }

    public void activityOnResume(Activity activity) {
    }

    public void activityOnPause(Activity activity) {
    }
}
