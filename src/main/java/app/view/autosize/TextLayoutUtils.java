/*
 * Fills a LinearLayout with text views built from a string and reports the screen size in pixels.
 * addText sends text that contains a marker string to addTextLines, which may rewrite part of the
 * text and then adds either one justified view or one justified view per split part. Any other
 * text becomes one plain TextView. Both view factories share black 16sp text, 10dp of extra line
 * spacing and full-width params. The size helpers choose a window or display query by API level
 * and yield 0 by 0 when no size is found.
 */
package app.view.autosize;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Size;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.ads.JustifiedTextView;
import com.xfm.og.StringDecoder;

import app.assetconfig.reflect.LogUtil;
import app.util.crypto.StringDecryptKt;

public class TextLayoutUtils {
    /**
     * Builds the justified view used for each line, with the same settings as createTextView so
     * both kinds of line look alike.
     */
    private static JustifiedTextView createCustomTextView(Context context) {
        JustifiedTextView textView = new JustifiedTextView(context);
        textView.setLineSpacing(dpToPx(context, 10f), 1f);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(16f);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // The top margin of 4 is in raw pixels and is not converted from dp.
        params.setMargins(0, 4, 0, 0);
        textView.setLayoutParams(params);

        return textView;
    }

    private static TextView createTextView(Context context) {
        TextView textView = new TextView(context);
        textView.setLineSpacing(dpToPx(context, 10f), 1f);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(16f);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(0, 4, 0, 0);
        textView.setLayoutParams(params);

        return textView;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10dp at density 2.75 gives 27.5
     * + 0.5 = 28.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Does nothing for a null container; text without the separator string becomes a single
     * justified view.
     */
    public static void addTextLines(String text, View container) {
        if (container == null) return;

        if (!TextUtils.isEmpty(text) && text.contains(StringDecryptKt.decrypt2(new byte[]{}, 201))) {
            text = text.replace(StringDecryptKt.decrypt2(new byte[]{}, 220), StringDecryptKt.decrypt2(new byte[]{}, 137));
        }
        if (!text.contains(StringDecoder.decode(new byte[]{-60}, 183))) {
            LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 50), StringDecryptKt.decrypt2(new byte[]{}, 225));
            addCustomTextLine(text, container);
        } else {
            // one text view per part of the split text
            String[] lines = text.split(StringDecryptKt.decrypt2(new byte[]{}, 228));
            // split takes a regular expression and drops trailing empty parts, so text made only
            // of separators yields an empty array and is then added whole as one view.
            if (lines != null && lines.length > 0) {
                for (int i = 0; i < lines.length; i++) {
                    addCustomTextLine(lines[i], container);
                }
            } else {
                LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 45), StringDecryptKt.decrypt2(new byte[]{}, 215));
                addCustomTextLine(text, container);
            }
        }
    }

    /**
     * Does nothing for a null container; the marker check decides between justified line views and
     * one plain view.
     */
    public static void addText(String text, View container) {
        if (container == null) return;

        if (!TextUtils.isEmpty(text) && text.contains(StringDecryptKt.decrypt2(new byte[]{}, 183))) {
            text = text.replace(StringDecoder.decode(new byte[]{}, 208), StringDecoder.decode(new byte[]{}, 185));
        }
        if (text.contains(StringDecryptKt.decrypt2(new byte[]{}, 127))) {
            addTextLines(text, container);
        } else {
            addPlainTextLine(text, container);
        }
    }

    /**
     * Only a LinearLayout receives the new view; any other container is left unchanged, as in
     * addPlainTextLine.
     */
    private static void addCustomTextLine(String text, View container) {
        if (container instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) container;
            TextView textView = createCustomTextView(linearLayout.getContext());
            textView.setText(text);
            linearLayout.addView(textView);
        }
    }

    private static void addPlainTextLine(String text, View container) {
        if (container instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) container;
            TextView textView = createTextView(linearLayout.getContext());
            textView.setText(text);
            linearLayout.addView(textView);
        }
    }

    /**
     * Reads the current window bounds through WindowMetrics, which needs API 30; when the service
     * lookup gives null it returns 0 by 0.
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    public static Size getCurrentWindowSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecryptKt.decrypt2(new byte[]{}, 143));
        if (windowManager != null) {
            WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            int width = bounds.width();
            int height = bounds.height();

            return new Size(width, height);
        }

        return new Size(0, 0);
    }

    /**
     * Uses the real size of the default display, which includes system decoration areas, and
     * returns 0 by 0 when no WindowManager is found.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static Size getRealDisplaySize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 155));
        if (windowManager != null) {
            Point realSize = new Point();
            windowManager.getDefaultDisplay().getRealSize(realSize);
            int width = realSize.x;
            int height = realSize.y;
            return new Size(width, height);
        }
        return new Size(0, 0);
    }

    /**
     * Uses the window query on API 30 and above and the real display size from API 21; below that,
     * both sizes stay -1.
     */
    public static Pair<Integer, Integer> getScreenSize(Context context) {
        int width = -1;
        int height = -1;
        // 判断Android版本, API 30及以上使用getCurrentWindowMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Size windowSize = getCurrentWindowSize(context);
            width = windowSize.getWidth();
            height = windowSize.getHeight();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Size realDisplaySize = getRealDisplaySize(context);
            width = realDisplaySize.getWidth();
            height = realDisplaySize.getHeight();
        }

        // The -1 sentinel becomes (0, 0), so callers get 0 by 0 both on old API levels and when a
        // helper found no WindowManager.
        if (width == -1 || height == -1) {
            return new Pair<>(0, 0);
        }
        return new Pair<>(width, height);
    }
}
