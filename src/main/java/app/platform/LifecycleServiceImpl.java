/*
 * Forwards lifecycle callbacks, registered as a service, to the AgentManager singleton. init
 * triggers the manager's init, and activity create, resume, pause and destroy map to the matching
 * activityOn methods, while app attach and app create events are ignored. Every call goes through
 * getInstance, so warmUp only creates the singleton early.
 */
package app.platform;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import app.logging.registry.services.LifecycleCallbacks;

@ServiceImpl
public class LifecycleServiceImpl implements LifecycleCallbacks {

    @Override
    public void init(Context context) {
        AgentManager.getInstance().init();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AgentManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        AgentManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onAppAttached(android.app.Application app, Context context) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        AgentManager.getInstance().activityOnDestroy(activity);
    }

    /**
     * Makes sure the manager instance exists.
     */
    @Override
    public void warmUp() {
        AgentManager.getInstance();
    }

    @Override
    public void onActivityResumed(Activity activity) {

        AgentManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onAppCreated(android.app.Application app) {

    }
}
