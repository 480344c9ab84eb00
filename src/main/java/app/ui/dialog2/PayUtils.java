/*
 * Helpers that sign a parameter map and read device state. buildSignString sorts the entries and
 * joins the non-empty ones with decoded separators. It then appends a decoded suffix and the
 * vendor device ID and returns the uppercased hash, so the same map signs differently on another
 * device. getSimType sorts the SIM operator code into 1, 2 or 3 by prefix, and isSettingEnabled
 * reads an integer system setting. The methods share no state.
 */
package app.ui.dialog2;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.renbevia.device.DeviceIdentity;
import com.xfm.og.StringDecoder;
import app.util.crypto.StringDecryptKt;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import app.assetconfig.reflect.HashUtils;

public class PayUtils {
    /** Joins the non-empty params in key order, appends the key and returns the uppercase hash */
    public static String buildSignString(HashMap<String, String> params) {
        StringBuffer sb = new StringBuffer();
        // TreeMap orders keys by natural String order, so the input's own order does not matter,
        // and a null key makes this constructor throw NullPointerException. For example, {b=2,
        // a=1, c=""} is visited as a, b, c, and c is skipped below.
        TreeMap<String, String> treeMap = new TreeMap<>(params);
        for (Map.Entry<String, String> entry : treeMap.entrySet()) {
            if (entry.getValue() != null && entry.getValue().length() > 0) {

                // One decoded key is left out of the signed text, even when it has a value.
                if (!StringDecryptKt.decode(new byte[]{}, 219).equals(entry.getKey())) {
                    sb.append(entry.getKey()).append(StringDecryptKt.decode(new byte[]{}, 34)).append(entry.getValue()).append(StringDecoder.decode(new byte[]{}, 237));
                }
            }
        }
        // The device identifier is appended after all parameters, so it is part of every
        // signature.
        sb.append(StringDecryptKt.decode(new byte[]{}, 230)).append(DeviceIdentity.getVendorDeviceId());
        String md5Hash = HashUtils.hashFixedAlgorithm(sb.toString()).toUpperCase();
        return md5Hash;
    }

    //Get the current SIM operator category, 0 if unknown
    public static int getSimType(Context context) {
        // The service name is decoded at runtime, and the cast assumes it resolves to a
        // TelephonyManager.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 124));
        String simOperator = telephonyManager.getSimOperator();
        // Only a null operator falls back to the serial number. A non-null operator that matches
        // none of the nine prefixes returns 0, and the groups are checked in order, so the first
        // group that matches decides.
        if (simOperator != null) {
            if (simOperator.startsWith(StringDecryptKt.decode(new byte[]{}, 102)) || simOperator.startsWith(StringDecoder.decode(new byte[]{}, 148)) || simOperator.startsWith(StringDecoder.decode(new byte[]{}, 254))) {
                return 1;
            }
            if (simOperator.startsWith(StringDecoder.decode(new byte[]{}, 128)) || simOperator.startsWith(StringDecryptKt.decode(new byte[]{}, 67)) || simOperator.startsWith(StringDecoder.decode(new byte[]{}, 35))) {
                return 2;
            }
            if (simOperator.startsWith(StringDecryptKt.decode(new byte[]{}, 84)) || simOperator.startsWith(StringDecryptKt.decode(new byte[]{}, 145)) || simOperator.startsWith(StringDecryptKt.decode(new byte[]{}, 28))) {
                return 3;
            }
        } else {
            String simSerialNumber = telephonyManager.getSimSerialNumber();
            // The trimmed serial must be longer than six characters, so a serial of exactly six is
            // ignored. Its first six characters must equal one decoded value exactly.
            if (simSerialNumber != null && simSerialNumber.trim().length() > 6) {
                String trim = simSerialNumber.trim().substring(0, 6);
                if (trim.equals(StringDecoder.decode(new byte[]{}, 125))) {
                    return 1;
                }
                if (trim.equals(StringDecoder.decode(new byte[]{}, 147))) {
                    return 2;
                }
                if (trim.equals(StringDecryptKt.decode(new byte[]{}, 255))) {
                    return 3;
                }
            }
        }
        return 0;
    }

    //Check whether the device setting is enabled
    public static boolean isSettingEnabled(Context context) {
        // The default of 0 makes a missing setting read as disabled, and only the exact value 1
        // gives true.
        return android.provider.Settings.System.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, 245), 0) == 1;
    }
}
