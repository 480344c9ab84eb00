/*
 * Measures the screen so ads can be sized. getDpWidth and getContentHeightDp supply an ad's width
 * and height in dp. The height path switches the activity to immersive mode, reads the real
 * display height, and subtracts the status bar only when needsTopPadding finds a cutout or one of
 * several device probes reports true. Those probes load classes and methods through reflection,
 * using names decoded at runtime, and count any failure as false or zero, so an absent vendor API
 * simply means no padding. The other helpers return raw pixel sizes from the display metrics.
 */
package ad.banner.express;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.velmetro.HeadlineAdAdapter;
import com.xfm.og.StringDecoder;

import app.assetconfig.reflect.LogUtil;
import app.util.crypto.StringDecryptKt;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ScreenUtils2 {

    // The sizes are read from the display on each call: there is nothing to prepare.
    public static void init(Context context) {
    }

    // The height left to a full-screen ad: the given height less the status bar.
    public static int adjustHeight(Context context, int height) {
        return height - (int) getStatusBarHeight(context);
    }

    /**
     * Reads widthPixels from the application context's resources; getRealScreenHeight uses the
     * WindowManager display instead.
     */
    public static int getScreenWidth(Context context) {
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.widthPixels;
    }

    // Converts a pixel value to dp, rounded to the nearest integer.
    public static int dp2px(Context context, float value) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = metrics.density;
        // A non-positive density is treated as 1. For example, 1080 at density 3.0 gives 360.0,
        // and adding 0.5 before truncating rounds it to 360.
        float divisor = density <= 0.0F ? 1.0F : density;
        float result = value / divisor;
        return (int)(result + 0.5F);
    }


    /**
     * The feature name is decoded, then rewritten by fixString before the package manager is asked
     * about it.
     */
    public static boolean checkSystemFeature(Context context) {
        String feature = StringDecoder.decode(new byte[]{}, 131);
        feature = fixString(feature);
        PackageManager packageManager = context.getPackageManager();
        return packageManager.hasSystemFeature(feature);
    }


    /**
     * Looks up the status bar dimension by resource name, type and package, all decoded at
     * runtime, and returns 0 when none is found, so callers then subtract nothing.
     */
    public static float getStatusBarHeight(Context context) {
        float result = 0.0F;
        Context appContext = context.getApplicationContext();
        Resources resources = appContext.getResources();
        String name = StringDecryptKt.decrypt(new byte[]{}, 202);
        String defType = StringDecoder.decode(new byte[]{}, 31);
        String defPackage = StringDecryptKt.decrypt(new byte[]{}, 173);
        int identifier = resources.getIdentifier(name, defType, defPackage);
        // getIdentifier returns 0 when no such resource exists.
        if (identifier > 0) {
            appContext = context.getApplicationContext();
            resources = appContext.getResources();
            int size = resources.getDimensionPixelSize(identifier);
            result = size;
        }
        return result;
    }


    public static int getScreenHeight(Context context) {
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.heightPixels;
    }


    /**
     * Cutouts can only be reported from API 28 on. Root insets are null until the decor view is
     * attached, and that case also yields false.
     */
    public static boolean hasDisplayCutout(Activity activity) {
        if(Build.VERSION.SDK_INT < 28) {
            return false;
        } else {
            boolean hasCutout = false;

            try {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                WindowInsets insets = decorView.getRootWindowInsets();
                DisplayCutout cutout = null;
                if(insets != null) {
                    cutout = insets.getDisplayCutout();
                }

                if(cutout != null) {
                    hasCutout = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return hasCutout;
        }
    }


    public static boolean needsTopPadding(Activity activity) {
        // The checks run left to right and stop at the first true, so the reflective probes are
        // skipped once a cutout is found.
        return hasDisplayCutout(activity) || getSystemPropertyInt(StringDecoder.decode(new byte[]{}, 194), activity) == 1 || checkReflectSupport(activity) || checkSystemFeature(activity) || checkReflectFlag(activity);
    }


    /**
     * Reports whether a class with a decoded name can be loaded; getSystemPropertyInt makes its
     * reflective call only when this is true.
     */
    public static boolean classExists() {
        try {
            String name = StringDecoder.decode(new byte[]{}, 148);
            Class clazz = Class.forName(name);
            if(clazz != null) {
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    public static void setImmersiveMode(Activity activity) {
        if(activity != null) {
            // API 12 to 18 gets a single visibility flag, while API 19 and later gets a combined
            // flag set plus a window flag. Below 12, or with a null activity, nothing changes.
            if(Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
                try {
                    Window window = activity.getWindow();
                    View decorView = window.getDecorView();
                    decorView.setSystemUiVisibility(8);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if(Build.VERSION.SDK_INT >= 19) {
                try {
                    Window window = activity.getWindow();
                    View decorView = window.getDecorView();
                    decorView.setSystemUiVisibility(3842);
                    window = activity.getWindow();
                    window.addFlags(134217728);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public static int getSystemBarsHeight(Context context) {
        // Adds the status bar height to the metrics height and truncates the sum, so 2340 plus
        // 63.0 gives 2403.
        return (int)(getScreenHeight(context) + getStatusBarHeight(context));
    }

    public static float getDpWidth(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = metrics.density;
        Resources widthResources = context.getResources();
        DisplayMetrics widthMetrics = widthResources.getDisplayMetrics();
        float width = widthMetrics.widthPixels;
        String tag = HeadlineAdAdapter.TAG;
        String message = StringDecryptKt.decrypt(new byte[]{}, 16);
        message = message + density;
        String separator = StringDecoder.decode(new byte[]{}, 71);
        message = message + separator;
        message = message + width;
        LogUtil.debugMessage(tag, message);
        // For example, 1080 at density 2.75 gives 392.73. The 0.5 is added but the result is not
        // truncated, so 393.23 is returned.
        float divisor = density <= 0.0F ? 1.0F : density;
        float result = width / divisor;
        return result + 0.5F;
    }

    /**
     * The system-service name is decoded, and the result is cast to WindowManager. From API 17,
     * getRealMetrics includes system-bar areas; older versions fall back to getMetrics.
     */
    public static int getRealScreenHeight(Context context) {
        String key = StringDecoder.decode(new byte[]{}, 190);
        Object obj = context.getSystemService(key);
        WindowManager windowManager = (WindowManager)obj;
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if(Build.VERSION.SDK_INT >= 17) {
            defaultDisplay.getRealMetrics(displayMetrics);
        } else {
            defaultDisplay.getMetrics(displayMetrics);
        }

        return displayMetrics.heightPixels;
    }


    public static float getContentHeightDp(Activity activity) {
        // This changes the activity's system UI flags on every call, before any measuring.
        setImmersiveMode(activity);
        int screenHeight = getRealScreenHeight(activity);
        boolean needsPadding = needsTopPadding(activity);
        float height = screenHeight;
        if(needsPadding) {
            float statusBarHeight = getStatusBarHeight(activity);
            height = height - statusBarHeight;
        }

        // dp2px converts pixels to dp here. For example, a real height of 2400 minus an 80 px
        // status bar gives 2320, which at density 2.75 is 843.6 and rounds to 844.
        return dp2px(activity, height);
    }


    /**
     * Calls a static method on a class loaded by decoded name, passing the key and a default of 0.
     * The result stays 0 when classExists is false or any of the caught reflective exceptions is
     * thrown.
     */
    public static int getSystemPropertyInt(String key, Activity activity) {
        int result = 0;
        if(classExists()) {
            try {
                byte[] classKey = new byte[0];
                int classIndex = 147;
                String name = StringDecoder.decode(classKey, classIndex);
                ClassLoader classLoader = activity.getClassLoader();
                Class clazz = classLoader.loadClass(name);
                Class[] parameterTypes = new Class[]{String.class, Integer.TYPE};
                byte[] methodKey = new byte[0];
                int methodIndex = 247;
                String methodName = StringDecryptKt.decrypt(methodKey, methodIndex);
                Method method = clazz.getMethod(methodName, parameterTypes);
                Object[] args = new Object[]{new String(key), new Integer(0)};
                // The Class object is passed as the receiver, which a static invoke ignores.
                Object value = method.invoke(clazz, args);
                result = (Integer)value;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Invokes a no-argument static method found by decoded class and method names. Any Throwable,
     * including a failed cast of the result to Boolean, yields false.
     */
    public static boolean checkReflectSupport(Context context) {
        boolean result = false;
        try {
            int classIndex = 243;
            byte[] classKey = new byte[0];
            String className = StringDecoder.decode(classKey, classIndex);
            ClassLoader classLoader = context.getClassLoader();
            Class clazz = classLoader.loadClass(className);
            int methodIndex = 142;
            byte[] methodKey = new byte[0];
            String methodName = StringDecoder.decode(methodKey, methodIndex);
            Class[] parameterTypes = new Class[0];
            Method method = clazz.getMethod(methodName, parameterTypes);
            Object[] args = new Object[0];
            Object value = method.invoke(clazz, args);
            result = (Boolean)value;
            return result;
        } catch (Throwable e) {
            return result;
        }
    }

    /**
     * Uses the same reflective pattern as checkReflectSupport, but with one int parameter whose
     * argument is fixed at 32; any Throwable yields false.
     */
    public static boolean checkReflectFlag(Context context) {
        boolean result = false;
        try {
            int classIndex = 241;
            byte[] classKey = new byte[0];
            String className = StringDecryptKt.decrypt(classKey, classIndex);
            ClassLoader classLoader = context.getClassLoader();
            Class clazz = classLoader.loadClass(className);
            int methodIndex = 178;
            byte[] methodKey = new byte[0];
            String methodName = StringDecoder.decode(methodKey, methodIndex);
            Class intType = Integer.TYPE;
            Class[] parameterTypes = new Class[]{intType};
            Method method = clazz.getMethod(methodName, parameterTypes);
            int flag = 32;
            Object[] args = new Object[]{flag};
            Object value = method.invoke(clazz, args);
            result = (Boolean)value;
            return result;
        } catch (Throwable e) {
            return result;
        }
    }

    /**
     * Null or empty input returns "". Otherwise, if the input holds the first decoded marker, one
     * decoded substring is replaced with firstReplacement. Failing that, if it holds a second
     * marker decoded from a byte table, another substring is replaced with secondReplacement.
     * Input holding neither marker returns "" rather than the input.
     */
    public static String fixString(String input) {
        boolean empty = TextUtils.isEmpty(input);
        if(empty) {
            return "";
        } else {
            String result = "";
            byte[] firstKey = new byte[]{};
            int firstIndex = 159;
            String firstReplacement = StringDecryptKt.decrypt(firstKey, firstIndex);
            byte[] secondKey = new byte[]{};
            int secondIndex = 149;
            String secondReplacement = StringDecoder.decode(secondKey, secondIndex);
            byte[] markerKey = new byte[]{};
            int markerIndex = 77;
            String marker = StringDecoder.decode(markerKey, markerIndex);
            boolean containsMarker = input.contains(marker);
            // Both marker byte tables hold nine entries, and each is decoded with its own index.
            int length = 9;
            if(containsMarker) {
                byte[] target = new byte[length];
                target[0] = 50;
                target[1] = 53;
                target[2] = 102;
                target[3] = 90;
                target[4] = 110;
                target[5] = 119;
                target[6] = 61;
                target[7] = 61;
                target[8] = 10;
                int targetIndex = 50;
                String targetText = StringDecryptKt.decrypt(target, targetIndex);
                result = input.replace(targetText, firstReplacement);
            } else {
                byte[] other = new byte[length];
                other[0] = 108;
                other[1] = 102;
                other[2] = 109;
                other[3] = 88;
                other[4] = 56;
                other[5] = 81;
                other[6] = 61;
                other[7] = 61;
                other[8] = 10;
                int otherIndex = 255;
                String otherMarker = StringDecryptKt.decrypt(other, otherIndex);
                boolean containsOther = input.contains(otherMarker);
                if(containsOther) {
                    int replaceIndex = 105;
                    String replaceTarget = StringDecoder.decode(new byte[0], replaceIndex);
                    result = input.replace(replaceTarget, secondReplacement);
                }
            }

            return result;
        }
    }
}
