/*
 * Fills an install card for an app ad from an AdTemplate and keeps its start button's text in step
 * with download state callbacks. The constructor looks up the child views and creates an
 * InstallCardAnimator. bind() builds an ApkInfoModel from the template, fills the views, wires the
 * three clickable install views to this card, and posts a task that starts the install animation
 * 1600 ms later unless an install click has already been handled. setApkDownloadHelper registers
 * the card as a download listener, and release() unregisters it, releases the animator and cancels
 * the pending task.
 */
package com.kwad.components.ad.reward.liveSubscribe;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.rewardapkinfo.InstallCardAnimator;
import com.kwad.components.ad.widget.KsAppTagsView;
import com.kwad.components.core.smallapp.jump.ApkDownloadHelper;
import com.kwad.sdk.R;
import com.kwad.sdk.core.config.SdkConfigAccessor;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.download.launch.DownloadActionBase;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateExtraHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.widget.ClickCallback;
import com.kwad.sdk.widget.KSRatingBar;
import com.kwad.sdk.widget.ViewClickBinder;
import com.xfm.og.StringDecoder;

import java.util.List;

import app.util.crypto.StringDecrypt;

/**
 * Acts both as a download listener, whose callbacks rewrite the start button text, and as the
 * ClickCallback for the install views.
 */
public final class ApkInfoCard extends DownloadActionBase implements ClickCallback {

    private ImageView iconView;
    private TextView nameView;
    private TextView descView;
    private TextView descView2;
    private KSRatingBar ratingBar;
    private KsAppTagsView tagsView;
    private Button installButton;
    private Button startButton;
    private AdTemplate mAdTemplate;
    private View installContainer;
    /**
     * Created once by the first bind() and reused by later binds; release() removes it from the
     * container's queue and nulls it.
     */
    private Runnable hideRunnable;
    private View rootView;
    private ClickListener listener;
    /**
     * Set by handleInstallClick and read by the delayed task, which skips the animation once it is
     * true; nothing in this class sets it back to false.
     */
    private volatile boolean installClicked = false;
    private InstallCardAnimator adHelper;
    private ApkDownloadHelper mApkDownloadHelper;

    /**
     * rootView must be assigned before initView(), which looks up every child view from it.
     */
    public ApkInfoCard(View rootView) {
        this.rootView = rootView;
        initView();
        adHelper = new InstallCardAnimator(rootView);
    }

    /**
     * Only the install container, install button and start button are handled; any other view id
     * returns without effect. isFromButton is true when called from onClick and false from
     * onTouchClick, and the listener always receives a pressId of 1.
     */
    private void handleInstallClick(View v, boolean isFromButton) {
        int id = v.getId();
        boolean shouldHandle = id == R.id.ksad_reward_apk_info_install_container || id == R.id.ksad_reward_apk_info_install_action || id == R.id.ksad_reward_apk_info_install_start;
        if (!shouldHandle) {
            return;
        }
        Logger.d(StringDecrypt.decrypt(new byte[]{}, 16), StringDecoder.decode(new byte[]{}, 79));
        // The flag is set before the listener is notified, so a delayed animation task that runs
        // afterwards sees the click and does nothing.
        installClicked = true;
        if (listener != null) {
            listener.onInstallClick(isFromButton, 1);
        }
    }

    /**
     * descView2 is not looked up here; bind() fetches it only when the second description is
     * shown.
     */
    private void initView() {
        installButton = rootView.findViewById(R.id.ksad_reward_apk_info_install_action);
        startButton = rootView.findViewById(R.id.ksad_reward_apk_info_install_start);
        installContainer = rootView.findViewById(R.id.ksad_reward_apk_info_install_container);
        iconView = rootView.findViewById(R.id.ksad_reward_apk_info_icon);
        nameView = rootView.findViewById(R.id.ksad_reward_apk_info_name);
        descView = rootView.findViewById(R.id.ksad_reward_apk_info_desc);
        ratingBar = rootView.findViewById(R.id.ksad_reward_apk_info_score);
        tagsView = rootView.findViewById(R.id.ksad_reward_apk_info_tags);
    }

    public void setStartButtonText(String actionDescription, int textColor) {
        // The text is applied only when the description is non-null and textColor is non-zero;
        // otherwise the button keeps its current text.
        if (startButton != null && actionDescription != null && textColor != 0) {
            startButton.setText(actionDescription);
        }
    }

    /**
     * Each step is guarded by a null check, so this can run before setApkDownloadHelper() or
     * bind() has been called.
     */
    public void release() {
        if (mApkDownloadHelper != null) {
            mApkDownloadHelper.removeDownloadListener(this);
        }
        if (adHelper != null) {
            adHelper.release();
        }
        // Removing the callback stops the animation from starting if the 1600 ms delay has not yet
        // passed.
        if (installContainer != null && hideRunnable != null) {
            installContainer.removeCallbacks(hideRunnable);
            hideRunnable = null;
        }
    }

    public void onResume() {
        adHelper.markCancelled();
    }

