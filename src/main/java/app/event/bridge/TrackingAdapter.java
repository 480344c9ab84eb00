/*
 * Abstract base, extending AnalyticsListener, for analytics back ends: initialization, event
 * overloads, payment reports and activity lifecycle hooks. Subclasses must implement every
 * abstract method.
 */
package app.event.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import analytics.api.AnalyticsListener;

public abstract class TrackingAdapter extends AnalyticsListener {

  public abstract boolean init(Context context);
  public abstract void event(Context context, String eventName);
  /**
   * The default body does nothing, so subclasses that do not override it silently drop these
   * calls.
   */
  public  void trackEvent(Context context, String eventName, HashMap<String, String> eventValues) {

  }
  public abstract void event(Context context, String eventName, String jsonString);
  public abstract void event(Context context, String eventName, HashMap<String, String> eventValues);
  public abstract void pay(double orderId, double payGw, int price);
  public abstract void pay(double orderId, String productId, int quantity, double price, int currencyAmount);

  /**
   * Hooks that mirror the Activity result and lifecycle callbacks, with the activity passed in.
   */
  public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

  public abstract void onCreate(Activity activity);
  public abstract void onResume(Activity activity);
  public abstract void onPause(Activity activity);
  public abstract void onDestroy(Activity activity);

}
