/*
 * Static helpers that convert between px, dp and sp using the context's display density values,
 * and read screen size, density and navigation bar details from resources, the default display and
 * reflective lookups. Conversions multiply or divide by density or scaledDensity, then add 0.5 and
 * truncate to int. The size helpers get a window manager from the context or activity, fill a
 * fresh DisplayMetrics and return it or one of its fields. The navigation bar helpers fall back to
 * 0, or to a resource flag, when keys exist or reflection fails. No state is kept between calls.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.lang.reflect.Method;

import app.util.crypto.StringDecryptKt;
import com.xfm.og.StringDecoder;

public class ScreenUtils2 {

    /**
     * Private constructor that always throws, so the class is used only through its static
     * methods.
     */
    private ScreenUtils2() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 184));
    }

    /**
     * Returns 0 when the device reports a permanent menu key or a hardware back key; otherwise it
     * reads a dimension resource and returns its size in pixels.
     */
    public static int getNavigationBarHeight(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        if (!hasMenuKey && !hasBackKey) {
            //The device has a navigation bar
            Resources resources = context.getResources();
            // Resolves the resource id from decoded name, type and package strings.
            int resourceId = resources.getIdentifier(StringDecryptKt.decrypt2(new byte[]{}, 9), StringDecoder.decode(new byte[]{}, 114), StringDecryptKt.decrypt2(new byte[]{}, 77));
            int height = resources.getDimensionPixelSize(resourceId);
            return height;
        }
        return 0;
    }

    /**
     * Divides by scaledDensity, which includes the user's font scale, then adds 0.5 and truncates:
     * 44px at 3.0 gives 14.67 + 0.5 = 15.17, so 15sp. It also prints the input, the factor and the
     * result to standard output.
     */
    public static int pxToSp(Context context, float pxValue) {
        final float fontscale = context.getResources().getDisplayMetrics().scaledDensity;
        int spValue = (int) (pxValue / fontscale + 0.5f);
        System.out.println(StringDecryptKt.decrypt2(new byte[]{}, 65) + pxValue + StringDecoder.decode(new byte[]{}, 148) + fontscale + StringDecryptKt.decrypt2(new byte[]{}, 57) + spValue);
        return spValue;
    }


    /**
     * Asks the activity's window manager for the default display's metrics and returns them in a
     * new DisplayMetrics object on each call.
     */
    public static DisplayMetrics getDisplayMetrics3(Activity activity) {
        WindowManager wm3 = (WindowManager) activity.getSystemService(StringDecryptKt.decrypt2(new byte[]{}, 35));
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm3.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics;
    }

    /**
     * Inverse of pxToSp: 14sp at a scaledDensity of 2.75 gives 38.5 + 0.5 = 39.0, so 39px, and the
     * values are printed as well.
     */
    public static int spToPx(Context context, float spValue) {
        final float fontscale = context.getResources().getDisplayMetrics().scaledDensity;
        int pxValue = (int) (spValue * fontscale + 0.5f);
        System.out.println(StringDecoder.decode(new byte[]{}, 40) + spValue + StringDecoder.decode(new byte[]{}, 102) + fontscale + StringDecoder.decode(new byte[]{}, 1) + pxValue);
        return pxValue;
    }

    public static int getDensityDpi(Context context) {
        int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        return densityDpi;
    }

    /**
     * Starts from a boolean resource, which stays false when getIdentifier returns 0 for a missing
     * name, and then lets a string read through reflection override it.
     */
    public static boolean isSpecialBarDevice(Context context) {
        boolean isCust = false;
        Resources res = context.getResources();
        int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, 248), StringDecryptKt.decrypt2(new byte[]{}, 52), StringDecoder.decode(new byte[]{}, 101));
        if (resourceId > 0) {
            isCust = res.getBoolean(resourceId);
        }
        try {
            // Looks up a class by name and invokes its one-String-argument method, passing the
            // class object as the receiver.
            Class systemPropertiesClass = Class.forName(StringDecryptKt.decrypt2(new byte[]{}, 138));
            Method getMethod = systemPropertiesClass.getMethod(StringDecryptKt.decrypt2(new byte[]{}, 76), String.class);
            String hasNav = (String) getMethod.invoke(systemPropertiesClass, StringDecryptKt.decrypt2(new byte[]{}, 18));
            // One returned string forces false and another forces true. Any other value, null
            // included, keeps the resource result, and a reflective failure is swallowed with the
            // same effect.
            if (StringDecoder.decode(new byte[]{}, 244).equals(hasNav)) {
                isCust = false;
            } else if (StringDecryptKt.decrypt2(new byte[]{}, 228).equals(hasNav)) {
                isCust = true;
            }
        } catch (Exception e) {
            //ignore
        }
        return isCust;
    }


    /**
     * Width in pixels from the default display's metrics, which the platform may reduce by system
     * decorations.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(StringDecryptKt.decrypt2(new byte[]{}, 252));
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        return outMetrics.widthPixels;
    }

    /**
     * Divides by density and, for positive input, rounds half down at exact halves: 63px at 2.625
     * gives 24.0 + 0.5, truncated to 24dp.
     */
    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        int dpValue = (int) (pxValue / scale + 0.5f);
        return dpValue;
    }

    /**
     * Difference in pixels between a full height and the default display's usable height. It stays
     * 0 if the reflective call throws, after the stack trace is printed.
     */
    public static int getNavigationBarHeightDiff(Context context) {
        int result = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 20));
        Display d = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        try {
            // Resolves a display class and a method that takes one DisplayMetrics by reflection,
            // then invokes it on the default display to fill realDisplayMetrics.
            Class displayClass = Class.forName(StringDecryptKt.decrypt2(new byte[]{}, 7));
            Method mGetRealMetrics = displayClass.getMethod(StringDecoder.decode(new byte[]{}, 207), DisplayMetrics.class);
            mGetRealMetrics.invoke(d, realDisplayMetrics);
            int realHeight = realDisplayMetrics.heightPixels;
            int displayHeight = windowManager.getDefaultDisplay().getHeight();
            // For example, a filled height of 2400 minus a usable height of 2280 gives 120.
            result = realHeight - displayHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 16dp at a density of 2.625 gives 42.0 + 0.5, truncated to 42px.
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        int pxValue = (int) (dpValue * scale + 0.5f);
        return pxValue;
    }

    /**
     * Height in pixels from the same kind of default-display metrics that getScreenWidth uses.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(StringDecryptKt.decrypt2(new byte[]{}, 31));
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        return outMetrics.heightPixels;
    }
}
