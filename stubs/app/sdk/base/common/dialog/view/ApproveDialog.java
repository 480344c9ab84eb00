// Stand-in for the payment SDK's approval dialog (the SDK shows none).
package app.sdk.base.common.dialog.view;

public interface ApproveDialog {
    void show();
}
