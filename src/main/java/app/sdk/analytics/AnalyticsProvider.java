/*
 * Defines the contract that each analytics backend implements: setup through init and two
 * Application hooks, forwarding of Activity lifecycle calls, custom events, user sign-in and
 * sign-off, level progress, payments, and virtual-item purchase, use and bonus. Every backend must
 * implement the abstract methods. The optional hooks (common and custom parameters, page start and
 * end, crash and real-time uploads, account id, first-launch keys) do nothing by default, so a
 * backend overrides only the ones it supports.
 */
package app.sdk.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public abstract class  AnalyticsProvider {

    public  abstract boolean init(Context context);

    public void trackCommonParameter(Map<String, Object> params) {

    }

    public void trackCustomParameter(String content) {

    }

    public abstract void event(Context context, String eventId);

    public  abstract void event(Context context, String eventId, String label);

    public  abstract void event(Context context, String eventId, HashMap<String, String> attributes);

    /**
     * This is the attribute form of event, plus an int duration passed alongside the attributes.
     */
    public abstract void eventValue(Context context, String eventId, HashMap<String, String> attributes, int duration);

    public  abstract void onResume(Activity activity);

    public  abstract void onPause(Activity activity);

    public  abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public  abstract void onCreate(Activity activity);

    public abstract void onDestroy(Activity activity);

    public  abstract void profileSignIn(String userId);

    public  abstract void profileSignIn(String userID, String provider);

    public  abstract void profileSignOff();

    public  abstract void setPlayerLevel(int level);

    public  abstract void startLevel(String levelID);

    public  abstract void finishLevel(String levelID, String result);

    public  abstract void failLevel(String levelID, String error);

    public  abstract void pay(double cash, String source, int coin, double app, int customize);

    public  abstract void pay(double cash, double finish, int coin);

    public  abstract void buy(String item, int amount, double price);

    public  abstract void use(String item, int amount, double price);

    public  abstract void bonus(String item, int amount, double price, int type);

    public  abstract void bonus(double coin, int source);

    public void onPageStart(String childPage) {}

    public void onPageEnd(String childPage) {}

    public void crashUpload(String tag, HashMap<String, Object> params) {}

    public void realTimeUpload(String tag, HashMap<String, Object> params) {}

    public void setAccountId(String accountId) {}

    public abstract void setDebugMode(boolean enable);

    public void setFirstLaunchEvent(Context context, List<String> keys) {}

    /**
     * Android calls attachBaseContext before Application.onCreate, so an implementation cannot
     * rely on applicationOnCreate having run yet when this hook is called.
     */
    public  abstract void applicationAttachBaseContext(Application app);

    public abstract void applicationOnCreate(Application app);

    public abstract void setOpenGLContext(GL10 mGL);
}
