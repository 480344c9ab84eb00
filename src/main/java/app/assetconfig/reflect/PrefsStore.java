/*
 * Wraps one multi-process MMKV store in static typed get and put helpers. Call init4 before the
 * helpers. On its first call it initializes MMKV, unless a root directory is already set, and then
 * runs the one-time copy of legacy data. On every call it runs UsageTracker.shared().init() and
 * sets the flag. Each helper gets the store again through getMmkv by storeId, so all of them read
 * and write the same data.
 */
package app.assetconfig.reflect;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

/**
 * MMKV 存储层封装，统一通过 getMmkv() 访问。
 */
public final class PrefsStore {

    private PrefsStore() {
    }

    private static boolean initialized;
    private static final String storeId = StringDecoder.decode(new byte[]{}, 29);

    public static void init4(Context context) {
        if (!initialized) {
            // Skips MMKV.initialize when a root directory already exists, so an initialization
            // done elsewhere is kept.
            if (TextUtils.isEmpty(MMKV.getRootDir())) {
                MMKV.initialize(context);
            }
            migrateLegacyPrefs(context);
        }
        // Runs on every init4 call, including repeated ones after initialization.
        UsageTracker.shared().init();
        initialized = true;
    }

    /**
     * Every helper calls this rather than keeping the instance in a field, so each access looks
     * the store up by storeId.
     */
    public static MMKV getMmkv() {
        // 2：多进程模式
        return MMKV.mmkvWithID(storeId, 2);
    }

    public static void putString2(String key, String value) {
        getMmkv().putString(key, value);
    }

    public static String getString2(String key, String defValue) {
        return getMmkv().getString(key, defValue);
    }

    public static void putInt2(String key, int value) {
        getMmkv().putInt(key, value);
    }

    public static int getInt3(String key, int defValue) {
        return getMmkv().getInt(key, defValue);
    }

    public static void putLong2(String key, long value) {
        getMmkv().putLong(key, value);
    }

    public static long getLong2(String key, long defValue) {
        return getMmkv().getLong(key, defValue);
    }

    public static void putBoolean2(String key, boolean value) {
        getMmkv().putBoolean(key, value);
    }

    public static boolean getBoolean2(String key, boolean defValue) {
        return getMmkv().getBoolean(key, defValue);
    }

    public static void putFloat2(String key, float value) {
        getMmkv().putFloat(key, value);
    }

    public static float getFloat2(String key, float defValue) {
        return getMmkv().getFloat(key, defValue);
    }

    public static void remove2(String key) {
        getMmkv().remove(key);
    }

    public static boolean containsKey(String key) {
        return getMmkv().contains(key);
    }

    public static void clearAll2() {
        getMmkv().clearAll();
    }

    private static void migrateLegacyPrefs(Context context) {
        // Reads from the new store, which needs MMKV to be initialized first. A nonzero status or
        // a true flag ends the migration right away.
        int status = getInt3(StringDecryptKt.decrypt2(new byte[]{}, 148), 0);
        if (status != 0 || getBoolean2(StringDecoder.decode(new byte[]{}, 21), false)) {
            return; // 已迁移或已有值
        }

        // 尝试 MMKV 默认实例
        int defaultStatus = MMKV.defaultMMKV().getInt(StringDecryptKt.decrypt2(new byte[]{}, 69), 0);
        // A zero status in the default MMKV instance copies one int from that instance. Any other
        // value imports a whole SharedPreferences file instead.
        if (defaultStatus == 0) {
            // 迁移默认 MMKV
            int legacyValue = MMKV.defaultMMKV().getInt(StringDecryptKt.decrypt2(new byte[]{}, 156), 0);
            putInt2(StringDecryptKt.decrypt2(new byte[]{}, 252), legacyValue);
        } else {
            // 迁移 SharedPreferences
            SharedPreferences sp = context.getSharedPreferences(StringDecryptKt.decrypt2(new byte[]{}, 246), Context.MODE_PRIVATE);
            getMmkv().importFromSharedPreferences(sp);
        }
        // Runs after either branch, so a branch that throws leaves this flag unwritten.
        putBoolean2(StringDecoder.decode(new byte[]{}, 208), true);
    }

    private static byte[] decodeBytes(byte[] encoded, Integer key) {
        byte[] bytes = encoded;
        for (int i = bytes.length - 1; i > 0; i--) {
            bytes[i] = (byte) (bytes[i] ^ bytes[i - 1]);
        }
        bytes[0] = (byte) (bytes[0] ^ key);
        return bytes;
    }

}
