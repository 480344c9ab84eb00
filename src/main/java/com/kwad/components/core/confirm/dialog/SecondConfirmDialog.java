/*
 * Shows a second-confirmation dialog fragment for an ad action described by a ConfirmTracker
 * model. The static show method sets the activity and model on a new instance before showing it.
 * onCreateDialog and createContentView both depend on that model: without it the dialog closes
 * itself and no content is built, as when the system recreates the fragment. DialogStateManager is
 * told of the show in onCreateDialog and of each dismissal in onDismiss, and the content is a
 * SecondConfirmView built from the same activity, fragment and model.
 */
package com.kwad.components.core.confirm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.smallapp.jump.ConfirmTracker;
import com.kwad.components.core.proxy.ProxyDialogFragment;
import com.kwad.sdk.core.adlog.AdLogReporter;

import app.util.crypto.StringDecryptKt;

/**
 * 二次确认的弹框展示。
 */
public final class SecondConfirmDialog extends ProxyDialogFragment {

    private Activity mActivity;

    private ConfirmTracker.AdConfirmModel model;

    /**
     * Nothing is shown when either argument is null, so an instance created here always starts
     * with both fields set.
     */
    public static void show(final Activity activity, final ConfirmTracker.AdConfirmModel model) {
        if (activity != null && model != null) {
            SecondConfirmDialog secondConfirmDialog = new SecondConfirmDialog();
            secondConfirmDialog.model = model;
            secondConfirmDialog.mActivity = activity;
            secondConfirmDialog.show(activity.getFragmentManager(),
                    StringDecryptKt.decrypt2(new byte[]{}, 100));
        }
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // 被系统重建时 model 未保存，直接关闭
        if (model == null) {
            // State may already be saved at this point, so the state-loss variant is used; a
            // dialog is still returned because this method must not return null.
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        // Only a dialog that has a model counts as shown and writes the show log.
        DialogStateManager.getInstance().onDialogShow();
        // Show is logged with code 229; the presenter logs 230 and 231 for the ensure and cancel
        // clicks on the same template.
        AdLogReporter.reportItemShow(model.getAdTemplate(), 229, null);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        DialogStateManager.getInstance().onDialogDismiss();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        if (model == null) {
            return null;
        }
        // 设置弹框的背景透明。
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Outside touches are ignored and the back key is consumed below, so the dialog closes
        // only through its own buttons.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
                // Returning true swallows the back key; every other key returns false and keeps
                // its default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        // The stored activity is passed rather than getActivity(), so the view gets the activity
        // given to show.
        return new SecondConfirmView(mActivity, this, model);
    }
}
