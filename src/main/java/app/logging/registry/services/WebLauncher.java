package app.logging.registry.services;

import android.app.Activity;

/** A service that ComponentRegistry looks up: opens a web page in the app. */
public interface WebLauncher {
    void launch(Activity activity, String url, String title, String referrer);
}
