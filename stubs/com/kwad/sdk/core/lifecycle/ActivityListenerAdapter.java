// Stand-in for the ad SDK's activity listener that does nothing until a method is overridden.
package com.kwad.sdk.core.lifecycle;

import android.app.Activity;
import android.os.Bundle;

public class ActivityListenerAdapter implements ActivityListener<Activity> {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onResumed(Object activity) {
    }

    @Override
    public void onPaused(Object activity) {
    }

    @Override
    public void onBackToForeground() {
    }

    @Override
    public void onBackToBackground() {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }
}
