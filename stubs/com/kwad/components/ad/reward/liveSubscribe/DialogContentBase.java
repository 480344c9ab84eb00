// Stand-in for the ad SDK's base of a dialog's content: the dialog shows its root view.
package com.kwad.components.ad.reward.liveSubscribe;

import android.view.ViewGroup;

public abstract class DialogContentBase {
    public abstract ViewGroup getRootView();
}
