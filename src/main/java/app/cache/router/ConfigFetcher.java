/*
 * Fetches a remote configuration once and records it locally. start() checks a stored flag. If the
 * flag is unset, it waits for a URL from the shared config store, saves that URL, and hands a
 * non-empty one to a background task. The task prefixes a signed token and issues a GET. When the
 * JSON body's error code is 0, it parses the payload into preferences, an ad SDK report and an
 * analytics event. The single listener, shared through the singleton, gets onFinish when the flag
 * is already set, when the URL is empty, or after a 200 response with a body, so setListener must
 * come before start.
 */
package app.cache.router;

import android.text.TextUtils;

import analytics.api.AnalyticsManager;
import ads.bridge.core.AdSdkManager;
import app.net.http.HttpClientManager;
import app.net.http.HttpResponse;
import app.logging.registry.ComponentRegistry;
import app.event.base.common.registry.listener.ConfigCallback;
import app.event.base.common.registry.listener.callback.StringCallback;
import app.task.TaskExecutor;
import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.PrefsStore;
import app.util.crypto.StringDecryptKt;
import com.renbevia.device.DeviceIdentity;
import com.xfm.og.StringDecoder;

import java.util.HashMap;

import org.json.JSONObject;

public class ConfigFetcher {

    /**
     * Created by getInstance on its first call; the private constructor leaves no other way to
     * build one.
     */
    private static ConfigFetcher instance;
    /**
     * Set by setListener and read from the request task and the URL callback; null means nobody is
     * notified.
     */
    private ConfigCallback listener;

    private ConfigFetcher() {
    }

