// Stand-in for the ad SDK's click helpers: one listener for several views.
package com.kwad.sdk.ui.click;

import android.view.View;

public class ClickUtils {
    public static void setOnClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }
}
