/*
 * Binds the confirmation dialog's message and its two buttons. onCreate looks up the three text
 * views, so it must run before updateContent, which fills the message from the model's confirm
 * type and registers this class as the click listener. onClick marks the model handled, dismisses
 * the dialog and logs which button was pressed; only the ensure button passes the model on to
 * ConfirmTracker.handleConfirm.
 */
package com.kwad.components.core.confirm.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.kwad.components.core.smallapp.jump.ConfirmTracker;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.ui.click.ClickUtils;
import com.xfm.og.StringDecoder;

/**
 * 二次确认弹框 Presenter
 */
public final class SecondConfirmPresenter extends PresenterBase implements View.OnClickListener {

    private TextView contentView;
    private TextView ensureButton;
    private TextView cancelButton;

    @SuppressLint("")
    @Override
    public final void updateContent() {
        super.updateContent();
        // 修改Content
        if (mDialog.model.getConfirmType() == 1) {
            contentView.setText(new StringBuilder(StringDecoder.decode(new byte[]{}, 195)).append(AdInfoHelper.getDisplayAppName(mAdInfo)).toString());
        } else if (mDialog.model.getConfirmType() == 2) {
            contentView.setText(StringDecoder.decode(new byte[]{}, 242));
        }
        // 修改Button点击的监听。
        ClickUtils.setOnClickListener(this, ensureButton, cancelButton);
    }

    @Override
    public final void onClick(View v) {
        // This runs before the branch, so both buttons mark the model handled and close the
        // dialog.
        mDialog.model.setConfirmHandled(true);
        mDialog.dialog.dismiss();
        if (v == ensureButton) {
            ConfirmTracker.handleConfirm(mDialog.model);
            // The click is logged after handleConfirm returns, with 230 for ensure and 231 for
            // cancel.
            AdLogReporter.reportItemClick(mDialog.model.getAdTemplate(), 230);
        } else if (v == cancelButton) {
            AdLogReporter.reportItemClick(mDialog.model.getAdTemplate(), 231);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // These lookups must run before updateContent, which dereferences all three views.
        contentView = (TextView) findViewById(R.id.ksad_second_confirm_content_view);
        ensureButton = (TextView) findViewById(R.id.ksad_second_confirm_ensure);
        cancelButton = (TextView) findViewById(R.id.ksad_second_confirm_cancle);
    }
}
