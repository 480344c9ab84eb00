/*
 * Inflates one of two live end-card layouts, fills it from an ad template and sends taps on its
 * views to the reward presenter as click events. inflateView must run before bind or
 * adjustForOrientation, because initView is what finds every view those methods use. isShopMode is
 * set when the layout is chosen (adStyle 8 picks the shop layout) and is read later by initView
 * and adjustForOrientation. For other ad styles the description is written asynchronously: a logo
 * view loads, its finish listener posts logoRunnable to the description view, and the runnable
 * sets the text together with the logo icon.
 */
package com.kwad.components.ad.reward.liveSubscribe;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.ad.reward.widget.KsAuthorIconView;
import com.kwad.components.core.widget.AuthorIconConfig;
import com.kwad.components.core.widget.KsLogoView;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.OrientationUtils;
import com.kwad.sdk.view.util.ViewUtils;

/**
 * live origin card
 */
public final class LiveOriginPresenter extends CardTipsBase implements View.OnClickListener {
    /**
     * Receives every click through handleAdClick, each tagged with a numeric code chosen in
     * onClick.
     */
    private AdRewardPresenter callback;
    private RelativeLayout originLayout; //card框
    private KsAuthorIconView authorIconView;   //作者头像
    private TextView nameView;                 //作者昵称
    private TextView descView;                 //描述
    private TextView actionButton;             //操作按钮
    private KsLogoView kwaiLogoView;         //广告kwai logo
    /**
     * Created anew on every non-style-8 bind; logoRunnable reads its icon when the logo has
     * finished loading.
     */
    private KsLogoView logoView;             //logo
    /**
     * Description text held until the logo loads, so logoRunnable can write it later, possibly
     * after bindTemplate has returned.
     */
    private String    logoText;              //logo文案


    /**
     * Set only by inflateView and read later, so it always matches the stub that was inflated.
     */
    private boolean isShopMode = false;        //商品类型，否则是直播类型

    public LiveOriginPresenter( AdRewardPresenter presenter) {
        callback = presenter;
    }

    @Override
    public final void bind(LiveEndParams liveEndParams) {
        super.bind(liveEndParams);
        bindTemplate(liveEndParams.getAdTemplate());
    }

    /**
     * Requires inflateView to have run with a non-null root, since every view field is
     * dereferenced here without a check.
     */
    private void bindTemplate(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
        nameView.setText(AdInfoHelper.getAdvertiserDisplayName(adInfo));
        // A default-constructed config is applied, so the icon uses whatever defaults
        // AuthorIconConfig carries.
        AuthorIconConfig logoInfo = new AuthorIconConfig();
        authorIconView.setVisibility(View.VISIBLE);
        authorIconView.bindAdTemplate(adTemplate);
        authorIconView.setIconConfig(logoInfo);

        actionButton.setText(AdInfoHelper.getAdActionDescription(adInfo));
        // Style 8 matches the shop stub chosen in inflateView: the kwai logo is shown and the
        // description is set at once.
        if (adTemplate.adStyle == 8) {
            kwaiLogoView.setVisibility(View.VISIBLE);
            kwaiLogoView.bindAdTemplate(adTemplate);
            descView.setText(AdInfoHelper.getAdDescription(adInfo));
        } else {
            // Here the description is deferred: it is stored, and the logo view's load listener
            // posts logoRunnable to descView's message queue, which applies the text on the UI
            // thread.
            logoText = AdInfoHelper.getAdDescription(adInfo);
            logoView = new KsLogoView(rootView.getContext(), false);
            logoView.setLogoLoadFinishListener(new KsLogoView.LogoLoadFinishListener() {
                @Override
                public void onLoadFinished() {
                    descView.post(logoRunnable);
                }
            });
            logoView.bindAdTemplate(adTemplate);
            kwaiLogoView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void adjustForOrientation(boolean isLandscape) {
        super.adjustForOrientation(isLandscape);
        final Context context = rootView.getContext();
        if (!OrientationUtils.isOrientationPortrait()) {
            if (!isShopMode) {
                // Base mode: shows the extra base view and gives both the card frame and the
                // action button the horizontal card width.
                rootView.findViewById(R.id.ksad_reward_origin_live_base1).setVisibility(View.VISIBLE);

                // 设置宽
                ViewGroup.LayoutParams layoutParams = originLayout.getLayoutParams();
                layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.ksad_live_subscribe_card_width_horizontal);
                originLayout.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams actButton = actionButton.getLayoutParams();
                actButton.width = context.getResources().getDimensionPixelSize(R.dimen.ksad_live_subscribe_card_width_horizontal);
                actionButton.setLayoutParams(actButton);
            } else {

                // Shop mode has no originLayout, so the whole root is widened and pinned to the
                // bottom-right instead.
                ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
                layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.ksad_live_subscribe_card_width_horizontal);
                rootView.setLayoutParams(layoutParams);

                applyBottomMargin(rootView, Gravity.BOTTOM | Gravity.RIGHT);
            }
        }
    }

