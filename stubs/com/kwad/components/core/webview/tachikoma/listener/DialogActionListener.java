// Stand-in for the ad SDK's listener of a dialog's choices: go on, or close.
package com.kwad.components.core.webview.tachikoma.listener;

public interface DialogActionListener {
    void onContinue();

    void onClose(boolean byUser);
}
