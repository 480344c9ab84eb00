/*
 * Translates app tracking calls into Umeng analytics events. The three-argument event maps the
 * incoming tag to an event name through a fixed chain of decoded string comparisons. It then
 * copies the caller's parameters, turning some of them into integers, adds device identifiers, and
 * converts the result with EventReporter.buildEventParams. Finally it calls
 * MobclickAgent.onEventObject once or twice. init sets up EventReporter, the two pay overloads
 * forward to UMGameAgent, and the remaining adapter callbacks do nothing.
 */
package com.obnelia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renbevia.device.DeviceIdentity;
import com.xfm.og.StringDecoder;
import com.app.ui.EventReporter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;
import java.util.Iterator;

import app.assetconfig.reflect.LogUtil;
import app.event.bridge.TrackingAdapter;
import app.util.crypto.StringDecryptKt;

public class UmengEventBridge extends TrackingAdapter {
    /**
     * Decoded once at class initialization and shared by all instances.
     */
    private static final String TAG = StringDecryptKt.decrypt2(new byte[]{},
            81);

    @Override
    public void event(Context context, String tag, HashMap<String, String> params) {
        // Values are typed Object so the integer conversion below can store an Integer next to
        // plain String values.
        HashMap<String, Object> map = new HashMap<>();
        // Stays empty when the tag matches none of the branches below, and an empty name sends the
        // event under the raw tag at the end.
        String Event = "";
        // Tags are compared exactly, and a null tag throws NullPointerException here; the first
        // matching branch sets the event name and the rest are skipped.
        if (tag.equals(StringDecryptKt.decrypt2(new byte[]{}, 223))) {
            Event =
                    StringDecryptKt.decrypt2(new byte[]{},
                            247);
        } else if (tag.equals(StringDecoder.decode(new byte[]{}, 136))) {
            Event = StringDecryptKt.decrypt2(new byte[]{}, 142);
        } else if (tag.equals(StringDecoder.decode(new byte[]{}, 48))) {
            Event = StringDecoder.decode(new byte[]{}, 77);
        } else if (tag.equals(StringDecryptKt.decrypt2(new byte[]{}, 63))) {
            Event =
                    StringDecryptKt.decrypt2(new byte[]{},
                            234);
        } else if (tag.equals(StringDecryptKt.decrypt2(new byte[]{}, 128))) {
            Event = StringDecoder.decode(new byte[]{}, 42);
        } else if (tag.equals(StringDecoder.decode(new byte[]{}, 72))) {
            Event = StringDecryptKt.decrypt2(new byte[]{}, 182);
        }
        // Values of keys containing the marker are sent as integers when they parse
        Iterator<String> keys = params.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            // One caller key is left out of the outgoing attributes; calling equals on the decoded
            // constant means a null key does not throw.
            if (StringDecryptKt.decrypt2(new byte[]{}, 152).equals(key)) {
                continue;
            }
            String value = params.get(key);
            // Keys without the marker, and null or empty values, are copied unchanged.
            if (!key.contains(StringDecoder.decode(new byte[]{}, 206)) || TextUtils.isEmpty(value)) {
                map.put(key, value);
            } else {
                try {
                    // Example: "42" becomes Integer 42 and "-7" becomes -7, while "4.2" or
                    // "3000000000" (above the int range) throw NumberFormatException and are kept
                    // as strings by the catch below.
                    int valueInt = Integer.valueOf(value);
                    map.put(key, valueInt);
                } catch (Exception e) {
                    map.put(key, value);
                }
            }
        }
        // These three identifiers are always added and replace any caller entry under the same
        // key; the two below are added only when non-empty.
        map.put(StringDecoder.decode(new byte[]{}, 95), DeviceIdentity.getSdkDeviceId());
        map.put(StringDecryptKt.decrypt2(new byte[]{}, 111), DeviceIdentity.getAndroidIdHash());
        map.put(StringDecoder.decode(new byte[]{}, 50), DeviceIdentity.getHashedDeviceId());
        if (!TextUtils.isEmpty(DeviceIdentity.getCachedOperatorInfo())) {
            map.put(StringDecryptKt.decrypt2(new byte[]{}, 53),
                    DeviceIdentity.getCachedOperatorInfo());
        }
        if (!TextUtils.isEmpty(DeviceIdentity.getStoredStringB())) {
            map.put(StringDecoder.decode(new byte[]{}, 51),
                    DeviceIdentity.getStoredStringB());
        }
        // Debug output of the original tag, the mapped name and the attribute map before
        // conversion.
        LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 137),
                StringDecryptKt.decrypt2(new byte[]{}, 114) + tag + StringDecryptKt.decrypt2(new byte[]{}, 71) +
                        Event + StringDecoder.decode(new byte[]{}, 187) + map);
        // Both event calls below use this same converted map.
        HashMap<String, Object> eventParams = EventReporter.buildEventParams(map);
        if (Event.length() > 0) {
            // For these three tags an extra, differently prefixed event is sent in addition to the
            // labelled one below, so each such call yields two Umeng events.
            if (tag.equals(StringDecoder.decode(new byte[]{}, 34)) ||
                    tag.equals(StringDecoder.decode(new byte[]{}, 199)) ||
                    tag.equals(StringDecoder.decode(new byte[]{}, 15))) {
                // The name joins a constant, the caller's value for one key and the mapped event;
                // a missing key appears as the text null through string concatenation.
                MobclickAgent.onEventObject(context, StringDecoder.decode(new byte[]{}, 111) + params.get(StringDecoder.decode(new byte[]{}, 103)) + StringDecoder.decode(new byte[]{}, 195) + Event, eventParams);
            }
            String label = params.get(StringDecoder.decode(new byte[]{}, 155));
            // Mapped names containing the marker replace the caller's label with a fixed constant.
            if (Event.contains(StringDecoder.decode(new byte[]{}, 153))) {
                label = StringDecryptKt.decrypt2(new byte[]{}, 162);
            }
            MobclickAgent.onEventObject(context,
                    StringDecoder.decode(new byte[]{}, 212) + params.get(StringDecryptKt.decrypt2(new byte[]{}, 140)) +
                            StringDecoder.decode(new byte[]{}, 89) + label +
                            StringDecoder.decode(new byte[]{}, 97) + Event, eventParams);
        } else {
            // Unmapped tags are sent under their own name with the same attributes.
            MobclickAgent.onEventObject(context, tag, eventParams);
        }
    }

    /**
     * Calls without a parameter map are ignored by this bridge.
     */
    @Override
    public void event(Context context, String tag) {

    }

    /**
     * The two-string form is ignored as well.
     */
    @Override
    public void event(Context context, String tag, String tag2) {

    }

    @Override
    public boolean init(Context context) {
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 34),
                StringDecryptKt.decrypt2(new byte[]{}, 251));
        EventReporter.initialize(context);
        // Returns true unconditionally once EventReporter.initialize returns.
        return true;
    }

    /**
     * The Activity lifecycle callbacks below do nothing in this bridge.
     */
    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void pay(double paySum, double giveCoin, int giveMoney) {
        // Arguments go to UMGameAgent.pay in the same order, with no checks or conversion.
        UMGameAgent.pay(paySum, giveCoin, giveMoney);
    }

    @Override
    public void pay(double paySum, String orderId, int payType, double onlineMoney, int giveCoin) {
        // The order-based overload is forwarded the same way.
        UMGameAgent.pay(paySum, orderId, payType, onlineMoney, giveCoin);
    }
}
