package app.assetconfig.reflect;

import android.content.Context;
import android.util.DisplayMetrics;

import com.renbevia.device.DeviceIdentity;

/** Device values: system properties and the window and screen sizes in pixels. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** A system property (android.os.SystemProperties), or "" when it can't be read. */
    public static String getSystemPropertyValue(String key) {
        return DeviceIdentity.getBuildPropertyByReflection(key);
    }

    /** The width and height of the window the context shows in. */
    public static IntPair getWindowSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new IntPair(metrics.widthPixels, metrics.heightPixels);
    }

    /** The screen's width and height, the shorter side first. */
    public static IntPair getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new IntPair(Math.min(metrics.widthPixels, metrics.heightPixels),
                Math.max(metrics.widthPixels, metrics.heightPixels));
    }
}
