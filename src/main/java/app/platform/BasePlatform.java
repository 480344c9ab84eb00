package app.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import java.util.HashMap;

import ads.bridge.core.AdSdkManager;

/**
 * Base class for a platform integration; the optional hooks do nothing by default.
 */
public abstract class BasePlatform {

    public abstract int getType();

    /**
     * Returns whether the platform is ready.
     */
    public abstract boolean isReady();

    /**
     * Shows a short toast with the given text.
     */
    public void showToast(final String msg) {
        Toast.makeText(AdSdkManager.getInstance4().getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns whether the platform is authorized.
     */
    public abstract boolean isAuthorized();

    /**
     * Returns the user id.
     */
    public String getUserId() {
        return null;
    }

    /**
     * Logs in to the platform.
     */
    public abstract void login(DataCallback DataCallback);

    /**
     * Handles do share.
     */
    public abstract void doShare();


    /**
     * Gets the platform related configuration.
     */
    public abstract ReportData getSession();

    /**
     * Fetches data of the given type.
     */
    public abstract void fetchData(DataCallback onLoginCallback, int type);


    /**
     * Checks whether the value is installed.
     */
    public abstract boolean isInstalled();

    /**
     * Sends the data.
     */
    public abstract void sendData(HashMap<String, String> params, DataCallback callback);

    /**
     * Applies handle activity result.
     */
    public abstract void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * Returns the report data.
     */
    public abstract ReportData getReportData();

    /**
     *
     * Handles on logout.
     */
    public void onLogout() {

    }

    /**
     * Handles on configuration changed.
     */
    public void onConfigurationChanged(final Activity activity, final Configuration newConfig) {

    }

    /**
     * Requests the permissions.
     */
    public abstract void requestPermissions(int requestci, String[] strings, String rationaleTitle, String rationaleMessage, DataCallback callable);

    /**
     * Handles auth.
     */
    public abstract void auth(DataCallback resultCallback);

    public void setExtras(HashMap<String, String> extras) {

    }

    public HashMap<String, String> getExtras() {
        return null;
    }

    /**
     * Creates an order.
     */
    public void createOrder(final String payInfo, final String orderInfo, final DataCallback callback) {
    }

    /**
     * Tracks the data.
     */
    public void track(HashMap<String, String> data, DataCallback callback) {

    }

    /**
     * Reports stats.
     */
    public void reportStats(HashMap<String, String> data, DataCallback callback) {

    }

    /**
     * Logs an event.
     */
    public void logEvent(String eventName, String extra) {

    }

    /**
     * Queries the status of the given subtype.
     */
    public void queryStatus(int subtype, DataCallback callback) {

    }

    /**
     * Handles run with context.
     */
    public void runWithContext(Context context, Runnable runnable) {

    }

    /**
     * Returns whether available.
     */
    public Boolean isAvailable() {
        return false;
    }

    public void onActivityStarted(Activity activity) {

    }

    public void onActivityStopped(Activity activity) {

    }

    public void onNewIntent(final Activity activity, final Intent newIntent) {

    }

    public void onActivityRestarted(final Activity activity) {

    }

    public void onActivityPaused(final Activity activity) {

    }

    public void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {

    }

    public void onActivitySaved(final Activity activity) {

    }

    public void onActivityResumed(final Activity activity) {

    }

    public void onActivityDestroyed(final Activity activity) {

    }

    public void setParams(HashMap<String, String> type2Value) {

    }
}
