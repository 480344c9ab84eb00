/*
 * Shows the end-of-live page of a rewarded ad. inflate picks a landscape or portrait layout stub
 * from the presenter context's orientation, then initView looks up the matching views, so inflate
 * must run before bind, updateEndInfo or a click can use those fields. bind hands the params to
 * the base class and fills the author avatar and name. updateEndInfo fills the watch, like and
 * duration stats and the bottom title, which updateCountdownTitle can later rewrite. Taps on the
 * action and description buttons go to the shared AdRewardPresenter as ad clicks with different
 * codes.
 */
package com.kwad.components.ad.reward.liveSubscribe;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.ad.reward.model.AdLiveEndResultData;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.builder.AdLogBuilder;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.xfm.og.StringDecoder;

import app.util.crypto.StringDecryptKt;

public final class LiveEndPage extends CardTipsBase implements View.OnClickListener {
    private ImageView authorIcon;
    private TextView authorName;
    private TextView watchCountView;
    private TextView likeCountView;
    private TextView watchTimeView;
    private TextView bottomTitleView;
    private TextView desButton;
    /**
     * Shared presenter that supplies the context, the rewardCountdownEnabled flag, the ad template
     * and click handling.
     */
    private AdRewardPresenter presenter;
    private TextView actionButton;

    public LiveEndPage(AdRewardPresenter adRewardPresenter) {
        this.presenter = adRewardPresenter;
    }

    private void initView() {
        // With no root view nothing is looked up and every view field stays null.
        if (rootView == null) {
            return;
        }
        // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE; each branch binds the same
        // eight fields to that orientation's own view ids.
        if (this.presenter.mContext.getResources().getConfiguration().orientation == 2) {
            this.authorIcon = (ImageView) this.rootView.findViewById(R.id.ksad_live_end_page_author_icon_landscape);
            this.authorName = (TextView) this.rootView.findViewById(R.id.ksad_author_name_txt_landscape);
            this.watchCountView = (TextView) this.rootView.findViewById(R.id.ksad_live_end_detail_watch_person_count_landscape);
            this.likeCountView = (TextView) this.rootView.findViewById(R.id.ksad_live_end_detail_like_person_count_landscape);
            this.watchTimeView = (TextView) this.rootView.findViewById(R.id.ksad_live_end_detail_watch_time_landscape);
            this.bottomTitleView = (TextView) this.rootView.findViewById(R.id.ksad_live_end_bottom_title_landscape);
            this.actionButton = (TextView) this.rootView.findViewById(R.id.ksad_live_end_bottom_action_btn_landscape);
            this.desButton = (TextView) this.rootView.findViewById(R.id.ksad_live_end_bottom_des_btn_landscape);
        } else {
            this.authorIcon = (ImageView) this.rootView.findViewById(R.id.ksad_live_end_page_author_icon);
            this.authorName = (TextView) this.rootView.findViewById(R.id.ksad_author_name_txt);
            this.watchCountView = (TextView) this.rootView.findViewById(R.id.ksad_live_end_detail_watch_person_count);
            this.likeCountView = (TextView) this.rootView.findViewById(R.id.ksad_live_end_detail_like_person_count);
            this.watchTimeView = (TextView) this.rootView.findViewById(R.id.ksad_live_end_detail_watch_time);
            this.bottomTitleView = (TextView) this.rootView.findViewById(R.id.ksad_live_end_bottom_title);
            this.actionButton = (TextView) this.rootView.findViewById(R.id.ksad_live_end_bottom_action_btn);
            this.desButton = (TextView) this.rootView.findViewById(R.id.ksad_live_end_bottom_des_btn);
        }
        // One listener serves both buttons; onClick tells them apart by comparing the clicked
        // view.
        this.actionButton.setOnClickListener(this);
        this.desButton.setOnClickListener(this);
    }

    private void bindAuthor(AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        // The default avatar drawable is passed to loadCircleIcon together with the
        // icon-or-portrait URL.
        Drawable drawable = this.authorIcon.getResources().getDrawable(R.drawable.ksad_ic_default_user_avatar);
        KSImageLoader.loadCircleIcon(this.authorIcon, AdInfoHelper.getAppIconOrPortraitUrl(adInfo), drawable);
        this.authorName.setText(AdInfoHelper.getAdvertiserDisplayName(adInfo));
    }

    // Formats a duration in milliseconds; the hour part is only shown when non-zero.
    private static String formatDuration(long j) {
        // Example: j = 3,723,000 gives hours 1, minutes 2 and seconds 3, so the three-value format
        // is used. j = 125,000 gives hours 0, so only minutes 2 and seconds 5 are formatted. Hours
        // wrap at 24, so 90,000,000 ms (25 h) yields 1.
        long j2 = (j / 3600000) % 24;
        long j3 = (j / 60000) % 60;
        long j4 = (j / 1000) % 60;
        if (j2 > 0) {
            return String.format(StringDecryptKt.decrypt(new byte[]{}, 61), Long.valueOf(j2), Long.valueOf(j3), Long.valueOf(j4));
        }
        return String.format(StringDecoder.decrypt(new byte[]{}, 80), Long.valueOf(j3), Long.valueOf(j4));
    }

