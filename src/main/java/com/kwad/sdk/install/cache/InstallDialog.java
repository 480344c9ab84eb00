/*
 * Shows one install prompt for a downloaded ad app, built on ProxyDialog with the
 * ksad_install_dialog layout. A static field tracks the dialog now on screen, so show replaces any
 * visible one, and dismissCurrent or isCurrentShowing act on it from elsewhere; dismiss clears
 * that field. showLatest takes its template from InstallTipsManager and then goes through show. In
 * initView, cancel dismisses and reports the negative button to the caller, while install reports
 * the positive button and passes the downloaded APK path to AppInstallUtils, reporting the
 * outcome.
 */
package com.kwad.sdk.install.cache;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.proxy.ProxyDialog;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.action.ActionReporter;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.download.DownloadPathHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.AppInstallUtils;

import app.log.AppLog2;

public final class InstallDialog extends ProxyDialog {
    /**
     * Holds an Activity-backed dialog in a static field, which is why the lint warning is
     * suppressed; dismiss sets it back to null.
     */
    @SuppressLint("StaticFieldLeak")
    private static InstallDialog currentDialog;
    private final AdTemplate mAdTemplate;
    /**
     * Invoked from dismiss right after the dialog closes, whether the close came from cancel,
     * dismissCurrent or a replacing show.
     */
    @Nullable
    private final DialogInterface.OnDismissListener dismissListener;
    /**
     * Receives -2 (DialogInterface.BUTTON_NEGATIVE) from the cancel text and -1 (BUTTON_POSITIVE)
     * from the install text.
     */
    @Nullable
    private final DialogInterface.OnClickListener mOnClickListener;

    /**
     * Private, so instances come only from show, which is what keeps currentDialog in step with
     * the dialog on screen.
     */
    private InstallDialog(@NonNull Activity activity, @NonNull AdTemplate adTemplate, @Nullable DialogInterface.OnDismissListener onDismissListener, @Nullable DialogInterface.OnClickListener onClickListener) {
        super(activity);
        this.mAdTemplate = adTemplate;
        this.dismissListener = onDismissListener;
        this.mOnClickListener = onClickListener;
    }

    /**
     * Returns true only when a tracked dialog was visible and got dismissed; that dismissal also
     * fires its dismiss listener.
     */
    public static boolean dismissCurrent() {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
            return true;
        }
        return false;
    }

    public static boolean isCurrentShowing() {
        return currentDialog != null && currentDialog.isShowing();
    }

    /**
     * Returns false for a null or finishing activity, a null template, or when building or showing
     * throws. currentDialog is assigned only after show succeeds, so a failure after dismissing a
     * visible dialog leaves none tracked.
     */
    public static boolean show(Activity activity, AdTemplate adTemplate, @Nullable DialogInterface.OnDismissListener onDismissListener, @Nullable DialogInterface.OnClickListener onClickListener) {
        if (activity == null || activity.isFinishing() || adTemplate == null) {
            return false;
        }
        // Dismissing the old dialog fires its own dismiss listener and nulls currentDialog before
        // the new one is assigned.
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        try {
            InstallDialog installDialog = new InstallDialog(activity, adTemplate, onDismissListener, onClickListener);
            installDialog.show();
            currentDialog = installDialog;
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * Returns false when InstallTipsManager has no latest template; otherwise it returns whatever
     * show returns.
     */
    public static boolean showLatest(Activity activity, DialogInterface.OnDismissListener onDismissListener, DialogInterface.OnClickListener onClickListener) {
        AdTemplate adTemplate;
        if (activity == null || activity.isFinishing() || (adTemplate = InstallTipsManager.getInstance().getLatestTemplate()) == null) {
            return false;
        }
        return show(activity, adTemplate, onDismissListener, onClickListener);
    }

    @Override
    public final void dismiss() {
        try {
            super.dismiss();
            if (this.dismissListener != null) {
                this.dismissListener.onDismiss(this);
            }
            currentDialog = null;
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ksad_install_dialog;
    }

    @Override
    public final void initView(View view) {
        TextView textView = (TextView) view.findViewById(R.id.ksad_install_tips_content);
        TextView textView2 = (TextView) view.findViewById(R.id.ksad_install_cancel);
        TextView textView3 = (TextView) view.findViewById(R.id.ksad_install_tv);
        // adInfo is also captured by the install click handler to locate the downloaded file.
        AdInfo adInfo = AdInfoHelper2.getAdInfo(this.mAdTemplate);
        String tips = InstallDialogTexts.getTipsText(AdInfoHelper2.getAdInfo(this.mAdTemplate));
        // fall back to the default tips with the app name when no custom text is configured
        textView.setText(tips.equals("") ? this.mContext.getString(R.string.ksad_install_tips, AdInfoHelper.getAppName(adInfo)) : tips);
        textView3.setText(InstallDialogTexts.getInstallText());
        textView2.setText(InstallDialogTexts.getCancelText());
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                // Dismissing first means the dismiss listener fires before the click listener gets
                // BUTTON_NEGATIVE.
                InstallDialog.this.dismiss();
                if (InstallDialog.this.mOnClickListener != null) {
                    InstallDialog.this.mOnClickListener.onClick(InstallDialog.this, -2);
                }
            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                // The caller hears about the click before installation starts, and this handler
                // does not close the dialog.
                if (InstallDialog.this.mOnClickListener != null) {
                    InstallDialog.this.mOnClickListener.onClick(InstallDialog.this, -1);
                }
                // Installs from the download path derived from this ad's info. A failure is
                // reported as an install error carrying the stack trace; success sends an ad log
                // action and a user-initiated install report.
                AppInstallUtils.installApk(DownloadPathHelper.getDownloadFilePath(adInfo), new AppInstallUtils.InstallCallback() {
                    @Override
                    public final void onFailure(Throwable th) {
                        ActionReporter.reportInstallError(InstallDialog.this.mAdTemplate, 100003, AppLog2.stackTraceToString(th));
                    }

                    @Override
                    public final void onSuccess() {
                        AdLogReporter.reportAction(InstallDialog.this.mAdTemplate, 1);
                        ActionReporter.reportInstallFromUser(InstallDialog.this.mAdTemplate);
                    }
                });
            }
        });
    }
}
