/*
 * Routes named events to one Callback2 listener, gated by an allow-list of names, and keeps
 * per-event counters and flags in PrefsStore. The instance is created on the first getInstance
 * call. dispatch acts on only one specific event name: it bumps two counters keyed by the params'
 * launch type, then forwards if allowed. handleEvent forwards any allowed name after recording a
 * flag and a timestamp for it. setEnabledNames and setListener ignore null or empty input, so
 * earlier values stay in place.
 */
package app.event.bridge;

import android.text.TextUtils;

import com.xfm.og.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.crypto.StringDecryptKt;
import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.PrefsStore;

public class EventRouter {

    private ArrayList<String> enabledNames;
    private StatsFacade.Callback2 listener;

    private static EventRouter instance;

    /**
     * Read-increment-write: a stored count of 2 becomes 3, and a missing entry reads as 0 and
     * becomes 1.
     */
    private void recordFirstLaunch(HashMap<String, String> params) {

        String msg = StringDecryptKt.decrypt(new byte[]{}, 232) + params;
        LogUtil.debugMessage(StringDecryptKt.decrypt(new byte[]{}, 202), msg);

        // If the key is absent, launchType is null and string concatenation appends "null" to the
        // key prefix.
        String launchType = params.get(StringDecryptKt.decrypt(new byte[]{}, 154));

        int table = PrefsStore.getInt3(StringDecryptKt.decrypt(new byte[]{}, 50) + launchType, 0);
        table++;

        PrefsStore.putInt2(StringDecoder.decode(new byte[]{}, 217) + launchType, table);
    }

    public static EventRouter getInstance() {
        if (instance == null) {
            instance = new EventRouter();
        }

        return instance;
    }

    private void recordInstallCount(HashMap<String, String> params) {

        String msg = StringDecoder.decode(new byte[]{}, 140) + params;
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 50), msg);


        String launchType = params.get(StringDecoder.decode(new byte[]{}, 120));
        String localDate = params.get(StringDecoder.decode(new byte[]{}, 113));

        // An empty, null or specific date value leaves the counter untouched.
        if (TextUtils.isEmpty(localDate) || StringDecryptKt.decrypt(new byte[]{}, 17).equals(localDate)) {
            return;
        }

        int table = PrefsStore.getInt3(StringDecoder.decode(new byte[]{}, 144) + launchType, 0);
        table++;

        PrefsStore.putInt2(StringDecoder.decode(new byte[]{}, 48) + launchType, table);
    }

    public void dispatch(String eventName, HashMap<String, String> params) {

        String msg = StringDecoder.decode(new byte[]{}, 196) + eventName + StringDecryptKt.decrypt(new byte[]{}, 198) + params;
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 70), msg);

        // Other event names and null params fall through with only the log line above.
        if (StringDecoder.decode(new byte[]{}, 255).equals(eventName) && params != null) {

            // Both counters update before the allow-list check, so they count even when the event
            // is not forwarded.
            recordFirstLaunch(params);
            recordInstallCount(params);

            // contains uses equals, so the name must match an entry exactly.
            if (enabledNames != null && enabledNames.contains(eventName) && listener != null) {
                listener.onEvent(eventName, params);
            }
        }
    }

    public void setEnabledNames(ArrayList<String> names) {

        String msg = StringDecoder.decode(new byte[]{}, 195) + String.valueOf(names);
        LogUtil.debugMessage(StringDecryptKt.decrypt(new byte[]{}, 139), msg);

        // The list reference itself is kept, not a copy, so later changes made by the caller are
        // seen here; an empty list cannot clear the filter.
        if (names != null && names.size() > 0) {
            enabledNames = names;
        }
    }

    public void setListener(StatsFacade.Callback2 callback) {

        String msg = StringDecryptKt.decrypt(new byte[]{}, 37) + callback;
        LogUtil.debugMessage(StringDecryptKt.decrypt(new byte[]{}, 49), msg);

        if (callback != null) {
            listener = callback;
        }
    }

    /**
     * Evaluated once, when the class is loaded.
     */
    public static final String logTag = StringDecryptKt.decrypt(new byte[]{}, 196);

    public void handleEvent(String name, HashMap<String, String> map) {

        String msg = StringDecryptKt.decrypt(new byte[]{}, 199) + name;
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 103), msg);

        if (TextUtils.isEmpty(name)) {
            return;
        }

        // For an allowed name, the flag and the time in epoch milliseconds are both stored under
        // keys suffixed with that name.
        if (enabledNames != null && enabledNames.contains(name)) {
            long now = System.currentTimeMillis();
            PrefsStore.putBoolean2(StringDecryptKt.decrypt(new byte[]{}, 175) + name, true);
            PrefsStore.putLong2(StringDecoder.decode(new byte[]{}, 248) + name, now);

            if (listener != null) {
                // The map is passed on as given, even if null.
                listener.onEvent(name, map);
            }

            return;
        }

        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 54), StringDecoder.decode(new byte[]{}, 99));
    }


}
