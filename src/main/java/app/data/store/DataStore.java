package app.data.store;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.assetconfig.reflect.PrefsStore;
import app.file.util.NetworkHelper;

/**
 * The analytics agent's store: its switch, counters, the tags and user data added to each event, the events
 * held until the agent is ready, and the report address, kept in PrefsStore.
 */
public class DataStore {
    /** Setting: the address that event batches are posted to. */
    public static final String KEY_REPORT_URL = "analytics_report_url";
    /** Setting: 0 turns event tracking off. */
    public static final String KEY_TRACKING = "analytics_tracking";
    private static final String KEY_ZID = "analytics_zid";
    private static final String KEY_USER_ID = "analytics_user_id";
    private static final String KEY_LAST_ACTIVE = "analytics_last_active";
    private static final String KEY_CONFIG = "analytics_tags";
    private static final String KEY_USER_DATA = "analytics_user_data";
    private static final String KEY_EVENT_LOG = "analytics_event_log";
    private static final String KEY_OPEN_IDS = "analytics_open_ids";
    private static final int MAX_CACHE_SIZE = 30;

    private static DataStore instance;

    /** Tags added to each status report. */
    public HashMap<String, Object> config = new HashMap<>();
    /** User data added to each event. */
    public HashMap<String, Object> userData = new HashMap<>();
    /** Events tracked before the agent was ready. */
    public final List<JSONObject> eventLog = new ArrayList<>();
    private final String sessionId = UUID.randomUUID().toString();

    public static synchronized DataStore getInstance() {
        if (instance == null) {
            instance = new DataStore();
        }
        return instance;
    }

    public String getUmengZid(Context context) {
        return PrefsStore.getString2(KEY_ZID, "");
    }

    public String getSessionId() {
        return sessionId;
    }

    public void updateConfig(String userId) {
        PrefsStore.putString2(KEY_USER_ID, userId);
    }

    public void updateLastActiveTime() {
        PrefsStore.putLong2(KEY_LAST_ACTIVE, System.currentTimeMillis());
    }

    public int getIntFlag() {
        return PrefsStore.getInt3(KEY_TRACKING, 1);
    }

    public boolean getBooleanFlag() {
        return PrefsStore.getBoolean2(KEY_OPEN_IDS, false);
    }

    public void putInt(String key, int value) {
        PrefsStore.putInt2(key, value);
    }

    public int incrementCounter(String key, int step) {
        int value = PrefsStore.getInt3(key, 0) + step;
        PrefsStore.putInt2(key, value);
        return value;
    }

    public synchronized void addEvent(String eventName, Map<String, Object> params) {
        eventLog.add(new JSONObject(params));
        PrefsStore.putString2(KEY_EVENT_LOG, new JSONArray(eventLog).toString());
    }

    public synchronized void loadEventLog() {
        eventLog.clear();
        JSONArray saved = readArray(KEY_EVENT_LOG);
        for (int i = 0; i < saved.length(); i++) {
            JSONObject event = saved.optJSONObject(i);
            if (event != null) eventLog.add(event);
        }
    }

    public void reportEvent(String key, HashMap<String, String> props) {
        config.put(key, new JSONObject(props));
        PrefsStore.putString2(KEY_CONFIG, new JSONObject(config).toString());
    }

    public void loadConfig() {
        readObject(KEY_CONFIG, config);
    }

    public void setUserData(Map<String, Object> params) {
        userData.putAll(params);
        PrefsStore.putString2(KEY_USER_DATA, new JSONObject(userData).toString());
    }

    public void loadUserData() {
        readObject(KEY_USER_DATA, userData);
    }

    public String getSessionIdOrDefault() {
        return PrefsStore.getString2(KEY_REPORT_URL, "");
    }

    public String getChannelId() {
        return getSessionIdOrDefault();
    }

    public int getMaxCacheSize() {
        return MAX_CACHE_SIZE;
    }

    public boolean isNetworkAvailable(Context context) {
        return NetworkHelper.INSTANCE.isNetworkAvailable(context);
    }

    public byte[] gzip(String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
            zip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    private JSONArray readArray(String key) {
        try {
            return new JSONArray(PrefsStore.getString2(key, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private void readObject(String key, HashMap<String, Object> into) {
        try {
            JSONObject saved = new JSONObject(PrefsStore.getString2(key, "{}"));
            for (Iterator<String> it = saved.keys(); it.hasNext(); ) {
                String name = it.next();
                into.put(name, saved.get(name));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
