/*
 * Static helpers for converting between sp, dp and px, and for reading screen, status bar and
 * navigation bar sizes from the display metrics, resources and the window manager. The conversions
 * all read the metrics of the given Context and round by adding 0.5 before truncating to int. The
 * bar helpers look up system resources by name and some reach hidden display and property methods
 * through reflection. Most of these paths fall back to 0 or false when a lookup fails.
 */
package app.screen.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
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

    private ScreenUtils2() {
        // Throwing here, not just keeping the constructor private, also stops instances created
        // through reflection.
        throw  new UnsupportedOperationException(StringDecryptKt.decrypt2(new byte[]{}, 236));
    }

    /**
     * Convert sp's to px
     */
    public static int spToPx(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;

        // Adding 0.5 before the cast rounds positive results to nearest: 15sp at scaledDensity 1.5
        // gives 22.5 + 0.5 = 23.0, which becomes 23. The cast truncates toward zero, so negative
        // inputs do not round symmetrically.
        int px = (int) (spValue * fontScale + 0.5f);

        // Each call writes the input, the scale and the result to standard output.
        System.out.println(StringDecryptKt.decrypt2(new byte[]{}, 197) + spValue + StringDecoder.decode(new byte[]{}, 156) +
                fontScale + StringDecryptKt.decrypt2(new byte[]{}, 117) + px);

        return px;
    }

    /**
     * get screen height
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * get DensityDpi
     */
    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * get screen width
     */
    public static int getScreenWidth(Context mContext) {
        // The service is cast to WindowManager with no null check, so a null service throws at
        // getDefaultDisplay. getRealScreenHeight checks for null instead.
        WindowManager windowManager = (WindowManager) mContext.getSystemService(StringDecoder.decode(
                new byte[]{}, 129));
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Convert dp's to px
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Convert px's to dp
     */
    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: 100px at density 3.0 gives 33.33 + 0.5 = 33.83, which truncates to 33.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int pxToSp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // This is the inverse of spToPx, using scaledDensity so that the user's font scale is
        // included, and it prints to standard output the same way.
        int sp = (int) (pxValue / fontScale + 0.5f);

        System.out.println(StringDecoder.decode(new byte[]{}, 51) + pxValue + StringDecoder.decode(new byte[]{}, 193) +
                fontScale + StringDecryptKt.decrypt2(new byte[]{}, 172) + sp);
        return sp;
    }

    /**
     * get statusBar height
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the resource does not exist, and getDimensionPixelSize(0)
        // then throws Resources.NotFoundException. The empty catch swallows that, and result stays
        // 0.
        int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 61), StringDecryptKt.decrypt2(new byte[]{}, 162), StringDecoder.decode(new byte[]{}, 39));
        try {
            result = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * get NavigationBar height
     */
    public static int getNavigationBarHeightByRes(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        // The bar height is read only when the device has neither a permanent menu key nor a back
        // key; otherwise the method reports 0.
        if (!hasMenuKey && !hasBackKey) {
            Resources resources = context.getResources();
            // Unlike getStatusBarHeight there is no try/catch here, so a missing resource (id 0)
            // sends Resources.NotFoundException to the caller.
            int resourceId = resources.getIdentifier(StringDecryptKt.decrypt2(new byte[]{}, 209), StringDecryptKt.decrypt2(new byte[]{}, 173), StringDecoder.decode(new byte[]{}, 198));
            // 获取NavigationBar的高度
            return resources.getDimensionPixelSize(resourceId);
        } else {
            return 0;
        }
    }

    public static int getRealScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(StringDecryptKt.decrypt2(new byte[]{}, 72));
        if (wm == null) {
            // -1 marks "no WindowManager" as distinct from a real height.
            return -1;
        }
        Point point = new Point();
        // From API 17, getRealSize reports the full display, system bars included; earlier
        // releases can only report the app-usable size through getSize.
        if (Build.VERSION.SDK_INT >= 17) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        return point.y;
    }

    public static boolean isNavigationBarShown(Context context) {
        boolean isNavBarShown = false;

        /** 2、初始化资源 */
        Resources resources = context.getResources();

        /** 3、获取对应资源值 */
        int navResIdB = resources.getIdentifier(StringDecoder.decode(new byte[]{}, 135), StringDecryptKt.decrypt2(new byte[]{}, 3), StringDecryptKt.decrypt2(new byte[]{}, 99));

        /** 4、 尝试从Resource中获取布尔型变量 */
        if (navResIdB > 0) {
            // The resource flag is read only when the identifier was found (id > 0); otherwise the
            // starting value false stays.
            isNavBarShown = resources.getBoolean(navResIdB);
        }

        // a property read by reflection overrides the resource flag when it has one of two known values
        try {
            Class<?> reflectedClass = Class.forName(StringDecryptKt.decrypt2(new byte[]{}, 10));
            // The looked-up method takes a single String and is invoked below with a class object
            // as receiver, which works only for a static method.
            Method get = reflectedClass.getMethod(StringDecoder.decode(new byte[]{}, 74), new Class[]{String.class});
            String value = (String) get.invoke(reflectedClass, StringDecoder.decode(new byte[]{}, 22));
            final String hiddenValue = StringDecryptKt.decrypt2(new byte[]{}, 71);
            // Any value other than these two, including null, keeps the resource-based result; any
            // reflection failure is swallowed and has the same effect.
            if (hiddenValue.equals(value)) {
                isNavBarShown = false;
            } else {
                final String shownValue = StringDecoder.decode(new byte[]{}, 105);
                if (shownValue.equals(value)) {
                    isNavBarShown = true;
                }
            }
        } catch (Exception e) {
        }

        return isNavBarShown;
    }

    public static DisplayMetrics getDisplayMetrics2(Activity aty) {
        // As in getScreenWidth, the cast service is not checked for null before use.
        WindowManager windowManager = (WindowManager) aty.getSystemService(StringDecoder.decode(new byte[]{}, 172));  //屏幕尺寸
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * 获取导航栏高度
     */
    public static int getNavigationBarHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 164));
        Display d = windowManager.getDefaultDisplay();

        DisplayMetrics realDisplayMetrics = new DisplayMetrics();

        int navigationBarHeight = 0;

        try {
            // fills the metrics through a reflected display method, then subtracts the default display height
            @SuppressWarnings("rawtypes") Class displayClass = Class.forName(StringDecoder.decode(new byte[]{}, 35));
            Method metricsMethod = displayClass.getMethod(StringDecryptKt.decrypt2(new byte[]{}, 113), DisplayMetrics.class);
            // The reflected method is called with the default display as receiver and fills
            // realDisplayMetrics in place.
            metricsMethod.invoke(d, realDisplayMetrics);
            int realHeight = realDisplayMetrics.heightPixels;
            int displayHeight = windowManager.getDefaultDisplay().getHeight();
            // Example: a real height of 2340 and a default display height of 2214 give 126.
            navigationBarHeight = realHeight - displayHeight;
        } catch (Exception e) {
            // On any reflection failure the stack trace is printed and the starting value 0 is
            // returned.
            e.printStackTrace();
        }
        return navigationBarHeight;
    }

}
