package analytics.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * An analytics platform that AnalyticsManager hands its events and hooks to (a plug-in named in the app's
 * analytics config). The event, payment and activity hooks are each platform's own; the rest are optional.
 */
public abstract class AnalyticsListener {
    public abstract boolean init(Context context);

    public abstract void event(Context context, String eventName);

    public abstract void event(Context context, String eventName, String jsonString);

    public abstract void event(Context context, String eventName, HashMap<String, String> eventValues);

    public abstract void pay(double money, double coin, int source);

    public abstract void pay(double money, String item, int number, double price, int source);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void onCreate(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onDestroy(Activity activity);

    public void applicationAttachBaseContext(Application application) {
    }

    public void applicationOnCreate(Application application) {
    }

    public void crashUpload(String eventName, HashMap<String, Object> values) {
    }

    public void realTimeUpload(String eventName, HashMap<String, Object> values) {
    }

    public void eventValue(Context context, String eventName, HashMap<String, String> values, int value) {
    }

    public void bonus(double coin, int trigger) {
    }

    public void bonus(String item, int number, double price, int trigger) {
    }

    public void buy(String item, int number, double price) {
    }

    public void use(String item, int number, double price) {
    }

    public void startLevel(String level) {
    }

    public void finishLevel(String level, String detail) {
    }

    public void failLevel(String level, String detail) {
    }

    public void setPlayerLevel(int level) {
    }

    public void onPageStart(String page) {
    }

    public void onPageEnd(String page) {
    }

    public void profileSignIn(String userId) {
    }

    public void profileSignIn(String provider, String userId) {
    }

    public void profileSignOff() {
    }

    public void setAccountId(String accountId) {
    }

    public void setFirstLaunchEvent(Context context, List<String> events) {
    }

    public void trackCustomParameter(String parameter) {
    }

    public void setOpenGLContext(GL10 gl) {
    }

    public void trackCommonParameter(Map<String, Object> parameters) {
    }
}
