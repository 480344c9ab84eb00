package app.ads.display;

import android.text.TextUtils;

import app.assetconfig.reflect.PreferenceHelper;

import java.util.HashMap;

/**
 * The ad config's switches and values ({@link AdCallbackBridge}, fetched by {@link #scheduleConfigFetch()}),
 * with the helpers that the ad sources use on bid prices and on the JSON of a request.
 */
public class AdConfigFetcher extends AdCallbackBridge {

    /** Percent of a network's price that the app bids and reports. */
    private static int bidPercent = 100;

    /** A price of the ad network as the app counts it. */
    public static int scaleUp(int price) {
        return price * bidPercent / 100;
    }

    /** A price the app counts as the ad network takes it. */
    public static int scaleDown(int price) {
        return bidPercent == 0 ? price : price * 100 / bidPercent;
    }

    /** The fields of a flat JSON object as strings, or an empty map when it is not one. */
    public static HashMap<String, String> parseJsonToMap(String json) {
        if (TextUtils.isEmpty(json)) {
            return new HashMap<>();
        }
        try {
            return PreferenceHelper.parseStringMap(json);
        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap<>();
        }
    }
}
