/*
 * Passes application and activity lifecycle callbacks on to the PluginManager2 singleton, and is
 * marked with @ServiceImpl as a SecondaryLifecycleModule. Each callback fetches the singleton
 * through getInstance. Activity creation, resume and pause are forwarded, while destruction is not
 * forwarded.
 */
package app.lifecycle.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.renbevia.device.PluginManager2;
import com.razerdp.annotations.modules.ServiceImpl;

import app.lifecycle.api.module.hooks.callbacks.SecondaryLifecycleModule;

@ServiceImpl
public class SecondaryLifecycleService implements SecondaryLifecycleModule {

    @Override
    public void onAttachBaseContext(Application application, Context base) {
        // Only the application is passed on, and the base context is dropped.
        PluginManager2.getInstance().applicationAttachBaseContext(application);

    }

    @Override
    public void init(Context context) {
        PluginManager2.getInstance().init();
    }

    @Override
    public void onApplicationCreated(Application application) {
        PluginManager2.getInstance().applicationOnCreate(application);
    }

    @Override
    public void warmUp() {
        // The returned instance is discarded; the call is made only so the singleton is obtained
        // ahead of later callbacks.
        PluginManager2.getInstance();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity) {
        PluginManager2.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        PluginManager2.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        PluginManager2.getInstance().activityOnPause(activity);
    }

}
