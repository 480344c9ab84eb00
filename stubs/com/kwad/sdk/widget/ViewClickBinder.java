// Stand-in for the ad SDK's binder of a view's clicks to a ClickCallback.
package com.kwad.sdk.widget;

import android.view.View;

public class ViewClickBinder {
    public ViewClickBinder(View view, final ClickCallback callback) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClick(v);
            }
        });
    }
}