    /**
     * Changes nothing unless the view sits in a FrameLayout; a null view or any other parent's
     * params are ignored.
     */
    private static void applyBottomMargin(View view, int gravity) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) layoutParams;
            frameLayoutParams.gravity = gravity;
            // A 20 dp bottom margin is converted to pixels for the current screen before
            // requestLayout applies it.
            frameLayoutParams.bottomMargin = ViewUtils.dip2px(view.getContext(), (float) 20.0);
            view.requestLayout();
        }
    }

    @Override
    public final void onClick(View v) {
        if (v.equals(actionButton)) {
            callback.handleAdClick(1, v.getContext(), 29, 1);
        } else if (v.equals(authorIconView)) {
            callback.handleAdClick(1, v.getContext(), 30, 1);
        } else if (v.equals(descView)) {
            callback.handleAdClick(1, v.getContext(), 32, 1);
        } else if (v.equals(nameView)) {
            callback.handleAdClick(1, v.getContext(), 31, 1);
        } else if (v.equals(rootView)) {
            callback.handleAdClick(1, v.getContext(), 53, 2);
        }
    }

    /**
     * Built with the presenter, so it reads descView, logoText and logoView when it runs, not when
     * it is created; on any exception it falls back to plain text and forces the view visible.
     */
    private Runnable logoRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                ViewUtils.setTextWithLogo(descView, logoText, KsLogoView.getLogoIcon(logoView));
            } catch (Exception e) {
                Logger2.printStackTraceOnly(e);
                descView.setText(logoText);
                descView.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Both stubs inflate into the same root id, so initView can find views the same way in either
     * mode.
     */
    public final void inflateView(ViewGroup rootView, int adStyle) {
        if (adStyle == 8) {
            super.inflateStub(rootView, R.id.ksad_reward_origin_live_shop_stub, R.id.ksad_reward_origin_live_root);
            isShopMode = true;
        } else {
            super.inflateStub(rootView, R.id.ksad_reward_origin_live_base_stub, R.id.ksad_reward_origin_live_root);
            isShopMode = false;
        }
        // Runs after isShopMode is set, so the originLayout lookup follows the chosen layout.
        initView();
    }

    private void initView() {
        // With no inflated root every view field stays null.
        if (rootView == null) return;
        authorIconView = rootView.findViewById(R.id.ksad_live_author_icon);
        nameView = rootView.findViewById(com.mxw.sjtdzt.R.id.apf);
        descView = rootView.findViewById(com.mxw.sjtdzt.R.id.zt5);
        actionButton = rootView.findViewById(R.id.ksad_live_actionbar_btn);
        kwaiLogoView = rootView.findViewById(R.id.ksad_reward_live_kwai_logo);
        // The relative frame exists only in the base layout; in shop mode originLayout stays null
        // and is never used.
        if (!isShopMode) {
            originLayout = rootView.findViewById(R.id.ksad_reward_origin_live_relative);
        }
        // All five views share this presenter as their listener, and onClick tells them apart by
        // identity.
        rootView.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        authorIconView.setOnClickListener(this);
        descView.setOnClickListener(this);
        nameView.setOnClickListener(this);
    }

}