    /**
     * Three outcomes: positive i with countdown enabled gives a coloured, formatted title;
     * positive i with countdown disabled gives one fixed text; zero or negative i gives another
     * fixed text. Returns early while bottomTitleView is unset, before inflate.
     */
    public final void updateCountdownTitle(int i) {
        TextView textView = this.bottomTitleView;
        if (textView == null) {
            return;
        }
        if (i > 0) {
            if (this.presenter.rewardCountdownEnabled) {
                // The integer i is inserted into the format string.
                String format = String.format(StringDecryptKt.decrypt(new byte[]{}, 177), Integer.valueOf(i));
                SpannableString spannableString = new SpannableString(format);
                int color = getRootView().getResources().getColor(R.color.ksad_reward_main_color);
                // Highlight the countdown number and the trailing characters
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
                // The start and end are indexOf results on fixed strings plus 3 and plus 1, not
                // offsets inside format, so the coloured range does not move with the digits of i.
                // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
                spannableString.setSpan(foregroundColorSpan, StringDecoder.decrypt(new byte[]{}, 179).indexOf(StringDecoder.decrypt(new byte[]{}, 206)) + 3, StringDecryptKt.decrypt(new byte[]{}, 119).indexOf(StringDecryptKt.decrypt(new byte[]{}, 126)) + 1, 18);
                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(color);
                int length = format.length();
                // Colours the last two characters of the formatted text, which needs format to be
                // at least two characters long.
                spannableString.setSpan(foregroundColorSpan2, length - 2, length, 18);
                this.bottomTitleView.setText(spannableString);
                return;
            }
            textView.setText(StringDecoder.decrypt(new byte[]{}, 220));
            return;
        }
        textView.setText(StringDecoder.decrypt(new byte[]{}, 210));
    }

    @Override
    public final void bind(LiveEndParams liveEndParams) {
        // The base class is bound first, then the author views are filled from the same template.
        // authorIcon must already be set by inflate.
        super.bind(liveEndParams);
        bindAuthor(liveEndParams.getAdTemplate());
    }

    public final void inflate(ViewGroup viewGroup) {
        // The orientation test matches the one in initView, so the stub and the view ids looked up
        // after it come from the same layout.
        if (this.presenter.mContext.getResources().getConfiguration().orientation == 2) {
            super.inflateStub(viewGroup, R.id.ksad_reward_origin_live_end_page_stub_landscape, R.id.ksad_live_end_page_layout_root_landscape);
        } else {
            super.inflateStub(viewGroup, R.id.ksad_reward_origin_live_end_page_stub, R.id.ksad_live_end_page_layout_root);
        }
        initView();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AdLogBuilder adLogBuilder = new AdLogBuilder();
        // Both buttons log with scene type 24. A click on any other view is ignored.
        adLogBuilder.setSceneType(24);
        if (view.equals(this.actionButton)) {
            // The two calls differ only in the third argument: 38 for the action button and 37 for
            // the description button.
            this.presenter.handleAdClick(2, view.getContext(), 38, 1, 0L, false, adLogBuilder);
        } else if (view.equals(this.desButton)) {
            this.presenter.handleAdClick(2, view.getContext(), 37, 1, 0L, false, adLogBuilder);
        }
    }

    public final void updateEndInfo(AdRewardPresenter adRewardPresenter, AdLiveEndResultData.AdLivePushEndInfo adLivePushEndInfo, long j) {
        // Like and watcher counts are display strings set as they are; only the duration in
        // milliseconds goes through formatDuration.
        this.likeCountView.setText(adLivePushEndInfo.mDisplayLikeUserCount);
        this.watchTimeView.setText(formatDuration(adLivePushEndInfo.mLiveDuration));
        this.watchCountView.setText(adLivePushEndInfo.mDisplayWatchingUserCount);
        if (adRewardPresenter.rewardCountdownEnabled) {
            // Remaining reward time in seconds, never negative
            int max = (int) (Math.max(AdInfoHelper.getRewardTimeMillis(AdTemplateHelper.getAdInfo(adRewardPresenter.mAdTemplate)) - j, 0L) / 1000);
            String format = String.format(StringDecoder.decrypt(new byte[]{}, 26), Integer.valueOf(max));
            SpannableString spannableString = new SpannableString(format);
            int color = getRootView().getResources().getColor(R.color.ksad_reward_main_color);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            // Same span scheme as updateCountdownTitle: fixed-string index offsets for the first
            // span, then the last two characters for the second.
            spannableString.setSpan(foregroundColorSpan, StringDecoder.decrypt(new byte[]{}, 181).indexOf(StringDecoder.decrypt(new byte[]{}, 76)) + 3, StringDecryptKt.decrypt(new byte[]{}, 67).indexOf(StringDecoder.decrypt(new byte[]{}, 20)) + 1, 18);
            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(color);
            int length = format.length();
            spannableString.setSpan(foregroundColorSpan2, length - 2, length, 18);
            this.bottomTitleView.setText(spannableString);
            return;
        }
        // With the countdown disabled the title is one fixed text and no spans are applied.
        this.bottomTitleView.setText(StringDecoder.decrypt(new byte[]{}, 252));
    }
}
