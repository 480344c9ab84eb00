package app.lifecycle.service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.lifecycle.api.module.hooks.callbacks.LifecycleModule;
import ad.base.controller.ActivityTracker;
import com.razerdp.annotations.modules.ServiceImpl;

@ServiceImpl
public class LifecycleService implements LifecycleModule {

    @Override
    public void init(Context context) {
        ActivityTracker.getInstance().init();
    }

    @Override
    public void warmUp() {
        ActivityTracker.getInstance();
    }

    @Override
    public void onAttachBaseContext(Application application, Context base) {
        ActivityTracker.getInstance().applicationAttachBaseContext(application, base);
    }

    @Override
    public void onApplicationCreated(Application application) {
        ActivityTracker.getInstance().applicationOnCreate(application);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        ActivityTracker.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityTracker.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityTracker.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityTracker.getInstance().activityOnDestory(activity);
    }

}
