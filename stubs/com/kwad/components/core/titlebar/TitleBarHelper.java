// Stand-in for the ad SDK's the landing page's title bar: back button, title and close button, with a callback for the buttons.
package com.kwad.components.core.titlebar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarHelper {
    public interface TitleBarCallback {
        void onTitleBarLeftClick(View v);

        void onTitleBarRightClick(View v);
    }

    private final LinearLayout titleBarView;
    private final TextView backButton;
    private final TextView titleView;
    private final TextView closeButton;
    private TitleBarCallback callback;

    public TitleBarHelper(Context context) {
        titleBarView = new LinearLayout(context);
        backButton = new TextView(context);
        backButton.setText("<");
        titleView = new TextView(context);
        closeButton = new TextView(context);
        closeButton.setText("X");
        titleBarView.addView(backButton);
        titleBarView.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        titleBarView.addView(closeButton);
        backButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onTitleBarLeftClick(v);
            }
        });
        closeButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onTitleBarRightClick(v);
            }
        });
    }

    public void setTitleBarModel(TitleBarModel model) {
        titleView.setText(model == null ? "" : model.title);
    }

    public void setShowBackButton(boolean show) {
        backButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTitleBarCallback(TitleBarCallback callback) {
        this.callback = callback;
    }

    public View getTitleBarView() {
        return titleBarView;
    }
}