    @Override
    public void onIdle() {
        // A built-in string is used when no template is bound; otherwise the ad's action
        // description replaces it.
        String text = StringDecrypt.decrypt(new byte[]{}, 152);
        AdTemplate tpl = mAdTemplate;
        if (tpl != null) {
            AdInfo adInfo = AdTemplateHelper.getAdInfo(tpl);
            text = AdInfoHelper.getAdActionDescription(adInfo);
        }

        startButton.setText(text);
    }

    @Override
    public void onDownloadStarted() {

    }

    @Override
    public void onDownloadFinished() {
        // Unlike the other state callbacks, the fallback here is an empty string and the label is
        // read from the template rather than from its AdInfo.
        String text = "";
        AdTemplate tpl = mAdTemplate;
        if (tpl != null) {
            text = AdInfoHelper.getInstallAppLabel(tpl);
        }
        startButton.setText(text);
    }

    @Override
    public void onInstalled() {
        String text = StringDecrypt.decrypt(new byte[]{}, 126);
        AdTemplate tpl = mAdTemplate;
        if (tpl != null) {
            AdInfo adInfo = AdTemplateHelper.getAdInfo(tpl);
            text = AdInfoHelper.getOpenAppLabel(adInfo);
        }

        startButton.setText(text);
    }

    @Override
    public void onDownloadFailed() {
        String text = StringDecrypt.decrypt(new byte[]{}, 232);
        AdTemplate tpl = mAdTemplate;
        if (tpl != null) {
            AdInfo adInfo = AdTemplateHelper.getAdInfo(tpl);
            text = AdInfoHelper.getAdActionDescription(adInfo);
        }

        startButton.setText(text);
    }

    @Override
    public void onProgressUpdate(int progress) {
        // A progress of 0 leaves the button's previous label in place; any other value cancels the
        // animator and shows the formatted progress.
        if (progress == 0) {
            return;
        }
        adHelper.markCancelled();
        String format = AdInfoHelper.formatIntWithPattern(progress);
        startButton.setText(format);
    }

    @Override
    public void onPaused(int progress) {
        // The base class handles the pause first; the label then uses the suffix format instead of
        // the pattern used by onProgressUpdate.
        super.onPaused(progress);
        if (progress == 0) {
            return;
        }
        adHelper.markCancelled();
        String format = AdInfoHelper.formatIntWithSuffix(progress);
        startButton.setText(format);
    }

    /**
     * The helper is kept so release() can unregister from it; a null helper is stored, but nothing
     * is registered.
     */
    public void setApkDownloadHelper(ApkDownloadHelper apkDownloadHelper) {
        this.mApkDownloadHelper = apkDownloadHelper;
        if (apkDownloadHelper != null) {
            apkDownloadHelper.addDownloadListener(this);
        }
    }

    @Override
    public void onTouchClick(View v) {
        // Touch clicks are only routed when the template allows installing; onClick routes every
        // click.
        boolean m = AdTemplateExtraHelper.isInstallEnabled(mAdTemplate);
        if (m) {
            handleInstallClick(v, false);
        }
    }

    @Override
    public void onClick(View v) {
        handleInstallClick(v, true);
    }

    public void bind(AdTemplate tpl, final boolean showSecondDesc) {
        // The template is stored before the null check, so a null template clears it and the
        // download callbacks fall back to their built-in text.
        mAdTemplate = tpl;
        ApkInfoModel mod = ApkInfoModel.fromTemplate(tpl);
        // fromTemplate returns null only for a null template; in that case no view is filled and
        // no delayed task is posted.
        if (mod == null) {
            return;
        }
        String icon = ApkInfoModel.getIconUrl(mod);
        KSImageLoader.loadAppIcon(iconView, icon, tpl, 12);
        nameView.setText(ApkInfoModel.getAppName(mod));
        descView.setText(ApkInfoModel.getDesc(mod));
        ratingBar.setStar(ApkInfoModel.getScore(mod));
        // The same policy check in fromTemplate chooses the install button's format and number, so
        // the start button and install button text change together.
        boolean matches = AdTemplateHelper.matchesPolicy(tpl, RewardConfig.getPolicy(AdTemplateHelper.getAdInfo(tpl)));
        if (matches) {
            AdInfo adInfo = AdTemplateHelper.getAdInfo(tpl);
            String adActionDescription = AdInfoHelper.getAdActionDescription(adInfo);
            startButton.setText(adActionDescription);
            ratingBar.setVisibility(View.VISIBLE);
        } else {
            String text = StringDecoder.decode(new byte[]{}, 105);
            startButton.setText(text);
            ratingBar.setVisibility(View.GONE);
        }
        // Fills the model's button format with its maxScore value.
        String sequence = mod.formatButtonText();
        installButton.setText(sequence);
        installButton.setClickable(true);
        startButton.setClickable(true);
        installContainer.setClickable(true);
        // Each binder receives this card as its ClickCallback; the binder instances are not kept.
        new ViewClickBinder(installButton, this);
        new ViewClickBinder(startButton, this);
        new ViewClickBinder(installContainer, this);
        List<String> tags = ApkInfoModel.getTags(mod);
        // With a second description requested and no tags, the description moves from descView to
        // descView2, which is looked up only here. The tag list must not be null.
        if (showSecondDesc && tags.size() == 0) {
            descView.setVisibility(View.GONE);
            descView2 = rootView.findViewById(R.id.ksad_reward_apk_info_desc_2);
            descView2.setVisibility(View.VISIBLE);
            descView2.setText(ApkInfoModel.getDesc(mod));
        }

        // The tags view is hidden when empty, but setAppTags still receives the list.
        if (tags.size() == 0) {
            tagsView.setVisibility(View.GONE);
        }
        tagsView.setAppTags(tags);
        // Every bind() posts the task again without removing an earlier post, so two binds within
        // 1600 ms queue it twice.
        if (hideRunnable == null) {
            hideRunnable = new Runnable() {
                @Override
                public void run() {
                    // Card state is read through the static accessors at the end of the class.
                    int height = getInstallContainer(ApkInfoCard.this).getHeight();
                    Logger.d(StringDecoder.decode(new byte[]{}, 231), hashCode() + StringDecoder.decode(new byte[]{}, 152) + height);
                    boolean clicked = isInstallClicked(ApkInfoCard.this);
                    if (clicked) {
                        return;
                    }
                    InstallCardAnimator animator = getAdHelper(ApkInfoCard.this);
                    animator.startInstallAnimation();
                }
            };
        }
        installContainer.postDelayed(hideRunnable, 1600);
    }

    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the click source flag from handleInstallClick and a pressId that this class always
     * sets to 1.
     */
    public interface ClickListener {
        void onInstallClick(boolean isFullScreen, int pressId);
    }

