/*
 * Finds the screen cutout (notch) of an Activity as a FloatRect of left, top, right and bottom
 * insets. On Android P and later getCutout reads the DisplayCutout safe insets from the decor
 * view's root window insets. Earlier versions try three probes in order: a reflective size query,
 * a system feature check and a reflective boolean method. The first non-null result wins. The
 * fallback rects set only the top inset, taken from the reflected size or from getNotchHeight's
 * dimension resource. Reflection failures are caught and read as no cutout.
 */
package app.assetconfig.reflect;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import app.geometry.FloatRect;
import app.util.crypto.StringDecryptKt;
import com.xfm.og.StringDecoder;

import java.lang.reflect.Method;

public class NotchHelper {
    // Android P and later report the cutout through the window insets; older versions try the other probes in turn.
    public static FloatRect getCutout(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return getCutoutFromWindow(activity);
        } else {
            // Each probe returns null when it finds no cutout, so the chain stops at the first
            // hit. If all three miss, null is returned.
            FloatRect rect = getCutoutByHeight(activity);
            if (rect == null) {
                rect = getFeatureCutout(activity);
            }
            if (rect == null) {
                rect = getCutoutByMethod(activity);
            }
            return rect;
        }
    }

    public static FloatRect getCutoutByMethod(Context context) {
        if (hasNotchByMethod(context)) {
            // A missing height resource gives a non-null rect with a top of 0, not null.
            return new FloatRect(0.0F, getNotchHeight(context), 0.0F, 0.0F);
        } else {
            return null;
        }
    }

    public static FloatRect getCutoutByHeight(Context context) {
        if (isNotchSupported(context)) {
            int[] cutoutSize = getCutoutSize(context);
            // The second element becomes the top inset, so a size of {100, 80} gives top 80. The
            // null check covers the reflected method returning null.
            if (null != cutoutSize && cutoutSize.length >= 2) {
                return new FloatRect(0.0F, cutoutSize[1], 0.0F, 0.0F);
            }
        }
        return null;
    }


    public static FloatRect getFeatureCutout(Context context) {
        if (hasCutoutFeature(context)) {
            // If the feature is reported, this rect is non-null even when the height is 0, so
            // getCutout then skips getCutoutByMethod.
            return new FloatRect(0.0F, getNotchHeight(context), 0.0F, 0.0F);
        } else {
            return null;
        }
    }

    public static FloatRect getCutoutFromWindow(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // This repeats getCutout's version check, so a direct call on an older version returns
        // null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getRootWindowInsets returns null until the view is attached to a window, so calling
            // this too early yields null.
            WindowInsets windowInset = decorView.getRootWindowInsets();
            if (null != windowInset) {
                DisplayCutout displayCutout = windowInset.getDisplayCutout();
                if (displayCutout != null) {
                    return new FloatRect(
                            displayCutout.getSafeInsetLeft(),
                            displayCutout.getSafeInsetTop(),
                            displayCutout.getSafeInsetRight(),
                            displayCutout.getSafeInsetBottom());
                }
            }
        }
        return null;
    }

    /**
     * Reads an int from a reflected static method with a default of 0. It returns true only when
     * the value is exactly 1, and false on any failure.
     */
    public static boolean isFlagEnabled(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            try {
                Class c = cl.loadClass(StringDecryptKt.decrypt2(new byte[]{}, 120));
                String methodName = StringDecryptKt.decrypt2(new byte[]{}, 75);
                Method get = c.getMethod(methodName, String.class, int.class);
                // invoke ignores its receiver for a static method. Because the default is 0, a
                // missing value reads as false.
                int value = (int) get.invoke(c, StringDecryptKt.decrypt2(new byte[]{}, 188), 0);
                ret = (value == 1);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
        }
        return ret;
    }

    public static boolean isNotchSupported(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            try {
                Class c = cl.loadClass(StringDecoder.decode(new byte[]{}, 29));
                String methodName = StringDecryptKt.decrypt2(new byte[]{}, 200);
                Method get = c.getMethod(methodName);
                // The boolean cast unboxes the result; a null result throws, is caught below, and
                // leaves ret false.
                ret = (boolean) get.invoke(c);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
        }
        return ret;
    }

    public static boolean hasNotchByMethod(Context context) {
        try {
            boolean hasNotch = false;
            ClassLoader cl = context.getClassLoader();
            // This probe has a single catch, so a missing class or a failed call ends in the catch
            // and returns false.
            Class c = cl.loadClass(StringDecoder.decode(new byte[]{}, 192));
            Method[] methods = c.getDeclaredMethods();
            if (methods == null) {
                return false;
            }
            // Looks the method up by name, ignoring case, and calls the first match
            for (int i = 0; i < methods.length; i++) {
                Method method = methods[i];
                if ((method != null) && method.getName().equalsIgnoreCase(StringDecryptKt.decrypt2(new byte[]{}, 141))) {
                    // The match is called with the int 32 as its only argument. A signature that
                    // does not fit throws IllegalArgumentException, which is caught below. Only
                    // the first name match is tried.
                    hasNotch = (boolean) method.invoke(c, 32);
                    break;
                }
            }
            return hasNotch;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static int getNotchHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when no resource matches the name, type and package, and the
        // height then stays 0.
        int resourceId = context.getResources().getIdentifier(StringDecryptKt.decrypt2(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 42), StringDecryptKt.decrypt2(new byte[]{}, 255));
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    public static boolean hasCutoutFeature(Context context) {
        // True only when the package manager reports this named system feature.
        return context.getPackageManager().hasSystemFeature(StringDecoder.decode(new byte[]{}, 85));
    }

    public static int[] getCutoutSize(Context context) {
        // The {0, 0} default is returned whenever the reflection fails. Null comes back only if
        // the reflected method itself returns null.
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            try {
                Class c = cl.loadClass(StringDecryptKt.decrypt2(new byte[]{}, 238));
                String methodName = StringDecoder.decode(new byte[]{}, 242);
                Method get = c.getMethod(methodName);
                ret = (int[]) get.invoke(c);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
        }
        return ret;
    }
}
