// Stand-in for the ad SDK's listener of its dialogs showing and dismissing (each callback defaults to doing nothing).
package com.kwad.components.core.confirm.dialog;

public interface DialogStateListener {
    default void onDialogShow() {
    }

    default void onDialogDismiss() {
    }
}
