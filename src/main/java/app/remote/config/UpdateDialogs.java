/*
 * Shows two AlertDialogs for restarting the app. showConfirmDialog asks first, and its positive
 * button opens showRestartDialog. The restart dialog's message formats a string resource around
 * the app's version name, wrapped in decoded text and rendered as HTML. Choosing restart dismisses
 * the dialog, clears cached data through CacheCleaner, and runs a shell command built from a
 * decoded prefix plus the package name. It then finishes the activity and exits the process.
 */
package app.remote.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;

import com.mxw.sjtdzt.R;
import com.xfm.og.StringDecoder;

import java.io.IOException;

import app.assetconfig.reflect.CacheCleaner;
import com.renbevia.device.DeviceIdentity;
import app.util.crypto.StringDecryptKt;

public class UpdateDialogs {
    public static void showRestartDialog(final Activity activity) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, 4);
        builder.setTitle(activity.getResources().getString(R.string.mbt));
        String stringRestartApp = activity.getResources().getString(R.string.ufj);
        String version = DeviceIdentity.getAppVersionName();
        builder.setMessage(Html.fromHtml(String.format(stringRestartApp, StringDecoder.decode(new byte[]{}, 17) + version + StringDecryptKt.decrypt2(new byte[]{}, 134))));
        Display mDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        mDisplay.getMetrics(metrics);
        // The screen height in pixels is kept for sizing; a quarter of it is later passed to
        // dpToPx as a dp value. For example, a height of 1920 at density 3.0 gives 480, then
        // (int)(480*3+0.5) = 1440 px.
        int dialog_height = metrics.heightPixels;
        DialogInterface.OnClickListener restartListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The cache is cleared before the command runs, so it happens even when exec
                // throws, because that IOException is only printed.
                CacheCleaner.clearAll(activity.getApplicationContext());
                try {
                    Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, 43) + activity.getPackageName());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                activity.finish();
                // exit(0) ends the whole process, not just this activity.
                System.exit(0);
            }
        };
        builder.setPositiveButton(StringDecryptKt.decrypt2(new byte[]{}, 21), restartListener);
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        builder.setNegativeButton(StringDecryptKt.decrypt2(new byte[]{}, 5), cancelListener);
        AlertDialog update_dialog = builder.create();
        update_dialog.show();
        // The layout is set after show() so it applies to the displayed window; -1 is
        // MATCH_PARENT, so the dialog fills the width.
        update_dialog.getWindow().setLayout(-1, dpToPx(activity, dialog_height / 4.0F));
    }
    public static void showConfirmDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 4);
        String s = activity.getResources().getString(R.string.zld);
        builder.setTitle(s);
        String s1 = activity.getResources().getString(R.string.pyw);
        builder.setMessage(s1);
        DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The same activity is passed on, so the restart dialog's buttons act on it.
                UpdateDialogs.showRestartDialog(activity);
            }
        };
        builder.setPositiveButton(StringDecoder.decode(new byte[]{}, 99), confirmListener);
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        builder.setNegativeButton(StringDecryptKt.decrypt2(new byte[]{}, 69), cancelListener);
        AlertDialog update_dialog = builder.create();
        update_dialog.show();
    }
    private static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }
}
