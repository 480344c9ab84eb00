/*
 * Passes every application and activity lifecycle callback on to the OverlayAdManager singleton,
 * and is marked with @ServiceImpl as a LifecycleModule. Unlike SecondaryLifecycleService, it also
 * forwards activity destruction and gives both the application and the base context at attach
 * time.
 */
package app.lifecycle.service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.lifecycle.api.module.hooks.callbacks.LifecycleModule;
import ad.base.controller.OverlayAdManager;
import com.razerdp.annotations.modules.ServiceImpl;

@ServiceImpl
public class LifecycleService implements LifecycleModule {

    @Override
    public void init(Context context) {
        // Init does nothing here except ask the manager to load its config keys.
        OverlayAdManager.getInstance().loadConfigKeys();
    }

    @Override
    public void warmUp() {
        // The instance is discarded; only the getInstance call matters.
        OverlayAdManager.getInstance();
    }

    @Override
    public void onAttachBaseContext(Application application, Context base) {
        OverlayAdManager.getInstance().applicationAttachBaseContext(application, base);
    }

    @Override
    public void onApplicationCreated(Application application) {
        OverlayAdManager.getInstance().applicationOnCreate(application);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        OverlayAdManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        OverlayAdManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        OverlayAdManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        OverlayAdManager.getInstance().activityOnDestroy(activity);
    }

}
