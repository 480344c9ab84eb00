// Stand-in for the ad SDK's reward page close dialog under its obfuscated name: the dialog's view (its tips and style) and the callbacks of its choices, each doing nothing unless overridden.
package com.kwad.components.ad.reward;

public final class h_2 {
    private h_2() {
    }

    /** The view of the dialog with the tips. */
    public static c a(g_2 page, String tips) {
        return new c(tips, 0);
    }

    public static class c {
        private final String tips;
        private final int style;

        public c(String tips, int style) {
            this.tips = tips;
            this.style = style;
        }

        public String getTips() {
            return tips;
        }

        public int getStyle() {
            return style;
        }
    }

    public static class b {
        /** The dialog closed; true when the ad resumed. */
        public void G(boolean isResumedAd) {
        }

        /** The user chose to go on watching. */
        public void gz() {
        }

        /** The dialog showed. */
        public void gq() {
        }

        /** The user clicked the dialog's ad. */
        public void gx() {
        }

        /** The dialog's progress (played time and percent). */
        public void e(int currentPlayTime, int percent) {
        }

        /** The dialog was dismissed. */
        public void gy() {
        }
    }
}