    /**
     * Holds the values bind() displays, read from the template once by fromTemplate. maxScore
     * starts at 15, but fromTemplate always replaces it.
     */
    public static final class ApkInfoModel {
        private int maxScore = 15;
        private String iconUrl;
        private String appName;
        private float score;
        private String desc;
        private String buttonFormat;
        private List<String> tags;

        public static ApkInfoModel fromTemplate(AdTemplate tpl) {
            if (tpl == null) {
                return null;
            }
            AdInfo adInfo = AdTemplateHelper.getAdInfo(tpl);
            ApkInfoModel mod = new ApkInfoModel();
            // Advertiser templates show the product name and advertiser portrait; other templates
            // show the app name and app icon or portrait.
            boolean advertiser = AdTemplateHelper.isAdvertiserTemplate(tpl);
            if (advertiser) {
                mod.appName = AdInfoHelper.getProductName(adInfo);
            } else {
                mod.appName = AdInfoHelper.getAppName(adInfo);
            }

            mod.score = AdInfoHelper.getAppScoreStars(adInfo);
            mod.desc = AdInfoHelper.getAdDescription(adInfo);
            advertiser = AdTemplateHelper.isAdvertiserTemplate(tpl);
            if (advertiser) {
                mod.iconUrl = AdInfoHelper.getAdvertiserPortraitUrl(adInfo);
            } else {
                mod.iconUrl = AdInfoHelper.getAppIconOrPortraitUrl(adInfo);
            }

            boolean matches = AdTemplateHelper.matchesPolicy(tpl, RewardConfig.getPolicy(AdTemplateHelper.getAdInfo(tpl)));
            String format = "";
            // When the template matches the reward policy, maxScore comes from the reward delay
            // seconds; otherwise from SdkConfigAccessor.getAwiValue().
            if (matches) {
                mod.maxScore = RewardConfig.getDelaySeconds();
                format = StringDecrypt.decrypt(new byte[]{}, 0);
                mod.buttonFormat = format;
            } else {
                mod.maxScore = SdkConfigAccessor.getAwiValue();
                format = StringDecoder.decode(new byte[]{}, 126);
                mod.buttonFormat = format;
            }
            mod.tags = AdTemplateExtraHelper.getAppTags(tpl);
            return mod;
        }

        public static String getIconUrl(ApkInfoModel model) {
            return model.iconUrl;
        }

        public static String getAppName(ApkInfoModel model) {
            return model.appName;
        }

        public static float getScore(ApkInfoModel model) {
            return model.score;
        }

        public static String getDesc(ApkInfoModel model) {
            return model.desc;
        }

        public static List<String> getTags(ApkInfoModel model) {
            return model.tags;
        }

        /**
         * buttonFormat receives one Integer argument; a format whose conversion does not accept an
         * Integer makes String.format throw IllegalFormatConversionException.
         */
        public String formatButtonText() {
            Object[] values = new Object[1];
            values[0] = this.maxScore;
            String re = String.format(this.buttonFormat, values);
            return re;
        }

    }

    /**
     * This and the two accessors below let the anonymous delayed task in bind() read the card's
     * fields.
     */
    public static InstallCardAnimator getAdHelper(ApkInfoCard card) {
        return card.adHelper;
    }

    public static View getInstallContainer(ApkInfoCard card) {
        return card.installContainer;
    }

    public static boolean isInstallClicked(ApkInfoCard card) {
        return card.installClicked;
    }

}
