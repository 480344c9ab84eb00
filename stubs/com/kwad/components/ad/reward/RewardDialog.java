// Stand-in for the ad SDK's reward page dialog types: what a dialog shows and the listener of its actions.
package com.kwad.components.ad.reward;

import com.kwad.components.core.webview.tachikoma.listener.DialogActionListener;

public final class RewardDialog {
    private RewardDialog() {
    }

    /** Told of the dialog's choices and of a click on one of its items. */
    public interface ActionListener extends DialogActionListener {
        void onClickAction(int itemId, int scene);
    }

    /** The texts and icon that a dialog shows. */
    public static class ContentData {
        public String iconUrl;
        public CharSequence title;
        public String content;
        public String contentText;
        public String videoDetail;

        public String getIconUrl() {
            return iconUrl;
        }

        public CharSequence getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getContentText() {
            return contentText;
        }
    }
}
