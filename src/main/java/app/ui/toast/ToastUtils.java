/*
 * Shows short toasts: one centered with a custom text view layout, one standard.
 */
package app.ui.toast;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.mxw.sjtdzt.R;

/**
 * 自定义toast
 * 1.统一样式
 * 2.统一时长
 */

public class ToastUtils {

    /**
     * 只显示text内容
     */
    public static Toast showCustomToast(Activity act, String text) {
        // The inflated layout root must be a TextView for the cast; the toast is returned so
        // callers can cancel it early.
        Toast toast = new Toast(act);
        toast.setDuration(Toast.LENGTH_SHORT);
        TextView textView = (TextView) act.getLayoutInflater().inflate(R.layout.a07, null);
        textView.setText(text);
        toast.setView(textView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }

    /**
     * Standard system toast, neither centered nor styled.
     */
    public static void showToast(Context context, String text) {

        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
