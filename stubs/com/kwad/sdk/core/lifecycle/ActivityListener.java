// Stand-in for the ad SDK's listener of the app's activities and of the app going to and from the background.
package com.kwad.sdk.core.lifecycle;

import android.app.Activity;
import android.os.Bundle;

public interface ActivityListener<T> {
    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityDestroyed(Activity activity);

    void onResumed(Object activity);

    void onPaused(Object activity);

    void onBackToForeground();

    void onBackToBackground();
}
