package com.kwad.components.core.webview.tachikoma.dialog;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.kwad.components.core.webview.tachikoma.listener.TachikomaListener;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;

// Stand-in for the ad SDK's dialog of a template page: its page model and controller (the template engine is not in this build).
public abstract class TachikomaDialogFragment extends DialogFragment {
    protected AdResultData mAdResultData;
    protected String templateId;
    protected String extraConfig;
    protected String extraOptions;
    protected TachikomaPageModel pageModel;
    protected TachikomaPageController pageController;
    protected TachikomaListener tachikomaListener;
    protected DialogCallback dialogCallback;
    private DialogInterface.OnDismissListener dismissListener;

    /** Told when the dialog's page is done. */
    public interface DialogCallback {
    }

    /** What a template dialog is made from. */
    public static class DialogParams {
        private AdResultData adResultData;
        private AdInfo adInfo;
        private String templateId;
        private String extraConfig;
        private String extraOptions;

        public AdResultData getAdResultData() {
            return adResultData;
        }

        public void setAdResultData(AdResultData adResultData) {
            this.adResultData = adResultData;
        }

        public void setAdInfo(AdInfo adInfo) {
            this.adInfo = adInfo;
        }

        public String getTemplateId() {
            return templateId;
        }

        public String getExtraConfig() {
            return extraConfig;
        }

        public String getExtraOptions() {
            return extraOptions;
        }
    }

    public abstract TachikomaPageModel createPageModel();

    public abstract TachikomaPageController createPageEventHandler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageModel = createPageModel();
        pageController = createPageEventHandler();
        pageController.attach(getActivity(), pageModel);
        onPageReady();
    }

    /** The page model and controller are made. */
    public void onPageReady() {
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
