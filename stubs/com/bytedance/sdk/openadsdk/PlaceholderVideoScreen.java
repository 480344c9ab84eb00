// Stand-in part of the CSJ/Pangle SDK: the full-screen "video" of a placeholder ad, a dialog holding the placeholder view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

final class PlaceholderVideoScreen {
    private PlaceholderVideoScreen() {
    }

    static Dialog show(Activity activity, View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
