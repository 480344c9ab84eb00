/*
 * Keeps a process-wide cache of attribution values and a JSON array of per-item records, fills it
 * from incoming event maps, persists it to PrefsStore, and attaches it to a status report.
 * loadState restores every cached value from preferences; onEvent routes matching events to
 * applyParams, which writes each non-empty change back through saveString. report gathers the
 * cached values, prunes old records through removeExpired, merges in DataStore config and hands
 * the map to AdCallbackBridge.trackEvent. All state is in static fields, so every instance shares
 * it, and loadState must run first for persisted values to show up in a report.
 */
package analytics.session;

import android.os.Build;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.PrefsStore;
import app.assetconfig.reflect.TimeSync;
import app.data.store.DataStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static app.util.crypto.StringDecryptKt.decrypt2;
import static com.xfm.og.StringDecoder.decode;

public class StatCache {
    private static StatCache instance = null;

    /**
     * Holds JSONObjects matched by an id entry; stays null until loadState parses stored text or
     * applyParams creates it.
     */
    private static JSONArray records = null;
    /**
     * Set once removeExpired has started a pass, so later reports skip pruning for the rest of the
     * process.
     */
    private static boolean cleaned = false;
    private static String adId = "";
    private static String userId = "";
    private static String token = "";
    private static String appKey = "";

    private StatCache() {}

    public static StatCache getInstance() {
        if (instance == null) {
            instance = new StatCache();
        }
        return instance;
    }

