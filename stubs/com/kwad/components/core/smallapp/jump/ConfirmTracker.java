// Stand-in for the ad SDK's second-confirm tracking: the model of one confirm and what a confirm does.
package com.kwad.components.core.smallapp.jump;

import com.kwad.sdk.core.response.model.AdTemplate;

public class ConfirmTracker {
    /** Told when the user confirmed the ad's click. */
    public interface ConfirmListener {
        void onAdClicked();
    }

    public static class AdConfirmModel {
        private AdTemplate adTemplate;
        private int confirmType;
        private Runnable onConfirm;
        private boolean confirmHandled;
        private android.content.Context context;
        private ApkDownloadHelper apkDownloadHelper;
        private boolean showConfirm;
        private ConfirmListener confirmListener;

        public AdConfirmModel(android.content.Context context) {
            this.context = context;
        }

        public AdConfirmModel setAdTemplate(AdTemplate adTemplate) {
            this.adTemplate = adTemplate;
            return this;
        }

        public AdConfirmModel setApkDownloadHelper(ApkDownloadHelper apkDownloadHelper) {
            this.apkDownloadHelper = apkDownloadHelper;
            return this;
        }

        public AdConfirmModel setShowConfirm(boolean showConfirm) {
            this.showConfirm = showConfirm;
            return this;
        }

        public AdConfirmModel setScene(int scene) {
            this.confirmType = scene;
            return this;
        }

        public AdConfirmModel setConfirmListener(ConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public AdConfirmModel(AdTemplate adTemplate, int confirmType, Runnable onConfirm) {
            this.adTemplate = adTemplate;
            this.confirmType = confirmType;
            this.onConfirm = onConfirm;
        }

        public AdTemplate getAdTemplate() {
            return adTemplate;
        }

        public int getConfirmType() {
            return confirmType;
        }

        public boolean isConfirmHandled() {
            return confirmHandled;
        }

        public void setConfirmHandled(boolean confirmHandled) {
            this.confirmHandled = confirmHandled;
        }
    }

    /** Shows the confirm; the SDK's confirm dialog is not in this build, so a click that asks none is confirmed at once. */
    public static void show(AdConfirmModel model) {
        if (model != null && !model.showConfirm && model.confirmListener != null) {
            model.confirmListener.onAdClicked();
        }
    }

    /** Runs what the user confirmed. */
    public static void handleConfirm(AdConfirmModel model) {
        if (model != null && model.onConfirm != null) {
            model.onConfirm.run();
        }
    }
}
