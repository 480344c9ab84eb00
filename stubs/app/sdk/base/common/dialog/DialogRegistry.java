// Stand-in for the payment SDK's dialog registry: the SDK registers no approval dialog.
package app.sdk.base.common.dialog;

import app.sdk.base.common.dialog.view.ApproveDialog;

public final class DialogRegistry {
    public static ApproveDialog approveDialog;

    private DialogRegistry() {
    }
}
