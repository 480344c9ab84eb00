/*
 * Builds the content view of a subscribe dialog shown in a DialogFragment. The constructor picks
 * one of two layouts depending on whether the ad is a live ad, then looks up the views and hides
 * the close button for the live layout. bindData fills the avatar, a coloured title, two content
 * texts and a formatted video-detail line. onClick closes the fragment and reports the choice to
 * the optional listener; the video-detail link reports an action and leaves the dialog open.
 */
package com.kwad.components.ad.reward.liveSubscribe;

import android.app.DialogFragment;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardDialog;
import com.kwad.components.core.webview.tachikoma.listener.DialogActionListener;
import com.kwad.sdk.R;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class LiveSubscribeDialog extends DialogContentBase implements View.OnClickListener {
    /**
     * May be null; every use copies it to a local and checks it first.
     */
    private RewardDialog.ActionListener listener;
    private DialogFragment dialogFragment;
    private ViewGroup rootView;
    private View closeButton;
    private View continueButton;
    private View denyButton;
    private ImageView iconView;
    private TextView titleView;
    private TextView contentTxtView;
    private TextView contentView;
    private TextView videoDetailView;

    /**
     * Inflates with attachToRoot false, so the given parent only supplies layout params and the
     * caller decides where the view is added; this.rootView is distinct from the parameter.
     */
    public LiveSubscribeDialog(DialogFragment fragment,
                               AdTemplate adTemplate,
                               LayoutInflater layoutInflater,
                               ViewGroup rootView,
                               RewardDialog.ActionListener liveSubscribeListener) {
        dialogFragment = fragment;
        listener = liveSubscribeListener;

        // A live ad gets the origin dialog layout with its close button hidden; any other ad gets
        // the subscribe layout.
        if (AdInfoHelper.isLiveAd(AdInfoHelper2.getAdInfo(adTemplate))) {
            this.rootView = (ViewGroup) layoutInflater.inflate(R.layout.ksad_live_origin_dialog, rootView, false);
            initViews(true);
        } else {
            this.rootView = (ViewGroup) layoutInflater.inflate(R.layout.ksad_live_subscribe_dialog, rootView, false);
            initViews(false);
        }
    }

    /**
     * Both layouts must contain the four clickable ids, since their listeners are set without null
     * checks.
     */
    private void initViews(boolean shouldTurnOffCloseButton) {
        closeButton = rootView.findViewById(R.id.ksad_live_subscribe_dialog_btn_close);
        titleView = rootView.findViewById(R.id.ksad_live_subscribe_dialog_title);
        iconView = rootView.findViewById(R.id.ksad_live_subscribe_dialog_icon);
        contentTxtView = rootView.findViewById(R.id.ksad_live_subscribe_dialog_content_txt);
        contentView = rootView.findViewById(R.id.ksad_live_subscribe_dialog_content);
        continueButton = rootView.findViewById(R.id.ksad_live_subscribe_dialog_btn_continue);
        denyButton = rootView.findViewById(R.id.ksad_live_subscribe_dialog_btn_deny);
        videoDetailView = rootView.findViewById(R.id.ksad_live_subscribe_dialog_vide_detail);

        // Only the live layout hides the close button; it is still wired, so it acts the same if
        // it becomes visible.
        if (shouldTurnOffCloseButton) {
            closeButton.setVisibility(View.GONE);
        }
        closeButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        denyButton.setOnClickListener(this);
        videoDetailView.setOnClickListener(this);
    }

    /**
     * The avatar loads as a circle, with the default user avatar shown as the placeholder.
     */
    public final void bindData(RewardDialog.ContentData data) {
        String iconUrl = data.getIconUrl();
        Drawable drawable = rootView.getContext().getResources().getDrawable(R.drawable.ksad_ic_default_user_avatar);
        KSImageLoader.loadCircleIcon(iconView, iconUrl, drawable);

        CharSequence titleStr = data.getTitle();
        // A missing title view or a null title skips the title entirely, leaving the layout's own
        // text.
        if (titleView != null && titleStr != null) {
            SpannableString spannableTitle = new SpannableString(titleStr);
            int colorInt = getRootView().getResources().getColor(R.color.ksad_reward_main_color);
            // The first span's start and end come from index lookups in decoded strings; the start
            // is shifted two characters past the match.
            spannableTitle.setSpan(
                    new ForegroundColorSpan(colorInt),
                    StringDecryptKt.decrypt2(new byte[]{}, 137).indexOf(StringDecryptKt.decrypt2(new byte[]{}, 29)) + 2,
                    StringDecoder.decode(new byte[]{}, 5).indexOf(StringDecoder.decode(new byte[]{}, 240)),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // The same colour is applied to the last two characters, e.g. a 6-character title
            // colours indices 4 to 6.
            spannableTitle.setSpan(
                    new ForegroundColorSpan(colorInt),
                    titleStr.length() - 2, titleStr.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            titleView.setText(spannableTitle);
        }

        contentView.setText(data.getContent());
        contentTxtView.setText(data.getContentText());
        // The decoded format string takes data.videoDetail as its argument.
        videoDetailView.setText(String.format(StringDecryptKt.decrypt2(new byte[]{}, 72), data.videoDetail));
    }

    @Override
    public final ViewGroup getRootView() {
        return rootView;
    }

    @Override
    public final void onClick(View v) {
        // Close and continue both dismiss and call onContinue, so closing counts as continuing,
        // while deny dismisses and calls onClose(false).
        if (v.equals(closeButton)) {
            dialogFragment.dismiss();
            DialogActionListener l = listener;
            if (l != null) {
                l.onContinue();
            }
        } else if (v.equals(continueButton)) {
            dialogFragment.dismiss();
            DialogActionListener l = listener;
            if (l != null) {
                l.onContinue();
            }
        } else if (v.equals(denyButton)) {
            dialogFragment.dismiss();
            DialogActionListener l = listener;
            if (l != null) {
                l.onClose(false);
            }
        } else if (v.equals(videoDetailView)) {
            // Reports action 131 with 2 without dismissing, so the dialog stays on screen.
            RewardDialog.ActionListener l = listener;
            if (l != null) {
                l.onClickAction(131, 2);
            }
        }
    }
}
