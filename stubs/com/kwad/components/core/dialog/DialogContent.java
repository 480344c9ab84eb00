// Stand-in for the ad SDK's DialogContent: the content view of the ad dialog; it asks to be closed through its listener.
package com.kwad.components.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class DialogContent extends FrameLayout {
    public interface ChangeListener {
        void onCloseRequested();
    }

    private ChangeListener changeListener;

    public DialogContent(Context context, Dialog dialog, Object options) {
        super(context);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changeListener != null) {
                    changeListener.onCloseRequested();
                }
            }
        });
    }

    public void setChangeListener(ChangeListener listener) {
        this.changeListener = listener;
    }
}
