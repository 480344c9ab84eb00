/*
 * Reads configuration values through a native lookup and relays a single readiness callback.
 * fetchConfig calls the native CiXzgfJPT only after AdSdkManager reports it is initialized, and
 * otherwise returns an empty string. getConfigValue fetches one config string, parses it as JSON
 * and takes a single field from it. The listener is one static slot: setListener replaces any
 * earlier listener, and notifyListener calls whichever listener is set at that moment.
 */
package com.ads.adapters;

import android.text.TextUtils;

import com.pcw.nativeapi.NativeBridge;
import com.xfm.og.StringDecoder;

import ads.bridge.core.AdSdkManager;
import app.assetconfig.reflect.LogUtil;
import app.util.crypto.StringDecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigHelper {

    private ConfigHelper() {
    }

    /**
     * Holds at most one listener; a later setListener overwrites the earlier one, and setting null
     * stops notifications.
     */
    private static ConfigListener listener = null;

    /**
     * Implemented in native code. EventTracker also calls it directly, and it may return null,
     * which fetchConfig turns into an empty string.
     */
    public static native String CiXzgfJPT(String string);

    public static void initExternalSdk() {
        NativeBridge.initialize();
    }

    public interface ConfigListener {
        void onConfigReady();
    }

    /**
     * 通知监听
     */
    public static void notifyListener() {
        if (listener != null) {
            listener.onConfigReady();
        }
    }

    public static void setListener(ConfigListener mListener) {
        ConfigHelper.listener = mListener;
    }

    // 获取配置的结果
    public static String getConfigValue(String key) {
        // Stays empty when the fetched config is empty, is not valid JSON, or lacks the key, so
        // callers cannot tell a missing key from an empty value.
        String result = "";
        String string = fetchConfig(StringDecoder.decode(new byte[]{}, 199));
        if (!TextUtils.isEmpty(string)) {
            try {
                JSONObject jsonObject = new JSONObject(string);
                if (jsonObject.has(key)) {
                    Object resultObject = jsonObject.get(key);
                    // String.valueOf returns a nested object or array as its JSON text, and a JSON
                    // null as the text "null".
                    result = String.valueOf(resultObject);
                }
            } catch (JSONException jsonException) {
                // A parse failure is only printed; the method still returns the empty result.
                jsonException.printStackTrace();
            }
        }
        // These lines build a debug log line from the key and the result; they do not change the
        // returned value.
        String key2 = StringDecoder.decode(new byte[]{}, 255);
        key2 = key2 + key + StringDecryptKt.decrypt2(new byte[]{}, 71);
        key2 = key2 + result;
        LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 128), key2);
        return result;
    }

    //获取配置
    public static String fetchConfig(String key) {
        String key_2 = StringDecoder.decode(new byte[]{}, 104);
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 61), key_2 + key);
        String configValue = "";
        // Until the SDK is initialized, the native method is never called and the result stays
        // empty.
        if (AdSdkManager.getInstance().isInitialized()) {
            configValue = CiXzgfJPT(key);
            String decrypt2 = StringDecryptKt.decrypt2(new byte[]{}, 127);
            String key_3 = StringDecoder.decode(new byte[]{}, 27) + key + decrypt2 + configValue;
            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 124), key_3);
            // This null check runs after the log line, so the logged text can read "null" even
            // though the caller gets an empty string.
            if (configValue == null) {
                configValue = "";
            }
        }
        return configValue;
    }

    public static String fetchDefaultConfig() {
        return fetchConfig(StringDecoder.decode(new byte[]{}, 141));
    }


}
