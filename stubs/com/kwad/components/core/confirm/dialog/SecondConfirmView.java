// Stand-in for the ad SDK's SecondConfirmView: the second-confirm dialog's view; a tap outside its content changes nothing.
package com.kwad.components.core.confirm.dialog;

import android.app.DialogFragment;
import android.content.Context;
import android.widget.FrameLayout;

import com.kwad.components.core.smallapp.jump.ConfirmTracker;

public class SecondConfirmView extends FrameLayout {
    public final DialogFragment dialog;
    public final ConfirmTracker.AdConfirmModel model;

    public SecondConfirmView(Context context, DialogFragment dialog, ConfirmTracker.AdConfirmModel model) {
        super(context);
        this.dialog = dialog;
        this.model = model;
    }
}
