// Stand-in for the ad SDK's the SDK's popup windows: the one showing is dismissed before a dialog.
package com.kwad.sdk.popup.window;

import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

public class PopupManager {
    private static final PopupManager INSTANCE = new PopupManager();
    private WeakReference<PopupWindow> showing = new WeakReference<>(null);

    public static PopupManager getInstance() {
        return INSTANCE;
    }

    public void setShowing(PopupWindow window) {
        showing = new WeakReference<>(window);
    }

    public void dismiss() {
        PopupWindow window = showing.get();
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
        showing = new WeakReference<>(null);
    }
}