    /**
     * Handles three independent key groups in turn; each cast to String throws ClassCastException
     * on a value of another type, and the catch below then skips every remaining group for that
     * call.
     */
    private static void applyParams(Map<String, Object> data) {
        try {
            String subAdId;
            if (data.containsKey(decrypt2(new byte[]{}, 142))) {
                adId = (String) data.get(decode(new byte[]{}, 32));
                saveString(decrypt2(new byte[]{}, 176), adId);
            }
            // A selector value chooses which of userId, token or appKey takes the companion value;
            // a selector matching none of the three leaves all of them unchanged.
            if (data.containsKey(decode(new byte[]{}, 198))) {
                subAdId = (String) data.get(decrypt2(new byte[]{}, 64));
                String subId = (String) data.get(decrypt2(new byte[]{}, 63));
                if (TextUtils.equals(decrypt2(new byte[]{}, 89), subAdId)) {
                    userId = subId;
                    saveString(decrypt2(new byte[]{}, 124), userId);
                } else if (TextUtils.equals(decode(new byte[]{}, 159), subAdId)) {
                    token = subId;
                    saveString(decrypt2(new byte[]{}, 71), token);
                } else if (TextUtils.equals(decode(new byte[]{}, 152), subAdId)) {
                    appKey = subId;
                    saveString(decrypt2(new byte[]{}, 29), appKey);
                }
            }
            // The three optional fields default to empty strings when their keys are absent, so an
            // update can blank fields that an earlier record set.
            if (data.containsKey(decrypt2(new byte[]{}, 84))) {
                subAdId = (String) data.get(decrypt2(new byte[]{}, 163));
                String subItem = "";
                String subUserId = "";
                String subSource = "";
                if (data.containsKey(decode(new byte[]{}, 22))) {
                    subItem = (String) data.get(decrypt2(new byte[]{}, 166));
                }
                if (data.containsKey(decode(new byte[]{}, 137))) {
                    subSource = (String) data.get(decrypt2(new byte[]{}, 175));
                }
                if (data.containsKey(decode(new byte[]{}, 221))) {
                    subUserId = (String) data.get(decrypt2(new byte[]{}, 211));
                }
                // Update a matching record in place, otherwise append a new one
                boolean insert = true;
                if (records != null && records.length() > 0) {
                    // Only the first record whose id equals the incoming id is overwritten,
                    // because of the break.
                    for (int x = 0; x < records.length(); x++) {
                        JSONObject obj = (JSONObject) records.get(x);
                        if (obj.has(decrypt2(new byte[]{}, 252))) {
                            String bid = obj.getString(decrypt2(new byte[]{}, 240));
                            if (TextUtils.equals(bid, subAdId)) {
                                obj.put(decrypt2(new byte[]{}, 171), subAdId);
                                obj.put(decrypt2(new byte[]{}, 11), subItem);
                                obj.put(decrypt2(new byte[]{}, 165), subSource);
                                obj.put(decode(new byte[]{}, 41), subUserId);
                                insert = false;
                                break;
                            }
                        }
                    }
                } else if (records == null) {
                    records = new JSONArray();
                }
                if (insert) {
                    JSONObject obj = new JSONObject();
                    obj.put(decrypt2(new byte[]{}, 194), subAdId);
                    obj.put(decrypt2(new byte[]{}, 11), subItem);
                    obj.put(decode(new byte[]{}, 116), subSource);
                    obj.put(decrypt2(new byte[]{}, 36), subUserId);
                    records.put(obj);
                }
                // The whole array is re-serialized and stored after every upsert.
                saveString(decode(new byte[]{}, 64), records.toString());
            }
        } catch(Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Null or empty values are never written, so an empty incoming value cannot clear a stored
     * one.
     */
    private static void saveString(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            PrefsStore.putString2(key, value);
        }
    }

    // Drops records whose stored date lies before the current date, once per process
    private static void removeExpired() {
        // A zero time means no synced date is available; returning before cleaned is set lets a
        // later report retry.
        long curTime = TimeSync.getInstance().currentDate().getTime();
        if (curTime == 0 || cleaned) {
            return;
        }
        cleaned = true;
        if (records != null && records.length() > 0) {
            for (int x = 0; x < records.length(); x++) {
                try {
                    JSONObject obj = (JSONObject) records.get(x);
                    if (obj.has(decrypt2(new byte[]{}, 149))) {
                        String itemDate = obj.getString(decrypt2(new byte[]{}, 214));
                        // Stored and current dates are both split into three numeric parts and
                        // compared part by part. For current 5,3,10 against stored 5,3,9, the
                        // first two parts tie and 10 > 9, so the record is removed; against stored
                        // 5,4,1 it is kept because 3 < 4.
                        String[] dateSplit = itemDate.split(decrypt2(new byte[]{}, 120));
                        Date curDate = new Date(TimeSync.getInstance().currentDate().getTime());
                        String[] currentSplit = new SimpleDateFormat(decrypt2(new byte[]{}, 93)).format(curDate).split(decode(new byte[]{}, 46));
                        boolean remove = false;
                        if (Integer.parseInt(currentSplit[0]) > Integer.parseInt(dateSplit[0])) {
                            remove = true;
                        } else if (Integer.parseInt(currentSplit[0]) == Integer.parseInt(dateSplit[0])) {
                            if (Integer.parseInt(currentSplit[1]) > Integer.parseInt(dateSplit[1])) {
                                remove = true;
                            } else if (Integer.parseInt(currentSplit[0]) == Integer.parseInt(dateSplit[0])) {
                                if (Integer.parseInt(currentSplit[1]) == Integer.parseInt(dateSplit[1]) && Integer.parseInt(currentSplit[2]) > Integer.parseInt(dateSplit[2])) {
                                    remove = true;
                                }
                            }
                        }
                        if (remove) {
                            // JSONArray.remove exists only from API 19, so on older devices
                            // expired records stay; x-- makes the loop re-check the element that
                            // shifted into this index.
                            if (Build.VERSION.SDK_INT >= 19) {
                                records.remove(x);
                                x--;
                            }

                        }
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Missing keys read as empty strings; if the stored records text fails to parse, records keeps
     * whatever it held before.
     */
    public void loadState() {
        adId = PrefsStore.getString2(decode(new byte[]{}, 161), "");
        userId = PrefsStore.getString2(decrypt2(new byte[]{}, 11), "");
        token = PrefsStore.getString2(decode(new byte[]{}, 179), "");
        appKey = PrefsStore.getString2(decrypt2(new byte[]{}, 87), "");
        String recordsVal = PrefsStore.getString2(decrypt2(new byte[]{}, 170), "");
        if (recordsVal.length() > 0) {
            try {
                records = new JSONArray(recordsVal);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * One event type only refreshes adId; two other event types run the full applyParams, which
     * can also set adId.
     */
    public void onEvent(String event, Map<String, Object> data) {
        if (TextUtils.equals(decode(new byte[]{}, 219), event) && data.containsKey(decrypt2(new byte[]{}, 21))) {
            adId = (String) data.get(decode(new byte[]{}, 160));
            saveString(decrypt2(new byte[]{}, 135), adId);
        }
        if (TextUtils.equals(decrypt2(new byte[]{}, 1), event) || TextUtils.equals(decrypt2(new byte[]{}, 65), event)) {
            applyParams(data);
        }
    }

    /**
     * Builds the report map with status as a string and leaves out any cached value that is empty.
     */
    public void report(int status) {
        LogUtil.debugMessage(decrypt2(new byte[]{}, 48), decode(new byte[]{}, 90));
        HashMap data = new HashMap<>();
        data.put(decode(new byte[]{}, 185), status + "");
        if (!TextUtils.isEmpty(adId)) {
            data.put(decode(new byte[]{}, 179), adId);
        }
        if (!TextUtils.isEmpty(userId)) {
            data.put(decrypt2(new byte[]{}, 225), userId);
        }
        if (!TextUtils.isEmpty(token)) {
            data.put(decode(new byte[]{}, 106), token);
        }
        if (!TextUtils.isEmpty(appKey)) {
            data.put(decode(new byte[]{}, 115), appKey);
        }
        if (records != null && records.length() > 0) {
            // Pruning runs before the length is checked again, so an array emptied by
            // removeExpired is not attached.
            removeExpired();
            if (records.length() > 0) {
                data.put(decrypt2(new byte[]{}, 105), records.toString());
            }
        }
        HashMap tags = DataStore.getInstance().config;
        if (tags != null && tags.size() > 0) {
            // Config entries go in last, so any key they share with the values above overwrites
            // those values.
            data.putAll(tags);
            LogUtil.debugMessage(decode(new byte[]{}, 193), decode(new byte[]{}, 94) + tags.size());
        }
        AdCallbackBridge.getInstance().trackEvent(decrypt2(new byte[]{}, 255), data);
    }

    /**
     * Returns a fresh map with status boxed as an Integer; nothing here reads or changes the
     * cached state.
     */
    public HashMap<String, Object> buildParams(int status, String ad, String additionalAction) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(decode(new byte[]{}, 155), status);
        data.put(decrypt2(new byte[]{}, 40), ad);
        data.put(decrypt2(new byte[]{}, 37), additionalAction);
        return data;
    }
}
