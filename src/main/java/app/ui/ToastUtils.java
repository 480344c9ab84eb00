/*
 * Shows messages as toasts on the application taken from AdSdkManager, reusing one static Toast
 * between calls. A new Toast is made only when none exists or the current one's view is on screen;
 * otherwise the old one gets the new text, duration and position. The shorter overloads pass
 * duration 0, which is LENGTH_SHORT, and bottom placement, while showToastDefaults fills defaults
 * chosen by a bit mask.
 */
package app.ui;

import android.app.Application;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import ads.bridge.core.AdSdkManager;
import kotlin.jvm.JvmOverloads;

/**
 * Toast的工具类
 */

public final class ToastUtils {

    /**
     * Shared by all calls, and holds the last toast made.
     */
    private static Toast toast;

    public static final ToastUtils instance = new ToastUtils();

    private ToastUtils() {

    }

    // Bit 2 of mask selects the default for minCenter, bit 4 the default for duration.
    public static void showToastDefaults(ToastUtils utils, String msg, boolean minCenter, int duration, int mask, Object marker) {
        // A mask of 6 ignores both arguments and calls showToast(msg, false, 0).
        utils.showToast(msg, (mask & 2) != 0 ? false : minCenter, (mask & 4) != 0 ? 0 : duration);
    }

    @JvmOverloads
    public final void showToast(String msg, boolean minCenter, int duration) {
        // A null or empty message shows nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        Application appContext = AdSdkManager.getInstance().getApplication();

        if (this.toast == null) {
            toast = Toast.makeText(appContext.getApplicationContext(), msg, duration);
        } else {
            View view = toast.getView();
            boolean isShown;
            // A toast with no view counts as not shown, so it is reused.
            if (view != null) {
                if (view.isShown()) {
                    isShown = true;
                } else {
                    isShown = false;
                }
            } else {
                isShown = false;
            }

            if (isShown) {
                toast = Toast.makeText(appContext.getApplicationContext(), msg, duration);
            }
        }
        if (toast == null || toast.getDuration() != duration) {
            if (toast != null) {
                toast.setDuration(duration);
            }
        }

        if (toast != null) {
            int gravity = minCenter ? Gravity.CENTER : Gravity.BOTTOM;
            // The y offset is a tenth of the screen height, for example 240px on a 2400px screen,
            // and the gravity is centre when minCenter is true, else bottom.
            toast.setGravity(gravity, 0, ScreenUtils2.getScreenHeight(appContext) / 10);
        }

        if (toast != null) {
            toast.setText(msg);
        }

        if (toast != null) {
            toast.show();
        }
    }

    @JvmOverloads
    public final void showToast(String msg, boolean minCenter) {
        this.showToast(msg, minCenter, 0);
    }

    @JvmOverloads
    public final void showToast(String msg) {
        this.showToast(msg, false, 0);
    }
}
