// Stand-in for the ad SDK's callback of a bound view: a tap on the view, or a click of it.
package com.kwad.sdk.widget;

import android.view.View;

public interface ClickCallback {
    void onTouchClick(View view);

    void onClick(View view);
}
