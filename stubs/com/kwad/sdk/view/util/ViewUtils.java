// Stand-in for the ad SDK's view helpers: dp to px, and a text led by a logo image.
package com.kwad.sdk.view.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void setTextWithLogo(TextView textView, String text, Drawable logo) {
        if (textView == null) {
            return;
        }
        if (logo == null) {
            textView.setText(text);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder("  ").append(text == null ? "" : text);
        builder.setSpan(new ImageSpan(logo), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }
}
