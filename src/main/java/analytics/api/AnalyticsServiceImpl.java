/*
 * Routes each EventReporter service call to the matching method on the AnalyticsManager singleton,
 * adding no logic of its own. Call order follows the manager's rules: onAttachBaseContext loads
 * the listener plugins and must come before init, which starts the event thread.
 */
package analytics.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import java.util.HashMap;

import app.logging.registry.services.EventReporter;

@ServiceImpl
public class AnalyticsServiceImpl implements EventReporter {

    @Override
    public void init(Context context) {
        AnalyticsManager.getInstance().init(context);
    }

    @Override
    public void uploadCrash(String eventName, HashMap<String, Object> map) {
        AnalyticsManager.getInstance().crashUpload(eventName, map);
    }

    @Override
    public void onApplicationCreate(Application application) {
        AnalyticsManager.getInstance().applicationOnCreate(application);
    }

    @Override
    public void onAttachBaseContext(Application application, Context context) {
        AnalyticsManager.getInstance().applicationAttachBaseContext(application, context);
    }

    @Override
    public void onActivityCreate(Activity activity) {
        AnalyticsManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityResume(Activity activity) {
        AnalyticsManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityPause(Activity activity) {
        AnalyticsManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityDestroy(Activity activity) {
        AnalyticsManager.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void uploadRealTime(String eventName, HashMap<String, Object> map) {
        AnalyticsManager.getInstance().realTimeUpload(eventName, map);
    }


    @Override
    public void ensureInstance() {
        // Only forces creation of the singleton.
        AnalyticsManager.getInstance();
    }

    @Override
    public void trackEvent(Context context, String eventName, HashMap<String, String> map) {
        // Uses the queued path, so listeners see the event later on the manager's background
        // thread, with timing parameters possibly added.
        AnalyticsManager.getInstance().event(context, eventName, map);
    }
}
