package app.ui.toast;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

/** View and screen helpers: orientation, tablet check, taking views out of their parent. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Takes the view out of its parent; false when it had none. */
    public static boolean removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
            return true;
        }
        return false;
    }

    public static void removeView(View view) {
        removeFromParent(view);
    }

    /** Takes the view out of its parent and, for a group, drops its children. */
    public static void releaseView(View view) {
        removeFromParent(view);
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).removeAllViews();
        }
    }

    public static void recycleView(View view) {
        releaseView(view);
    }
}