    /**
     * optString turns absent keys into empty strings rather than errors, but malformed text throws
     * from the JSONObject constructor before any write happens. After reading the five fields it
     * stores an integer marker, reports to the ad SDK with a zero code, keeps the raw response
     * text, emits the analytics event and finally sets a boolean flag.
     */
    private void parseResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            String id = json.optString(StringDecoder.decode(new byte[]{}, 45));
            String type = json.optString(StringDecoder.decode(new byte[]{}, 254));
            String switchF = json.optString(StringDecoder.decode(new byte[]{}, 58));
            String qid = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 131));
            String extra = json.optString(StringDecryptKt.decrypt2(new byte[]{}, 46));
            PrefsStore.putInt2(StringDecoder.decode(new byte[]{}, 199), 1);
            AdSdkManager.getInstance4().reportLoadError(qid, id, 0);
            PrefsStore.getMmkv().putString(StringDecryptKt.decrypt2(new byte[]{}, 63), response);
            trackConfigEvent(id, type, switchF, qid, extra);
            PrefsStore.putBoolean2(StringDecoder.decode(new byte[]{}, 6), true);
        } catch (Throwable th) {
            // Failures are printed and swallowed; any steps done before the throw stay done.
            th.printStackTrace();
        }
    }

    public static ConfigFetcher getInstance() {
        if (instance == null) {
            instance = new ConfigFetcher();
        }
        return instance;
    }

    /**
     * Defaults to false when the value was never written, so a fresh install takes the fetch path.
     */
    private boolean hasCachedConfig() {
        return PrefsStore.getBoolean2(StringDecryptKt.decrypt2(new byte[]{}, 14), false);
    }

    /**
     * Static bridge so the anonymous callback in fetchIfNeeded can start the request.
     */
    public static void fetchConfig(ConfigFetcher fetcher, String url) {
        fetcher.requestWithRetry(url);
    }

    /**
     * The request loop is posted to TaskExecutor as a Runnable instead of running inline in the
     * caller.
     */
    private void requestWithRetry(String url) {
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // Non-200 responses are retried up to four times, two seconds apart; any error stops the loop.
                int i = 4;
                while (i > 0) {
                    try {
                        // The signed prefix is recomputed on every attempt, so each retry builds
                        // its request URL afresh.
                        String newUrl = DeviceIdentity.getSignedToken(StringDecryptKt.decrypt2(new byte[]{}, 82), StringDecoder.decode(new byte[]{}, 169)) + url;
                        HttpResponse response = HttpClientManager.getInstance().get(newUrl);
                        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 31), StringDecoder.decode(new byte[]{}, 225) + newUrl);
                        // Trace: four responses of 500 take i from 4 to 0 with a two-second sleep
                        // after each, and the loop then ends without calling onFinish.
                        if (response.getCode() != 200) {
                            i--;
                            Thread.sleep(2000);
                            LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 200), StringDecryptKt.decrypt2(new byte[]{}, 78));
                            continue;
                        }
                        String contentStr = response.getUrl();
                        LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 177),StringDecryptKt.decrypt2(new byte[]{}, 93) + contentStr);
                        // A null body returns without notifying the listener.
                        if (contentStr != null) {
                            JSONObject jsonObject = new JSONObject(contentStr);
                            int errorCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 21));
                            String message = jsonObject.optString(StringDecryptKt.decrypt2(new byte[]{}, 111));
                            // optInt yields 0 when the key is missing, so a body without an error
                            // code counts as success; other codes are sent as an analytics event
                            // with the message.
                            if (errorCode == 0) {
                                ConfigFetcher.handleResponse(ConfigFetcher.this, message);
                            } else {
                                AnalyticsManager.getInstance().event(AdSdkManager.getInstance4().getContext(), StringDecoder.decode(new byte[]{}, 167), message);
                            }
                            // Reached after either branch, so the listener hears about failures
                            // reported by the server too.
                            if (ConfigFetcher.getListener(ConfigFetcher.this) != null) {
                                ConfigFetcher.getListener(ConfigFetcher.this).onFinish();
                            }
                        }
                        return;
                    } catch (Throwable th) {
                        th.printStackTrace();
                        break;
                    }
                }
            }
        });
    }

    /**
     * When the flag is unset the result arrives later through the registered callback and this
     * returns at once; otherwise the listener is notified on the caller's thread.
     */
    private void fetchIfNeeded() {
        if (!hasCachedConfig()) {
            ComponentRegistry.configStore.addStringCallback(new StringCallback() {
                @Override
                public void onResult(String url) {
                    // Whatever value arrives is stored before the emptiness check, even an empty
                    // one.
                    PrefsStore.putString2(StringDecoder.decode(new byte[]{}, 161), url);
                    String str = StringDecryptKt.decrypt2(new byte[]{}, 232) + url;
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 189), str);
                    if (!TextUtils.isEmpty(url)) {
                        ConfigFetcher.fetchConfig(ConfigFetcher.this, url);
                    } else if (ConfigFetcher.getListener(ConfigFetcher.this) != null) {
                        ConfigFetcher.getListener(ConfigFetcher.this).onFinish();
                    }
                }
            });
            return;
        }
        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 202), StringDecoder.decode(new byte[]{}, 209));
        ConfigCallback configCallback = this.listener;
        if (configCallback != null) {
            configCallback.onFinish();
        }
    }

    /**
     * Static bridge that lets the request task reach the private parser.
     */
    public static void handleResponse(ConfigFetcher fetcher, String response) {
        fetcher.parseResponse(response);
    }

    public static ConfigCallback getListener(ConfigFetcher fetcher) {
        return fetcher.listener;
    }

    /**
     * Puts the five values from parseResponse under fixed keys into one map and sends it as a
     * single analytics event with the ad SDK's context.
     */
    private void trackConfigEvent(String configId, String configType, String subSwitchId, String topId, String groupId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put(StringDecryptKt.decrypt2(new byte[]{}, 59), configId);
            params.put(StringDecoder.decode(new byte[]{}, 157), configType);
            params.put(StringDecryptKt.decrypt2(new byte[]{}, 222), subSwitchId);
            params.put(StringDecryptKt.decrypt2(new byte[]{}, 45), topId);
            params.put(StringDecryptKt.decrypt2(new byte[]{}, 88), groupId);
            AnalyticsManager.getInstance().event(AdSdkManager.getInstance4().getContext(), StringDecoder.decode(new byte[]{}, 99), params);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Replaces any earlier listener; call it before start to receive onFinish.
     */
    public void setListener(ConfigCallback configCallback) {
        this.listener = configCallback;
    }

    /**
     * The trace runs once fetchIfNeeded returns, which can be before any network result.
     */
    public void start() {
        fetchIfNeeded();
        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 120), StringDecoder.decode(new byte[]{}, 52));
    }
}
