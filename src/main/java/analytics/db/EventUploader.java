/*
 * Buffers analytics events in three SQLite caches and uploads them in batches as gzip-compressed
 * JSON. initDatabases must run first so the helpers exist. startUpload checks canUpload and reads
 * rows from the pending cache. Events whose stored resolution or language differ from the current
 * device go to the session cache instead. It then deletes every row it read and posts the rest
 * inside a shared common header. On a failed post the batch is written back to a cache, so events
 * leave their table before the post and return only on failure. uploadCachedSessions and
 * uploadCachedReports repeat this cycle for the report and session caches, and recordEvent sends
 * one event at once, falling back to the pending cache.
 */
package analytics.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.text.TextUtils;

import com.renbevia.device.DeviceIdentity;
import com.xfm.og.StringDecoder;

import java.util.Map;

import okhttp3.Response;

import app.util.crypto.StringDecryptKt;
import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.PrefsStore;
import app.assetconfig.reflect.TimeSync;
import app.assetconfig.reflect.XorStrings;
import app.data.store.DataStore;
import app.data.store.HttpClientHelper;
import app.data.store.TaskExecutor;
import app.net.http.HttpClientManager;
import app.net.http.HttpResponse;
import app.stats.Counter;
import analytics.device.DeviceInfo;
import analytics.session.AdCallbackBridge;
import analytics.session.DeviceInfoBuilder;
import ads.bridge.core.AdSdkManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventUploader {
    /**
     * Lazily created by getInstance and not tied to any Context until initDatabases runs.
     */
    private static EventUploader instance;
    /**
     * Read by startUpload and countPendingEvents, and written by savePendingEvent, which
     * cacheFailedEvents and recordEvent both use.
     */
    private CacheDbHelper pendingCache;  // 待上传事件缓存
    /**
     * Drained by uploadCachedSessions and refilled through saveReportEvents and insertReportEvent
     * when a post fails.
     */
    private EventDbHelper reportCache;
    /**
     * Filled by handleUserChange and saveSessionEvents, and drained by uploadCachedReports.
     */
    private SessionDbHelper sessionCache;
    /**
     * startUpload sets it to 1 before queuing its task. That task's exit paths, uploadEvents and
     * the task's catch block set it back to 0, and canUpload refuses a new batch while it is 1.
     */
    public int uploadState = 0;          // 上传状态：0 空闲，1 上传中

    /**
     * Only getInstance creates instances, and it leaves the three helpers null.
     */
    private EventUploader() {
    }

    /**
     * Runs one statement on the report cache, built by wrapping the given text in two fixed SQL
     * fragments. uploadCachedSessions passes the ids it has just read, with the trailing separator
     * character trimmed, so the call removes those rows before the post.
     */
    private void executeSql(String sql) {
        // A null helper means initDatabases has not run, so the statement is skipped and only
        // logged.
        if (reportCache == null) {
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 2), StringDecryptKt.decrypt2(new byte[]{}, 51));
            return;
        }
        try {
            SQLiteDatabase db = reportCache.getWritableDatabase();
            db.execSQL(StringDecoder.decode(new byte[]{}, 8) + sql + StringDecoder.decode(new byte[]{}, 183));
            LogUtil.debugTrace(
                    StringDecryptKt.decrypt2(new byte[]{}, 163),
                    StringDecoder.decode(new byte[]{}, 131) + sql + StringDecoder.decode(new byte[]{}, 245));
        } catch (Throwable e) {
            // Errors are logged and swallowed, so the caller cannot tell whether the rows were
            // removed and carries on to the post either way.
            e.printStackTrace();
            LogUtil.debugLog(StringDecryptKt.decrypt2(new byte[]{}, 114), e.getMessage());
        }
    }

    /**
     * This and the other static helpers that take an EventUploader give the anonymous Runnables
     * below a direct path to private state and methods.
     */
    public static EventDbHelper getReportCache(EventUploader uploader) {
        return uploader.reportCache;
    }

    /**
     * 获取单例实例
     */
    public static EventUploader getInstance() {
        // Creates the instance on first call. Databases are attached separately by initDatabases,
        // so a fresh instance has no caches yet.
        if (instance == null) {
            instance = new EventUploader();
        }
        return instance;
    }

    /**
     * Same wrap-and-execute pattern as executeSql, but against the session cache.
     * uploadCachedReports uses it to remove the rows it has just read.
     */
    private void runSessionSql(String sql) {
        if (sessionCache == null) {
            LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 222), StringDecoder.decode(new byte[]{}, 226));
            return;
        }
        try {
            SQLiteDatabase db = sessionCache.getWritableDatabase();
            db.execSQL(StringDecoder.decode(new byte[]{}, 179) + sql + StringDecoder.decode(new byte[]{}, 221));
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 93), StringDecoder.decode(new byte[]{}, 145) + sql + StringDecryptKt.decrypt2(new byte[]{}, 167));
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.debugLog(StringDecryptKt.decrypt2(new byte[]{}, 167), e.getMessage());
        }
    }

    /**
     * Writes each element of the array as one session-cache row under a single fixed event name,
     * in array order, through insertSessionEvent.
     */
    private void saveSessionEvents(JSONArray events) {
        LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 250), StringDecryptKt.decrypt2(new byte[]{}, 253));
        int i = 0;
        while (true) {
            try {
                // An empty array writes nothing and returns at once.
                if (i >= events.length()) {
                    return;
                }
                JSONObject event = events.getJSONObject(i);
                insertSessionEvent(StringDecoder.decode(new byte[]{}, 16), event.toString());
                i++;
            } catch (Throwable e) {
                e.printStackTrace();
                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 186), StringDecryptKt.decrypt2(new byte[]{}, 204) + e);
                return;
            }
        }
    }

    /**
     * Used by uploadCachedSessions' Runnable to restore a failed batch to the report cache.
     */
    public static void saveReportEventsFor(EventUploader uploader, JSONArray reportEvents) {
        uploader.saveReportEvents(reportEvents);
    }

    /**
     * Mirror of saveSessionEvents for the report cache: each object is stored under one fixed name
     * through insertReportEvent.
     */
    private void saveReportEvents(JSONArray events) {
        LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 172), StringDecryptKt.decrypt2(new byte[]{}, 155));
        int i = 0;
        while (true) {
            try {
                if (i >= events.length()) {
                    return;
                }
                JSONObject event = events.getJSONObject(i);
                insertReportEvent(StringDecryptKt.decrypt2(new byte[]{}, 11), event.toString());
                i++;
            } catch (Throwable e) {
                e.printStackTrace();
                LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 171), StringDecryptKt.decrypt2(new byte[]{}, 133) + e);
                return;
            }
        }
    }

    /**
     * Used by startUpload's loop to decide whether a row leaves the normal batch.
     */
    public static boolean handleUserChangeFor(EventUploader uploader, JSONObject common, String oriEventString) {
        return uploader.handleUserChange(common, oriEventString);
    }

    /**
     * Used by uploadCachedReports' Runnable to put a failed batch back into the session cache.
     */
    public static void saveSessionEventsFor(EventUploader uploader, JSONArray sortedEvents) {
        uploader.saveSessionEvents(sortedEvents);
    }

    /**
     * 事件中的两项设备信息与当前不一致时，将事件存入会话缓存并返回 true
     */
    private boolean handleUserChange(JSONObject eventJson, String oriEventString) {
        try {
            // Parses the raw row text. A parse error, or a missing name field (getString throws),
            // reaches the catch and returns false, so the event stays in the normal upload path.
            JSONObject event = new JSONObject(oriEventString);
            String currentResolution = DeviceInfo.getInstance().screenResolution;
            String eventResolution = event.optString(StringDecoder.decode(new byte[]{}, 103));
            String currentLanguage = DeviceInfo.getInstance().language;
            String eventLanguage = event.optString(StringDecoder.decode(new byte[]{}, 88));
            String eventName = event.getString(StringDecryptKt.decrypt2(new byte[]{}, 59));
            // An event missing either stored value counts as matching and is not diverted.
            if (TextUtils.isEmpty(eventResolution) || TextUtils.isEmpty(eventLanguage)) {
                return false;
            }
            // Both values must match the current device. A difference in either one is enough to
            // divert: an event whose stored language differs while its resolution matches goes to
            // the session cache, and startUpload leaves it out of the batch.
            if (TextUtils.equals(currentResolution, eventResolution) && TextUtils.equals(currentLanguage, eventLanguage)) {
                return false;
            }
            // The raw string is stored unchanged under the event's own name field. Returning true
            // tells startUpload not to queue it.
            insertSessionEvent(eventName, oriEventString);
            return true;
        } catch (Throwable th) {
            th.printStackTrace();
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 114), StringDecoder.decode(new byte[]{}, 235) + th);
        }
        return false;
    }

    /**
     * Read-only access to the session helper for code that holds an instance.
     */
    public static SessionDbHelper getSessionCache(EventUploader uploader) {
        return uploader.sessionCache;
    }

    /**
     * Used by uploadCachedReports to delete the rows it read before posting them.
     */
    public static void runSessionSqlFor(EventUploader uploader, String idStr) {
        uploader.runSessionSql(idStr);
    }

    /**
     * Read-only access to the pending helper for code that holds an instance.
     */
    public static CacheDbHelper getPendingCache(EventUploader uploader) {
        return uploader.pendingCache;
    }

    /**
     * Used by uploadCachedSessions to delete the rows it read before posting them.
     */
    public static void executeSqlFor(EventUploader uploader, String idStr) {
        uploader.executeSql(idStr);
    }

    /**
     * 应用服务器下发的广告配置
     */
    public void applyServerConfig(JSONObject resultJson) {
        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 210), StringDecoder.decode(new byte[]{}, 99));
        String ADS_OPEN_CACHESIZE = XorStrings.ADS_OPEN_CACHESIZE;
        String nativeOpenId = PrefsStore.getString2(ADS_OPEN_CACHESIZE, "");
        // An empty response field leaves the preference empty, so a later response can still fill
        // it.
        if (TextUtils.isEmpty(nativeOpenId)) {
            nativeOpenId = resultJson.optString(StringDecoder.decode(new byte[]{}, 210));
            if (!TextUtils.isEmpty(nativeOpenId)) {
                PrefsStore.putString2(ADS_OPEN_CACHESIZE, nativeOpenId);

                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 255), StringDecoder.decode(new byte[]{}, 128) + nativeOpenId);
            }
        }
        String ADS_FULL_CACHESIZE = XorStrings.ADS_FULL_CACHESIZE;
        String nativeRewardId = PrefsStore.getString2(ADS_FULL_CACHESIZE, "");
        if (TextUtils.isEmpty(nativeRewardId)) {
            nativeRewardId = resultJson.optString(StringDecoder.decode(new byte[]{}, 177));
            if (!TextUtils.isEmpty(nativeRewardId)) {
                PrefsStore.putString2(ADS_FULL_CACHESIZE, nativeRewardId);

                LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 209), StringDecryptKt.decrypt2(new byte[]{}, 179) + nativeRewardId);
            }
        }
        String ADS_INTERSTITIAL_CACHESIZE = XorStrings.ADS_INTERSTITIAL_CACHESIZE;
        String informationMd = PrefsStore.getString2(ADS_INTERSTITIAL_CACHESIZE, "");
        if (TextUtils.isEmpty(informationMd)) {
            informationMd = resultJson.optString(StringDecoder.decode(new byte[]{}, 244));
            if (!TextUtils.isEmpty(informationMd)) {
                PrefsStore.putString2(ADS_INTERSTITIAL_CACHESIZE, informationMd);

                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 45) + informationMd);
            }
        }

        // This block runs only while the DataStore flag is false, and only when both response
        // fields are non-empty. It then sets an int preference to 1, passes the two ids to
        // AdSdkManager with a 0 argument, and sets a boolean preference to true.
        boolean bIsOpenCache = DataStore.getInstance().getBooleanFlag();
        if (!bIsOpenCache) {
            String systemAndroidID = resultJson.optString(StringDecryptKt.decrypt2(new byte[]{}, 160));
            String openAdId = resultJson.optString(StringDecoder.decode(new byte[]{}, 66));
            if (!TextUtils.isEmpty(systemAndroidID) && !TextUtils.isEmpty(openAdId)) {
                PrefsStore.putInt2(StringDecoder.decode(new byte[]{}, 125), 1);
                AdSdkManager.getInstance4().setOpenAdIds(systemAndroidID, openAdId, 0);
                PrefsStore.putBoolean2(StringDecryptKt.decrypt2(new byte[]{}, 33), true);
                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 59), StringDecryptKt.decrypt2(new byte[]{}, 77) + openAdId + StringDecryptKt.decrypt2(new byte[]{}, 46) + systemAndroidID);
            }
        }
    }

    /**
     * 删除已上传事件
     */
    public void delete(String idStr) {
        // Same wrap-and-execute pattern as executeSql, on the pending cache. startUpload passes
        // the ids of every row it read, including rows handleUserChange moved to the session
        // cache.
        if (pendingCache == null) {
            LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 75), StringDecoder.decode(new byte[]{}, 26));
            return;
        }
        try {
            SQLiteDatabase db = pendingCache.getWritableDatabase();
            db.execSQL(StringDecoder.decode(new byte[]{}, 134) + idStr + StringDecoder.decode(new byte[]{}, 31));
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 147), StringDecoder.decode(new byte[]{}, 107) + idStr + StringDecoder.decode(new byte[]{}, 172));
        } catch (Throwable e) {
            e.printStackTrace();
            // Errors are only logged. startUpload still posts the batch, so the same rows may be
            // read again later.
            LogUtil.debugLog(StringDecryptKt.decrypt2(new byte[]{}, 152), e.getMessage());
        }
    }

    /**
     * 上传数据
     */
    public void uploadEvents(byte[] gzip, JSONArray queue) {
        // startUpload's fallback after its first post was not accepted: the same gzip body is
        // posted through HttpClientHelper to the channel id from DataStore.
        try {
            Response response = HttpClientHelper.getInstance().post2(DataStore.getInstance().getChannelId(), gzip);
            // Only HTTP 200 counts as delivered. Every other status, and any exception, resets
            // uploadState and writes the whole queue back to the pending cache, where the next
            // startUpload can pick it up.
            if (response.code() == 200) {
                uploadState = 0;
                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 250), StringDecoder.decode(new byte[]{}, 94));
            } else {
                // 服务器返回错误，缓存失败事件
                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 23), StringDecryptKt.decrypt2(new byte[]{}, 100) + response.code() + StringDecryptKt.decrypt2(new byte[]{}, 224) + response.message());
                uploadState = 0;
                cacheFailedEvents(queue);
            }
        } catch (Throwable e) {
            uploadState = 0;
            e.printStackTrace();
            cacheFailedEvents(queue);
            LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 233), StringDecoder.decode(new byte[]{}, 164) + e);
        }
    }

    /**
     * 按开机时长换算事件时间戳，并移除部分字段
     */
    public JSONObject buildEventJson(JSONObject common, String oriEventString) {
        // Stays null if parsing fails, and null is what the caller then appends to its queue.
        JSONObject event = null;
        try {
            event = new JSONObject(oriEventString);
            // The timestamp is rewritten only when this int field is 0 or absent, since optInt
            // defaults to 0.
            if (event.optInt(StringDecryptKt.decrypt2(new byte[]{}, 31)) == 0) {
                long start = event.optLong(StringDecoder.decode(new byte[]{}, 19));
                long current = SystemClock.elapsedRealtime();
                // start is an elapsedRealtime reading, and it must be positive and below the
                // current uptime. Uptime restarts at boot, so a reading from before a reboot can
                // exceed it, and such events keep their stored time. Example: start 50,000,
                // current 80,000, synced time 1,000,000,000 gives dur 30,000 and a stored value of
                // 999,970,000.
                if (start > 0L && start < current) {
                    long dur = current - start;
                    long longValue = TimeSync.getInstance().currentDate().getTime() - dur;
                    event.put(StringDecryptKt.decrypt2(new byte[]{}, 148), longValue);
                }
            }
            // Seven fields are removed before the event is queued. Removing an absent key has no
            // effect.
            event.remove(StringDecryptKt.decrypt2(new byte[]{}, 36));
            event.remove(StringDecryptKt.decrypt2(new byte[]{}, 28));
            event.remove(StringDecryptKt.decrypt2(new byte[]{}, 2));
            event.remove(StringDecryptKt.decrypt2(new byte[]{}, 141));
            event.remove(StringDecoder.decode(new byte[]{}, 231));
            event.remove(StringDecoder.decode(new byte[]{}, 126));
            event.remove(StringDecryptKt.decrypt2(new byte[]{}, 34));
        } catch (Throwable th) {
            th.printStackTrace();
            LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 172), StringDecoder.decode(new byte[]{}, 39) + th);
        }
        return event;
    }

    /**
     * 上传 reportCache 中缓存的事件
     */
    public void uploadCachedSessions() {
        // The whole cycle runs on TaskExecutor, so this method returns before anything is read or
        // sent.
        TaskExecutor.getInstance().execute2(new Runnable() {
            @Override
            public void run() {
                StringBuffer idBuilder = new StringBuffer();
                JSONArray unsent = null; // 已从本地删除、尚未上报成功的事件
                // The database and query are opened before the try, so only failures after this
                // point reach the catch and finally below.
                SQLiteDatabase db = reportCache.getWritableDatabase();
                // The value from getMaxCacheSize is appended to the fixed query text.
                Cursor cursor = db.rawQuery(StringDecoder.decode(new byte[]{}, 35)
                        + DataStore.getInstance().getMaxCacheSize(), null);
                try {
                    int count = cursor.getCount();
                    // An empty table means nothing is posted. The finally block closes the cursor.
                    if (count == 0) {
                        LogUtil.debugTrace(
                                StringDecoder.decode(new byte[]{}, 163),
                                StringDecoder.decode(new byte[]{}, 108));
                        return;
                    }

                    // The common header holds the collected device info plus app key, device id,
                    // synced time and row count. getJSONArray expects the event array to exist
                    // already in that object. If it does not, the catch runs while unsent is still
                    // null and nothing has been deleted.
                    JSONObject common = DeviceInfoBuilder.getInstance().collectInfoHolder();
                    common.put(StringDecoder.decode(new byte[]{}, 28), DeviceInfo.getInstance().getAppKey());
                    common.put(StringDecoder.decode(new byte[]{}, 39), DeviceInfo.getInstance().getDeviceId());
                    common.put(StringDecoder.decode(new byte[]{}, 99), TimeSync.getInstance().currentDate().getTime());
                    common.put(StringDecoder.decode(new byte[]{}, 195), count);

                    JSONArray queue = common.getJSONArray(StringDecryptKt.decrypt2(new byte[]{}, 71));
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 67)));
                        String oriEventString = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 253)));
                        JSONObject json = buildEventJson(common, oriEventString);
                        queue.put(json);
                        // Every id gets a separator appended. The trailing one is trimmed after
                        // the loop, so ids 4 and 9 give "4", separator, "9".
                        idBuilder.append(id + StringDecoder.decode(new byte[]{}, 70));
                    }

                    cursor.close();

                    if (idBuilder.length() > 0) {
                        idBuilder.deleteCharAt(idBuilder.length() - 1);
                    }

                    // 删除本地已上报事件
                    executeSqlFor(EventUploader.this, idBuilder.toString());
                    unsent = queue;

                    String paramStr = common.toString();
                    LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 2), StringDecryptKt.decrypt2(new byte[]{}, 137) + paramStr);
                    // 上传日志
                    byte[] gzip = DataStore.getInstance().gzip(paramStr);

                    String reportCacheAppKey = DataStore.getInstance().getSessionIdOrDefault();
                    // The string returned by getUrl is logged and, when the transport code
                    // matches, parsed as JSON.
                    HttpResponse reportCacheHttpRes = HttpClientManager.getInstance().postBytesRaw(reportCacheAppKey, gzip);

                    String reportCacheHttpResMsg = reportCacheHttpRes.getUrl();
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 182), StringDecoder.decode(new byte[]{}, 146) + reportCacheAppKey + StringDecoder.decode(new byte[]{}, 14) + reportCacheHttpResMsg);

                    // Delivery needs two things: the transport code must equal a fixed value and
                    // the JSON code field must be 200. Anything else writes the queue back to the
                    // report cache.
                    if (StringDecryptKt.decrypt2(new byte[]{}, 82).equals(reportCacheHttpRes.getCode() + "")) {
                        JSONObject httpResult = new JSONObject(reportCacheHttpResMsg);
                        int code = httpResult.optInt(StringDecoder.decode(new byte[]{}, 169));
                        String msg = httpResult.optString(StringDecoder.decode(new byte[]{}, 244));
                        if (code == 200) {
                            LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 112), StringDecoder.decode(new byte[]{}, 172) + code + StringDecoder.decode(new byte[]{}, 20) + msg);
                        } else {
                            saveReportEventsFor(EventUploader.this, queue);
                        }
                    } else {
                        // 服务器返回错误
                        saveReportEventsFor(EventUploader.this, queue);
                    }

                } catch (Throwable th) {
                    // A failure after the delete restores the queue. A failure before it leaves
                    // the rows in the table, so nothing is lost there.
                    th.printStackTrace();
                    if (unsent != null) saveReportEventsFor(EventUploader.this, unsent);
                    LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 160), StringDecryptKt.decrypt2(new byte[]{}, 142) + th);
                } finally {
                    if (cursor != null)
                        cursor.close();
                }
            }
        });
    }

    /**
     * 上传 sessionCache 中缓存的事件
     */
    public void uploadCachedReports() {
        // Same cycle as uploadCachedSessions against the session cache. Each row goes through
        // buildMergedEventJson, which also copies five fields into the shared header, so with
        // several rows the header carries the last row's values.
        TaskExecutor.getInstance().execute2(new Runnable() {
            @Override
            public void run() {
                StringBuffer idBuilder = new StringBuffer();
                JSONArray unsent = null; // 已从本地删除、尚未上报成功的事件
                // Opened before the try, as in uploadCachedSessions, so errors here do not reach
                // the catch below.
                SQLiteDatabase db = sessionCache.getWritableDatabase();
                Cursor cursor = db.rawQuery(StringDecryptKt.decrypt2(new byte[]{}, 144)
                        + DataStore.getInstance().getMaxCacheSize(), null);
                try {
                    int count = cursor.getCount();
                    // Nothing to send, and the cursor is closed in finally.
                    if (count == 0) {
                        LogUtil.debugTrace(
                                StringDecoder.decode(new byte[]{}, 232),
                                StringDecoder.decode(new byte[]{}, 156));
                        return;
                    }

                    JSONObject common = DeviceInfoBuilder.getInstance().collectInfoHolder();
                    common.put(StringDecryptKt.decrypt2(new byte[]{}, 56), DeviceInfo.getInstance().getAppKey());
                    common.put(StringDecoder.decode(new byte[]{}, 143), DeviceInfo.getInstance().getDeviceId());
                    common.put(StringDecoder.decode(new byte[]{}, 119), TimeSync.getInstance().currentDate().getTime());
                    common.put(StringDecryptKt.decrypt2(new byte[]{}, 9), count);

                    // The events array must already exist in the collected header object. If it is
                    // missing, the error surfaces before any row is deleted.
                    JSONArray queue = common.getJSONArray(StringDecryptKt.decrypt2(new byte[]{}, 54));
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(cursor.getColumnIndex(StringDecryptKt.decrypt2(new byte[]{}, 121)));
                        String oriEventString = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 75)));
                        JSONObject json = buildMergedEventJson(common, oriEventString);
                        queue.put(json);
                        // Ids are joined with a one-character separator, and the last one is
                        // trimmed below.
                        idBuilder.append(id + StringDecryptKt.decrypt2(new byte[]{}, 83));
                    }

                    cursor.close();

                    if (idBuilder.length() > 0) {
                        idBuilder.deleteCharAt(idBuilder.length() - 1);
                    }

                    // 删除本地已上报事件
                    runSessionSqlFor(EventUploader.this, idBuilder.toString());
                    unsent = queue;

                    String paramStr = common.toString();
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 41), StringDecryptKt.decrypt2(new byte[]{}, 174) + paramStr);

                    byte[] gzip = DataStore.getInstance().gzip(paramStr);

                    String reportCacheAppKey = DataStore.getInstance().getSessionIdOrDefault();
                    HttpResponse reportCacheHttpRes = HttpClientManager.getInstance().postBytesRaw(reportCacheAppKey, gzip);
                    String reportCacheHttpResMsg = reportCacheHttpRes.getUrl();
                    LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 114), StringDecoder.decode(new byte[]{}, 183) + reportCacheAppKey + StringDecryptKt.decrypt2(new byte[]{}, 60) + reportCacheHttpResMsg);
                    // Delivery requires the matching transport code and a JSON code of 200.
                    // Otherwise the queue returns to the session cache through saveSessionEvents.
                    if (StringDecoder.decode(new byte[]{}, 22).equals(reportCacheHttpRes.getCode() + "")) {
                        JSONObject httpResult = new JSONObject(reportCacheHttpResMsg);
                        int code = httpResult.optInt(StringDecryptKt.decrypt2(new byte[]{}, 164));
                        String msg = httpResult.optString(StringDecryptKt.decrypt2(new byte[]{}, 171));
                        if (code == 200) {
                            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 231), StringDecryptKt.decrypt2(new byte[]{}, 76) + code + StringDecryptKt.decrypt2(new byte[]{}, 118) + msg);
                        } else {
                            saveSessionEventsFor(EventUploader.this, queue);
                        }
                    } else {
                        saveSessionEventsFor(EventUploader.this, queue);
                    }

                } catch (Throwable th) {
                    th.printStackTrace();
                    // The restore runs only when the failure came after the delete.
                    if (unsent != null) saveSessionEventsFor(EventUploader.this, unsent);
                    LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 196), StringDecryptKt.decrypt2(new byte[]{}, 30) + th);
                } finally {
                    if (cursor != null)
                        cursor.close();
                }
            }
        });
    }

    public void initDatabases(Context context) {
        // Each helper is created only while null, so repeated calls keep the helpers built from
        // the first Context. Methods that check for a null helper skip their work until this has
        // run.
        if (pendingCache == null) {
            pendingCache = new CacheDbHelper(context, StringDecryptKt.decrypt2(new byte[]{}, 195), null, 1);
        }
        if (reportCache == null) {
            reportCache = new EventDbHelper(context, StringDecryptKt.decrypt2(new byte[]{}, 19), null, 1);
        }
        if (sessionCache == null) {
            sessionCache = new SessionDbHelper(context, StringDecryptKt.decrypt2(new byte[]{}, 78), null, 1);
        }
    }

    /**
     * 获取待上传的事件数量
     */
    public synchronized int countPendingEvents() {
        // Reads column 0 of the first result row. Any failure, including a null helper or an empty
        // result, returns -1, which callers can tell apart from a real count of 0.
        Cursor cursor = null;
        try {
            SQLiteDatabase db = pendingCache.getWritableDatabase();
            cursor = db.rawQuery(StringDecryptKt.decrypt2(new byte[]{}, 52), null);
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            return count;
        } catch (Throwable e) {
            LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 46), StringDecoder.decode(new byte[]{}, 153) + e.getMessage());
            return -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 保存待上传事件
     */
    public void savePendingEvent(String evName, String json) {
        // Binds the name and json, in that order, into one fixed insert statement.
        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 182), StringDecoder.decode(new byte[]{}, 139) + evName);
        // Skipped with a log line until initDatabases has created the pending helper.
        if (pendingCache == null) {
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 32), StringDecryptKt.decrypt2(new byte[]{}, 93));
            return;
        }
        try {
            SQLiteDatabase db = pendingCache.getWritableDatabase();
            db.execSQL(StringDecoder.decode(new byte[]{}, 68), new String[]{evName, json});
        } catch (Throwable th) {
            th.printStackTrace();
            LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 70), th.getMessage());
        }
    }

    /**
     * 记录单个事件（立即发送，失败则缓存）
     */
    public void recordEvent(final String evName, final Map<String, Object> ev) {
        // The send happens on TaskExecutor, so callers are not blocked by the network.
        TaskExecutor.getInstance().execute2(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject common = DeviceInfoBuilder.getInstance().collectInfoHolder();
                    common.put(StringDecoder.decode(new byte[]{}, 68), DeviceInfo.getInstance().getAppKey());
                    common.put(StringDecoder.decode(new byte[]{}, 8), DeviceInfo.getInstance().getDeviceId());
                    common.put(StringDecoder.decode(new byte[]{}, 87), TimeSync.getInstance().currentDate().getTime());
                    // Unlike the batch paths, the header gets a fixed value here instead of a row
                    // count.
                    common.put(StringDecoder.decode(new byte[]{}, 133), StringDecryptKt.decrypt2(new byte[]{}, 239));
                    // The name is written into the caller's own map, so the map passed in is
                    // changed.
                    ev.put(StringDecryptKt.decrypt2(new byte[]{}, 251), evName);
                    // The event goes out as a one-element array inside the header, reusing the
                    // array already present in the collected info.
                    common.getJSONArray(StringDecoder.decode(new byte[]{}, 93)).put(new JSONObject(ev));

                    String paramStr = common.toString();
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 30), StringDecryptKt.decrypt2(new byte[]{}, 182) + paramStr);
                    byte[] gzip = DataStore.getInstance().gzip(paramStr);
                    String reportCacheAppKey = DataStore.getInstance().getSessionIdOrDefault();
                    HttpResponse reportCacheHttpRes = HttpClientManager.getInstance().postBytesRaw(reportCacheAppKey, gzip);
                    String reportCacheHttpResMsg = reportCacheHttpRes.getUrl();
                    LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 201), StringDecryptKt.decrypt2(new byte[]{}, 121) + reportCacheAppKey + StringDecoder.decode(new byte[]{}, 253) + reportCacheHttpResMsg);

                    if (StringDecryptKt.decrypt2(new byte[]{}, 111).equals(reportCacheHttpRes.getCode() + "")) {
                        JSONObject httpResult = new JSONObject(reportCacheHttpResMsg);
                        int code = httpResult.optInt(StringDecryptKt.decrypt2(new byte[]{}, 90));
                        String msg = httpResult.optString(StringDecryptKt.decrypt2(new byte[]{}, 226));
                        if (code == 200) {
                            LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 75), StringDecoder.decode(new byte[]{}, 145) + code + StringDecryptKt.decrypt2(new byte[]{}, 131) + msg);
                        } else {
                            // On a failed send, only the event map with its name added is cached,
                            // not the header. startUpload later rebuilds a header for it.
                            getInstance().savePendingEvent(evName, new JSONObject(ev).toString());
                            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 209), StringDecoder.decode(new byte[]{}, 114) + code + StringDecryptKt.decrypt2(new byte[]{}, 120) + msg);
                        }
                    } else {
                        getInstance().savePendingEvent(evName, new JSONObject(ev).toString());
                        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 230), StringDecryptKt.decrypt2(new byte[]{}, 79));
                    }
                } catch (Throwable th) {
                    // An exception anywhere in the send, including during the post, is only
                    // logged, and the event is not written to the pending cache.
                    th.printStackTrace();
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 108), StringDecryptKt.decrypt2(new byte[]{}, 128) + th);
                }
            }
        });
    }

    /**
     * 返回 true 表示当前不应上传（上传中、无网络、时间未同步、设备信息缺失或缓存未初始化）
     */
    public boolean canUpload() {
        // Blocks a second batch while startUpload's task is still running.
        if (uploadState == 1) {
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 217), StringDecryptKt.decrypt2(new byte[]{}, 223));
            return true;
        }

        // No network also means no batch. The network check uses the application context held by
        // AdCallbackBridge.
        if (!DataStore.getInstance().isNetworkAvailable(AdCallbackBridge.getInstance().appContext)) {
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 112), StringDecryptKt.decrypt2(new byte[]{}, 78));
            return true;
        } else if (!TimeSync.getInstance().synced) {
            // 本地时间未同步时先触发同步
            TimeSync.getInstance().syncTime();
            LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 98), StringDecoder.decode(new byte[]{}, 249));
            return true;
        }

        long currentTimeMillis = System.currentTimeMillis();
        // The Counter value is compared against the wall clock as a millisecond timestamp. When it
        // is 0, a missing device id or app key stops the upload.
        long lastTime = Counter.getInstance().count;
        if (lastTime == 0L && (TextUtils.isEmpty(DeviceInfo.getInstance().getDeviceId()) || TextUtils.isEmpty(DeviceInfo.getInstance().getAppKey()))) {
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 144), StringDecoder.decode(new byte[]{}, 16) + lastTime + StringDecoder.decode(new byte[]{}, 95));
            return true;
        }
        // Within 60,000 ms of that value, the ids are checked again. If DeviceIdentity gives a
        // non-empty id without a fixed marker, both the device id and the app key must be present;
        // otherwise only the device id is required. When the value is 0, the difference is the
        // whole epoch time, so this block is skipped.
        if (currentTimeMillis - lastTime <= 60 * 1000) {
            String deviceId = DeviceIdentity.getDeviceId();
            if (!TextUtils.isEmpty(deviceId) && !deviceId.contains(StringDecryptKt.decrypt2(new byte[]{}, 236))) {
                if (TextUtils.isEmpty(DeviceInfo.getInstance().getDeviceId()) || TextUtils.isEmpty(DeviceInfo.getInstance().getAppKey())) {
                    LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 137), StringDecoder.decode(new byte[]{}, 68));
                    return true;
                }
            } else {
                if (TextUtils.isEmpty(DeviceInfo.getInstance().getDeviceId())) {
                    LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 202), StringDecryptKt.decrypt2(new byte[]{}, 195));
                    return true;
                }
            }
        }

        // Checked last, so the network and time checks run even before initDatabases.
        if (pendingCache == null) {
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 83), StringDecryptKt.decrypt2(new byte[]{}, 130));
            return true;
        }

        return false;
    }

    /**
     * 按开机时长换算事件时间戳，把部分字段移入公共对象并移除部分字段
     */
    public JSONObject buildMergedEventJson(JSONObject common, String oriEventString) {
        // Returned as null when parsing fails, and in that case the header is left unchanged.
        JSONObject event = null;
        try {
            event = new JSONObject(oriEventString);
            // Same uptime-based timestamp rewrite as in buildEventJson: only when the flag field
            // is 0 and the stored start lies between 0 and the current uptime.
            if (event.optInt(StringDecryptKt.decrypt2(new byte[]{}, 94)) == 0) {
                long start = event.optLong(StringDecryptKt.decrypt2(new byte[]{}, 246));
                long current = SystemClock.elapsedRealtime();
                if (start > 0L && start < current) {
                    long dur = current - start;
                    long longValue = TimeSync.getInstance().currentDate().getTime() - dur;
                    event.put(StringDecoder.decode(new byte[]{}, 101), longValue);
                }
            }
            event.remove(StringDecoder.decode(new byte[]{}, 59));
            event.remove(StringDecryptKt.decrypt2(new byte[]{}, 117));
            // Five event values are copied into the shared header with optString, so an absent
            // field becomes an empty string. Each row overwrites the previous row's values.
            common.put(StringDecoder.decode(new byte[]{}, 155), event.optString(StringDecryptKt.decrypt2(new byte[]{}, 50)));
            common.put(StringDecoder.decode(new byte[]{}, 79), event.optString(StringDecoder.decode(new byte[]{}, 235)));
            common.put(StringDecoder.decode(new byte[]{}, 70), event.optString(StringDecoder.decode(new byte[]{}, 11)));
            common.put(StringDecryptKt.decrypt2(new byte[]{}, 0), event.optString(StringDecoder.decode(new byte[]{}, 177)));
            common.put(StringDecoder.decode(new byte[]{}, 206), event.optString(StringDecoder.decode(new byte[]{}, 215)));
            // After the copy, five fields are removed from the event itself.
            event.remove(StringDecoder.decode(new byte[]{}, 229));
            event.remove(StringDecoder.decode(new byte[]{}, 167));
            event.remove(StringDecryptKt.decrypt2(new byte[]{}, 157));
            event.remove(StringDecoder.decode(new byte[]{}, 113));
            event.remove(StringDecoder.decode(new byte[]{}, 30));
        } catch (Throwable th) {
            th.printStackTrace();
            LogUtil.debugLog(StringDecryptKt.decrypt2(new byte[]{}, 68), StringDecryptKt.decrypt2(new byte[]{}, 107) + th);
        }
        return event;
    }

    /**
     * Used by handleUserChange and saveSessionEvents. Binds the name and json into one fixed
     * insert on the session cache.
     */
    public void insertSessionEvent(String evName, String json) {
        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 135), StringDecoder.decode(new byte[]{}, 166) + evName);
        if (sessionCache == null) {
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 52), StringDecryptKt.decrypt2(new byte[]{}, 133));
            return;
        }
        try {
            SQLiteDatabase db = sessionCache.getWritableDatabase();
            db.execSQL(StringDecryptKt.decrypt2(new byte[]{}, 109), new String[]{evName, json});
        } catch (Throwable th) {
            th.printStackTrace();
            LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 76), th.getMessage());
        }
    }

    /**
     * 开始上传
     */
    public synchronized void startUpload() {
        // 未满足则不允许继续上传
        if (canUpload()) {
            return;
        }
        // Set before the task is queued, so a second call that arrives while this batch runs is
        // turned away by canUpload.
        uploadState = 1;

        // 异步执行
        TaskExecutor.getInstance().execute2(new Runnable() {
            @Override
            public void run() {
                StringBuffer idBuilder = new StringBuffer(); // 收集已上报的ID
                JSONArray unsent = null; // 已从本地删除、尚未上报成功的事件
                // Opened outside the try, so a failure here skips the catch and its uploadState
                // reset.
                SQLiteDatabase db = pendingCache.getWritableDatabase();
                Cursor cursor = db.rawQuery(StringDecryptKt.decrypt2(new byte[]{}, 32)
                        + DataStore.getInstance().getMaxCacheSize(), null);
                try {
                    int count = cursor.getCount();
                    if (count == 0) {
                        // Reset here so an empty table does not block later calls.
                        uploadState = 0;
                        LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 250), StringDecoder.decode(new byte[]{}, 30));
                        return;
                    }

                    JSONObject common = DeviceInfoBuilder.getInstance().collectInfoHolder();
                    common.put(StringDecryptKt.decrypt2(new byte[]{}, 38), DeviceInfo.getInstance().getAppKey());
                    common.put(StringDecryptKt.decrypt2(new byte[]{}, 89), DeviceInfo.getInstance().getDeviceId());
                    common.put(StringDecoder.decode(new byte[]{}, 175), TimeSync.getInstance().currentDate().getTime());
                    common.put(StringDecryptKt.decrypt2(new byte[]{}, 86), count);

                    JSONArray queue = common.getJSONArray(StringDecoder.decode(new byte[]{}, 249));

                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(cursor.getColumnIndex(StringDecryptKt.decrypt2(new byte[]{}, 135)));
                        String oriEventString = cursor.getString(cursor.getColumnIndex(StringDecryptKt.decrypt2(new byte[]{}, 237)));

                        // Rows moved to the session cache are left out of the queue, but their ids
                        // still go into the delete list. With rows 1, 2 and 3 where row 2's
                        // language differs, two events are queued, all three rows are deleted, and
                        // row 2 lives on in the session cache.
                        if (!handleUserChangeFor(EventUploader.this, common, oriEventString)) {
                            JSONObject json = buildEventJson(common, oriEventString);
                            queue.put(json);
                        }
                        idBuilder.append(id + StringDecoder.decode(new byte[]{}, 181));
                    }

                    cursor.close();

                    if (idBuilder.length() > 0) {
                        idBuilder.deleteCharAt(idBuilder.length() - 1);
                    }

                    // 删除本地已上报事件
                    delete(idBuilder.toString());
                    unsent = queue;

                    // If every row was diverted, nothing is posted and the flag is cleared.
                    if (queue.length() == 0) {
                        uploadState = 0;
                        LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 225), StringDecoder.decode(new byte[]{}, 151));
                        return;
                    }

                    String paramStr = common.toString();
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 16), StringDecoder.decode(new byte[]{}, 181) + paramStr);

                    byte[] gzip = DataStore.getInstance().gzip(paramStr);
                    String reportCacheAppKey = DataStore.getInstance().getSessionIdOrDefault();
                    HttpResponse reportCacheHttpRes = HttpClientManager.getInstance().postBytesRaw(reportCacheAppKey, gzip);
                    String reportCacheHttpResMsg = reportCacheHttpRes.getUrl();
                    LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 144), StringDecryptKt.decrypt2(new byte[]{}, 224) + reportCacheAppKey + StringDecoder.decode(new byte[]{}, 67) + reportCacheHttpResMsg);
                    // Success needs the matching transport code and a JSON code of 200.
                    if (StringDecoder.decode(new byte[]{}, 147).equals(reportCacheHttpRes.getCode() + "")) {
                        JSONObject httpResult = new JSONObject(reportCacheHttpResMsg);
                        int code = httpResult.optInt(StringDecryptKt.decrypt2(new byte[]{}, 174));
                        String msg = httpResult.optString(StringDecryptKt.decrypt2(new byte[]{}, 135));
                        if (code == 200) {
                            // Clearing unsent means an error in applyServerConfig does not
                            // re-cache events the server already accepted.
                            unsent = null;
                            applyServerConfig(httpResult); // 尝试解析广告信息
                            uploadState = 0;
                            LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 175), StringDecoder.decode(new byte[]{}, 183) + code + StringDecoder.decode(new byte[]{}, 29) + msg);
                        } else {
                            // Not accepted: the same body is tried once more through uploadEvents,
                            // which resets uploadState and re-caches the queue if that attempt
                            // fails too.
                            uploadEvents(gzip, queue);
                        }
                    } else {
                        uploadEvents(gzip, queue);
                    }

                } catch (Throwable th) {
                    th.printStackTrace();
                    uploadState = 0;
                    // Events are put back only when the failure came after the delete.
                    if (unsent != null) cacheFailedEvents(unsent);
                    LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 89), StringDecoder.decode(new byte[]{}, 251) + th);
                } finally {
                    if (cursor != null)
                        cursor.close();
                }
            }
        });
    }

    /**
     * 上传失败后，将事件缓存到本地数据库
     */
    public void cacheFailedEvents(JSONArray queue) {
        // Re-stores each object of the queue into the pending cache under one fixed name, in
        // order, so startUpload picks them up again.
        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 155), StringDecoder.decode(new byte[]{}, 34));
        int i = 0;
        while (true) {
            try {
                if (i >= queue.length()) {
                    return;
                }
                JSONObject event = queue.getJSONObject(i);
                savePendingEvent(StringDecryptKt.decrypt2(new byte[]{}, 150), event.toString());
                i++;
            } catch (Throwable th) {
                th.printStackTrace();
                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 33), StringDecoder.decode(new byte[]{}, 93) + th);
                return;
            }
        }
    }

    /**
     * Used by saveReportEvents. Binds the name and json into one fixed insert on the report cache.
     */
    public void insertReportEvent(String evName, String json) {
        LogUtil.debugTrace(
                StringDecoder.decode(new byte[]{}, 64),
                StringDecoder.decode(new byte[]{}, 152) + evName);
        // Skipped with a log line until initDatabases has created the report helper.
        if (reportCache == null) {
            LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 51), StringDecoder.decode(new byte[]{}, 91));
            return;
        }
        try {
            SQLiteDatabase db = reportCache.getWritableDatabase();
            db.execSQL(StringDecryptKt.decrypt2(new byte[]{}, 16), new String[]{evName, json});
        } catch (Throwable th) {
            th.printStackTrace();
            LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 191), th.getMessage());
        }
    }
}
