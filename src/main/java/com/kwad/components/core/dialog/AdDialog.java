/*
 * Shows at most one ad dialog at a time over an activity, tracked in the static current field.
 * showIfPossible is the entry point: it checks that no dialog is showing and that the activity is
 * alive, closes any PopupManager popup, builds the dialog from Options made by Builder, shows it
 * and reports action 86. The content view comes from createContentView, and its close request
 * dismisses the dialog. dismiss and onDetachedFromWindow clear current so a later call can show
 * again. show also switches the window to immersive full screen when a looked-up dimension is
 * positive.
 */
package com.kwad.components.core.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.CoreSwitches;
import com.kwad.components.core.proxy.ProxyDialog;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.popup.window.PopupManager;
import com.kwad.sdk.ui.screen.ScreenHelper;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class AdDialog extends ProxyDialog {

    /**
     * Dialog last created by showIfPossible; null after dismiss or window detach, which lets
     * another dialog show.
     */
    @Nullable
    private static AdDialog current;

    @NonNull
    private final Options options;
    /**
     * Set only through dismissWithFlag; a plain dismiss, including the content's close request,
     * leaves it unchanged.
     */
    private boolean dismissedByUser = false;
    private DialogContent contentView;

    private AdDialog(Activity context, @NonNull Options options) {
        super(context);
        this.options = options;
        // Matches the host activity: if it is full screen, the dialog window is too.
        if (ScreenHelper.isFullScreen(context)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Both listeners may be null, as Options allows.
        setOnShowListener(options.showListener);
        setOnDismissListener(options.dismissListener);
    }

    public static boolean showIfPossible(@Nullable Context context, Options options) {
        // Returns false without side effects when a dialog is already up, the context is null, or
        // it has no live activity.
        if (current != null && current.isShowing()) return false;
        if (context == null) return false;
        final Activity activity = ContextHelper.getActivity(context);
        if (activity == null || activity.isFinishing()) return false;
        // Any popup from PopupManager is closed first, so the two never show together.
        PopupManager.getInstance().dismiss();
        try {
            AdDialog dialog = current = new AdDialog(activity, options);
            dialog.show();
            AdLogReporter.reportAction(options.adTemplate, 86, null);
            return true;
        } catch (Throwable e) {
            Logger2.printStackTrace(e);
            return false;
        }
    }

    public static boolean isAnyShowing() {
        return current != null && current.isShowing();
    }

    /**
     * @param manually 是否手动关闭弹窗
     */
    public final void dismissWithFlag(boolean manually) {
        // The flag is recorded before dismiss, so dismiss listeners can already read it through
        // isDismissedByUser.
        dismissedByUser = manually;
        dismiss();
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final ViewGroup createContentView() {
        contentView = new DialogContent(mContext, this, options);
        return contentView;
    }

    @Override
    public final void bindListeners(View contentView) {
        // Reads the field set by createContentView, not the parameter, so createContentView must
        // have run first.
        this.contentView.setChangeListener(new DialogContent.ChangeListener() {
            @Override
            public final void onCloseRequested() {
                AdDialog.this.dismiss();
            }
        });
    }

    @Override
    public final boolean isShowing() {
        return super.isShowing();
    }

    public final boolean isDismissedByUser() {
        return dismissedByUser;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        AdLogReporter.reportBackPressed(options.adTemplate);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Clearing current after super.dismiss lets showIfPossible and isAnyShowing see that no
        // dialog is up.
        current = null;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Also cleared here for the case where the window goes away without dismiss being called.
        current = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Acts on current rather than on this; after showIfPossible they are the same dialog.
        if (current != null) current.setTitle(null);
    }

    @Override
    public final void show() {
        // Failures from super.show are logged and swallowed, so callers never see them and
        // showIfPossible still returns true.
        try {
            super.show();

            try {
                int statusBarHeight = 0;
                if (getContext() != null && getContext().getResources() != null) {
                    // A dimension resource found by decoded name, type and package; getIdentifier
                    // returns 0 when it is absent, which skips the flags.
                    final int resourceId = getContext().getResources()
                            .getIdentifier(StringDecryptKt.decrypt2(new byte[]{}, 136), StringDecryptKt.decrypt2(new byte[]{}, 142), StringDecryptKt.decrypt2(new byte[]{}, 24));
                    if (resourceId > 0) {
                        statusBarHeight = getContext().getResources().getDimensionPixelSize(resourceId);
                    }
                }
                if (statusBarHeight > 0) {
                    int uiFlags;
                    // On KITKAT and later, IMMERSIVE_STICKY lets bars that are swiped in hide
                    // again by themselves; earlier versions use LOW_PROFILE instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        uiFlags = 0x0000;
                        uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                        uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                        uiFlags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                        uiFlags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
                        uiFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    } else {
                        uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN;
                    }
                    getWindow().getDecorView().setSystemUiVisibility(uiFlags);
                }
            } catch (Throwable tr) {
                Logger2.printStackTraceOnly(tr);
            }
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }

    public static final class Builder {

        private AdTemplate adTemplate;
        private String url;
        private DialogInterface.OnShowListener showListener;
        private DialogInterface.OnDismissListener dismissListener;

        /**
         * Static accessors let Options copy the builder's private fields.
         */
        public static AdTemplate getTemplate(Builder builder) {
            return builder.adTemplate;
        }

        public final Builder setAdTemplate(AdTemplate adTemplate) {
            this.adTemplate = adTemplate;
            return this;
        }

        public static String getUrl(Builder builder) {
            return builder.url;
        }

        public final Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public final Options build() {
            // A missing template or empty url is rejected only when CoreSwitches.DEBUG is on;
            // otherwise build accepts them.
            if (CoreSwitches.DEBUG && (adTemplate == null || TextUtils.isEmpty(url))) {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 35));
            }
            return new Options(this);
        }

        public static DialogInterface.OnShowListener getShowListener(Builder builder) {
            return builder.showListener;
        }

        public final Builder setShowListener(@Nullable DialogInterface.OnShowListener listener) {
            this.showListener = listener;
            return this;
        }

        public static DialogInterface.OnDismissListener getDismissListener(Builder builder) {
            return builder.dismissListener;
        }

        public final Builder setDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

    }

    /**
     * Snapshot of the builder values at build time; only adTemplate is final, and the other fields
     * can be reassigned afterwards.
     */
    public static final class Options {

        public final AdTemplate adTemplate;
        public String url;
        @Nullable
        public DialogInterface.OnShowListener showListener;
        @Nullable
        public DialogInterface.OnDismissListener dismissListener;

        private Options(Builder builder) {
            this.adTemplate = Builder.getTemplate(builder);
            this.url = Builder.getUrl(builder);
            this.showListener = Builder.getShowListener(builder);
            this.dismissListener = Builder.getDismissListener(builder);
        }

    }

}
