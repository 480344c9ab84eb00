// Stand-in for the ad SDK's listener of a dialog's show and dismiss.
package com.kwad.components.ad.base.dialog;

public interface DialogListener {
    void onShow();

    void onDismiss();
}
