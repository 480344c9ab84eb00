// Stand-in for the ad SDK's ad-source logo view: the ad answer names no logo art, so it shows a plain grey mark and tells that it is ready.
package com.kwad.components.core.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.kwad.sdk.core.response.model.AdTemplate;

public class KsLogoView extends ImageView {
    private final Drawable logoIcon = new ColorDrawable(0xFF9E9E9E);
    private LogoLoadFinishListener logoLoadFinishListener;

    /** Told when the logo is ready to be drawn. */
    public interface LogoLoadFinishListener {
        void onLoadFinished();
    }

    public KsLogoView(Context context) {
        this(context, true);
    }

    public KsLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KsLogoView(Context context, boolean showText) {
        super(context);
    }

    public void setLogoLoadFinishListener(LogoLoadFinishListener listener) {
        logoLoadFinishListener = listener;
    }

    public void bindAdTemplate(AdTemplate adTemplate) {
        logoIcon.setBounds(0, 0, 24, 24);
        setImageDrawable(logoIcon);
        if (logoLoadFinishListener != null) {
            logoLoadFinishListener.onLoadFinished();
        }
    }

    public static Drawable getLogoIcon(KsLogoView view) {
        return view == null ? null : view.logoIcon;
    }
}
