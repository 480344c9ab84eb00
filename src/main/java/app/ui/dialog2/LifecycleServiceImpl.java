/*
 * Implements LifecycleCallback and is registered through the ServiceImpl annotation. It forwards
 * each application and activity lifecycle event unchanged, on the caller's thread, to the matching
 * PayManager singleton method. Listener registration goes to CallbackDispatcher instead, so a
 * listener receives any cached initialization result at once. ensureInitialized does nothing
 * beyond obtaining the PayManager instance.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.razerdp.annotations.modules.ServiceImpl;

import app.logging.registry.services.LifecycleCallback;
import app.logging.registry.listener.load.LoadListener;

/**
 * 生命周期服务实现类
 */
@ServiceImpl
public class LifecycleServiceImpl implements LifecycleCallback {

    @Override
    public void init(Context context) {
        PayManager.getInstance().init(context);
    }

    @Override
    public void onActivityPause(Activity activity) {
        PayManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityNewIntent(Activity activity, Intent intent) {
        PayManager.getInstance().activityOnNewIntent(activity, intent);
    }

    @Override
    public void onActivityCreate(Activity activity) {
        PayManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onApplicationAttachBaseContext(Application application, Context base) {
        // Attach-time forwarding happens before onApplicationCreate in the Android lifecycle, so
        // PayManager sees the base context first.
        PayManager.getInstance().applicationAttachBaseContext(application, base);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        PayManager.getInstance().activityOnActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onActivityDestroy(Activity activity) {
        PayManager.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void addListener(LoadListener listener) {
        // Routed to the dispatcher rather than PayManager. If a result is already cached, every
        // registered listener is notified immediately.
        CallbackDispatcher.getInstance().addListener(listener);
    }

    @Override
    public void ensureInitialized() {
        // Called only for its side effect: getInstance creates the PayManager singleton if needed,
        // and the returned instance is discarded.
        PayManager.getInstance();
    }

    @Override
    public void onActivityResume(Activity activity) {
        PayManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onApplicationCreate(Application application) {
        PayManager.getInstance().applicationOnCreate(application);
    }
}
