/*
 * Keeps one shared instance that relays analytics calls to the TrackingManager singleton and fans
 * lifecycle signals out to registered ModuleHandler objects. Events, start, tracking callbacks and
 * platform listeners all go straight to TrackingManager; nothing is buffered here. Event adapters
 * sit in an int-keyed map, and the notify methods walk the module map. notifyMainActivity reaches
 * modules only for the activity whose local class name matches the value from PromoBanner.
 * setLogLevel persists the level through PrefsStore rather than holding it in a field.
 */
package app.event.bridge;

import android.app.Activity;
import android.text.TextUtils;

import com.xfm.og.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import sdk.core.analytics.tracking.TrackingManager;
import sdk.core.analytics.tracking.callback.PlatformModule;
import app.data.sync.net.TextCallback;
import app.core.singleton.SingletonBase;
import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.PrefsStore;
import app.config.xml.PromoBanner;
import app.util.crypto.StringDecryptKt;

public class AnalyticsManager extends SingletonBase {

  public AnalyticsManager() {
    new HashMap<>();
  }

  /**
   * The cast relies on the base registry returning an AnalyticsManager for this class key.
   */
  public static AnalyticsManager getInstance() {
    return (AnalyticsManager) getInstance(AnalyticsManager.class);
  }

  /**
   * TYPE_DEFAULT equals the literal key 0 that setDefaultAdapter uses in the adapters map.
   */
  public static final int TYPE_DEFAULT = 0;
  public static final int TYPE_SECONDARY = 1;
  public static final int TYPE_TERTIARY = 2;

  public static final int TYPE_UNKNOWN = -1;

  public void event(String eventName, HashMap<String, String> value) {
    TrackingManager.getInstance().dispatchEvent(eventName, value);
  }

  public void init() {
    TrackingManager.getInstance().start();
  }

  public void setDefaultAdapter(EventCallback defaultPlatform) {
    // HashMap.put replaces any adapter already stored under key 0.
    this.putAdapter(0, defaultPlatform);
  }

  public void setLogLevel(int logLevel) {
    PrefsStore.putInt2(StringDecryptKt.decrypt(new byte[] {}, 0), logLevel);
  }

  public interface EventCallback {
    void onEvent(String eventName, Map<String, String> map);
  }

  public interface InitCallback {
    void onInitialized();
  }

  /**
   * HashMap iteration has no fixed order, so the notify methods reach modules in no guaranteed
   * sequence.
   */
  private final HashMap<Integer, ModuleHandler> modules =
      new HashMap<Integer, ModuleHandler>();
  private HashMap<Integer, EventCallback> adapters = new HashMap<Integer, EventCallback>();

  public void notifyStart() {
    if (modules.size() > 0) {
      for (ModuleHandler module : modules.values()) {
        module.onStart();
      }
    }
  }

  /**
   * The field is public, so it can be set directly as well as through setInitCallback; it stays
   * null until something assigns it.
   */
  public  InitCallback initCallback;

  public void setInitCallback(InitCallback callback) {
    this.initCallback = callback;
  }

  public  void putAdapter(int key, EventCallback adapter) {
    // A repeated key overwrites the earlier adapter, and a null adapter is stored as given.
    adapters.put(key, adapter);
  }

  public void notifyStop() {
    if (modules.size() > 0) {
      for (ModuleHandler module : modules.values()) {
        module.onStop();
      }
    }
  }

  public void notifyMainActivity(Activity activity) {
    if (activity != null) {
      // The name must match PromoBanner's value exactly; for any other activity this method does
      // nothing.
      if (TextUtils.equals(activity.getLocalClassName(), PromoBanner.getInstance().getShareUrl()) && modules.size() > 0) {
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 73), StringDecoder.decode(new byte[]{}, 228));
        for (ModuleHandler module : modules.values()) {
          module.onMainActivity();
        }
      }
    }
  }

  public void setTrackingListener(TextCallback importantEventsListener) {
    TrackingManager.getInstance().addCallback(importantEventsListener);
  }

  public void notifyBackground() {
    if (modules.size() > 0) {
      for (ModuleHandler module : modules.values()) {
        module.onBackground();
      }
    }
  }

  public void setPlatform(String s, PlatformModule module) {
    // The string is passed through unchanged as the key under which TrackingManager registers the
    // module.
    TrackingManager.getInstance().addListener(s, module);
  }

}
