/*
 * A clickable text span that draws its text underlined in its own colour. On click it opens its
 * URL through PromoBanner.openUrl using the activity held by AdSdkManager. If no activity is
 * available yet, it schedules one RetryRunnable after 500 ms.
 */
package app.config.xml;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.xfm.og.StringDecoder;

import app.assetconfig.reflect.LogUtil;
import app.assetconfig.reflect.MainThread2;
import ads.bridge.core.AdSdkManager;
import app.util.crypto.StringDecryptKt;

public class LinkSpan extends ClickableSpan {
    public final String url;
    public final int color;

    /**
     * The PromoBanner argument is not stored.
     */
    public LinkSpan(PromoBanner promoBanner, String str, int i) {
        this.url = str;
        this.color = i;
    }

    @Override
    public void onClick(View view) {
        Activity activity = AdSdkManager.getInstance().getActivity();
        // The log message joins key strings with the URL and the activity, which prints as "null"
        // when absent.
        String str = StringDecryptKt.decrypt(new byte[]{}, 33) + this.url + StringDecoder.decode(new byte[]{}, 79) + activity;
        LogUtil.debugTrace(StringDecryptKt.decrypt(new byte[]{}, 13), str);
        if (activity != null) {
            PromoBanner.openUrl(activity, this.url);
        } else {
            // No activity yet: try again after a short delay.
            MainThread2.runDelayed(new RetryRunnable(this), 500L);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint textPaint) {
        // super applies the default link styling, and this span's colour then overrides the
        // default colour.
        super.updateDrawState(textPaint);
        textPaint.setColor(this.color);
        textPaint.setUnderlineText(true);
    }
}
