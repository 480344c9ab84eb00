/*
 * Holds a flat set of configuration values read from one JSON object. loadFromJson fills every
 * field, using 0 or an empty string for absent keys, and reports success only by whether the app
 * key is non-empty. The getters then expose what was stored. The integer constants are plain level
 * values from 1 to 6, and several of them share a value.
 */
package app.event.bridge;

import android.text.TextUtils;

import app.assetconfig.reflect.JsonUtils;
import app.util.crypto.StringDecryptKt;
import com.xfm.og.StringDecoder;

import org.json.JSONObject;

public class RemoteConfig {
    /**
     * Constants with equal values cannot be told apart: LEVEL_ONE, LEVEL_ONE_ALT, LEVEL_ONE_B and
     * LEVEL_ONE_C are all 1.
     */
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_TWO_ALT = 2;
    public static final int LEVEL_ONE_ALT = 1;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_ONE_B = 1;
    public static final int LEVEL_ONE_C = 1;
    public static final int LEVEL_FOUR_B = 4;
    public static final int LEVEL_FIVE = 5;
    public static final int LEVEL_FIVE_B = 5;
    public static final int LEVEL_SIX = 6;
    public static final int LEVEL_SIX_B = 6;
    public static final int LEVEL_THREE_B = 3;


    public static final int LEVEL_THREE_C = 3;

    public static final int LEVEL_FOUR_C = 4;

    public static final int LEVEL_TWO_C = 2;

    /**
     * Set only by loadFromJson; before that call each field holds its Java default, null or 0.
     */
    private String appKey;
    private String channelName;
    private int mode;
    private int threshold;

    private int priority;
    private int batchSize;
    private int interval;
    private int delay;
    private int retryCount;

    public int getRetryCount() {
        return retryCount;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMode() {
        return mode;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getDelay() {
        return delay;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public int getInterval() {
        return interval;
    }

    public int getThreshold() {
        return threshold;
    }

    /**
     * Every field is overwritten on each call, so a reused instance keeps nothing from an earlier
     * object. Example: an object holding only the app key yields that key, zero for each integer,
     * empty strings for the other text fields, and true; an empty object yields false.
     */
    public boolean loadFromJson(JSONObject jsonObject) {
        this.appKey = JsonUtils.getStringOrDefault(jsonObject, StringDecoder.decode(new byte[]{}, 123), "");
        this.priority = JsonUtils.getIntOrDefault(jsonObject, StringDecoder.decode(new byte[]{}, 164), 0);
        this.mode = JsonUtils.getIntOrDefault(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 139), 0);
        this.interval = JsonUtils.getIntOrDefault(jsonObject, StringDecoder.decode(new byte[]{}, 147), 0);
        this.delay = JsonUtils.getIntOrDefault(jsonObject, StringDecoder.decode(new byte[]{}, 73), 0);
        this.threshold = JsonUtils.getIntOrDefault(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 150), 0);
        this.batchSize = JsonUtils.getIntOrDefault(jsonObject, StringDecoder.decode(new byte[]{}, 29), 0);
        // This line and the next pass the same key argument, read once as an integer and once as a
        // string, so both fields come from one JSON entry.
        this.versionCode = JsonUtils.getIntOrDefault(jsonObject, StringDecoder.decode(new byte[]{}, 124), 0);
        this.region = JsonUtils.getStringOrDefault(jsonObject, StringDecoder.decode(new byte[]{}, 124), "");
        this.retryCount = JsonUtils.getIntOrDefault(jsonObject, StringDecoder.decode(new byte[]{}, 103), 0);
        this.maxSize = JsonUtils.getIntOrDefault(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 143), 0);
        this.sampleRate = JsonUtils.getIntOrDefault(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 132), 0);
        this.channelName = JsonUtils.getStringOrDefault(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 161), "");
        this.extraInfo = JsonUtils.getStringOrDefault(jsonObject, StringDecryptKt.decrypt2(new byte[]{}, 165), "");
        // Only the app key decides success; missing integers never make the load fail.
        return !TextUtils.isEmpty(appKey);
    }

    public int getPriority() {
        return priority;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * These later fields are declared near their getters but, like the rest, are set only in
     * loadFromJson.
     */
    private int sampleRate;

    public int getSampleRate() {
        return sampleRate;
    }

    private String extraInfo;

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getRegion() {
        return region;
    }

    public int getVersionCode() {
        return versionCode;
    }

    private String region;
    private int versionCode;
    private int maxSize;
}
