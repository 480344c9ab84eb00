package app.assetconfig.reflect;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Reads the app's settings from its manifest. */
public final class AndroidUtils {
    private AndroidUtils() {
    }

    /** The manifest meta-data value under the key, as text; "" when there is none. */
    public static String getMetaValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** first / second, rounded half up to the given number of decimals. */
    public static double computeRatio(double first, double second, int scale) {
        return java.math.BigDecimal.valueOf(first / second).setScale(scale, java.math.RoundingMode.HALF_UP).doubleValue();
    }
}
