// Stand-in for the ad SDK's overlay view of an ad shown over an activity's window; a tap on it dismisses it.
package com.kwad.components.core.overlay;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.sdk.core.response.model.AdTemplate;

public class OverlayView extends FrameLayout {
    public final AdTemplate adTemplate;

    public OverlayView(Context context, AdTemplate adTemplate, final OverlayCallback callback) {
        super(context);
        this.adTemplate = adTemplate;
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.dismiss();
            }
        });
    }
}
