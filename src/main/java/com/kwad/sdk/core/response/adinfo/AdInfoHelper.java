/*
 * Turns a parsed ad model (AdInfo, or an AdTemplate resolved through AdTemplateHelper) into the
 * values that display, playback and conversion code read: material URLs and sizes, durations and
 * delays in milliseconds, feature switches, and labels that fall back to fixed decoded texts when
 * a field is empty. Every member is a static function of its arguments and keeps no state. The
 * only outside state read is the app context and commercial config services, the stored time of
 * the last push ad, and the device orientation. Many lookups first map the raw material type
 * through getMaterialType, then search materialFeatureList by featureType, with a fresh
 * MaterialFeature standing in when nothing matches. Some getters check nested objects for null and
 * return a default, while others read nested fields directly and expect them to be present.
 */
package com.kwad.sdk.core.response.adinfo;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.api.model.KSAdInfoData;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdMaterialInfo.MaterialFeature;
import com.kwad.sdk.core.response.model.AdInfo.AdSplashInfo;
import com.kwad.sdk.core.response.model.AdInfo.AdStyleConfInfo;
import com.kwad.sdk.core.response.model.AdInfo.NativeAdInfo;
import com.kwad.sdk.core.response.model.AdInfo.SmallAppJumpInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.ImageInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;
import com.kwad.sdk.service.api.CommercialConfigService;
import com.kwad.sdk.utils.ListUtils;
import com.kwad.sdk.utils.ObjectUtils;
import com.kwad.sdk.utils.OrientationUtils;
import com.kwad.sdk.utils.PrefUtils;
import com.kwad.sdk.utils.UrlUtils;
import com.xfm.og.StringDecoder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.strings.crypto.util.StringCipher;

import org.json.JSONObject;

/**
 * Has no instance fields and only static members, so callers use it without creating an instance.
 */
public final class AdInfoHelper {

    /**
     * Returned by getMaterialJumpType when the compliance or region conf that would hold the jump
     * type is null.
     */
    private static final int MATERIAL_JUMP_DEFAULT = -1;

    /**
     * Returned by getWebUriSourceType for a null ad.
     */
    private static final int DEFAULT_WEB_URI_SOURCE_TYPE = 0;

    /**
     * isRewardSkipConfirmEnabled treats only this value as off, so every other switch value,
     * including the fallback 1 from getRewardSkipConfirmSwitch, counts as on.
     */
    private static final int REWARD_SKIP_CONFIRM_SWITCH_NO = 0;
    /**
     * Fallback acceleration type that getShakeAcceleration returns when the ad has no
     * nativeAdInfo.
     */
    private static final int SHAKE_ACCELERATION_TYPE_2 = 2;
    /**
     * isLandingPageEnabled compares showLandingPage against this, so only the exact value 1 turns
     * the landing page on.
     */
    private static final int LANDING_PAGE_YES = 1;
    /**
     * Task type that blocks the landing page in isLandingPageEnabled when a reward video task is
     * also present.
     */
    private static final int REWARD_VIDEO_INTERACT_TASK_TYPE_ACTIVITY = 1;

    /**
     * Fallback ratio used by getImpressionLimitPercent when the configured impression limit lies
     * outside the range (0, 1].
     */
    private static final float MATERIAL_IMPRESSION_LIMIT_SIZE_RATIO = 0.7f;

    public static String getDownloadFilePath(AdInfo adInfo) {
        return adInfo.downloadFilePath;
    }

    /**
     * Decodes its fixed byte array again on every call; the result is not cached.
     */
    public static String getDecodedString() {
        return StringCipher.decode(new byte[]{},
                50);
    }

    //
    // ------- AdBaseInfo -------
    //
    public static long getCreativeId(@NonNull AdInfo adInfo) {
        // Reads adBaseInfo with no null check; buildKsAdInfoData wraps its call to this in a try
        // block so a failure here does not stop the rest of the data from being filled.
        return adInfo.adBaseInfo.creativeId;
    }

    //
    // ------- AdMaterialInfo -------
    //
    public static String getMaterialUrl(@NonNull AdInfo adInfo) {
        // Uses the first featureType 1 entry with a non-empty URL; when there is none, the URL of
        // a fresh MaterialFeature is returned instead.
        return getMainVideoMaterialFeature(adInfo).materialUrl;
    }

    /**
     * The mapped material type picks the source: type 2 reads the first featureType 2 entry, and
     * every other type, including 3 and 8, reads the main featureType 1 entry. For example, an ad
     * of type 2 whose image entry has videoDuration 15 gives 15.
     */
    public static int getVideoDurationSeconds(@NonNull AdInfo adInfo) {
        int type = getMaterialType(adInfo);
        if (type == 2) {
            return getVideoMaterialFeature(adInfo).videoDuration;
        }
        return getMainVideoMaterialFeature(adInfo).videoDuration;
    }

    public static long getVideoDurationMillis(@NonNull AdInfo adInfo) {
        // Multiplying by the long 1000L makes the arithmetic long, so a duration of 15 seconds
        // gives 15000 without int overflow for large values.
        return getVideoDurationSeconds(adInfo) * 1000L;
    }

    /**
     * Falls back to a new empty MaterialFeature only when ListUtils reports the list empty; unlike
     * getFirstMaterialFeatureOrEmpty, a first element that is itself null is returned as it is.
     */
    public static MaterialFeature getFirstMaterialFeature(@NonNull AdInfo adInfo) {
        List<MaterialFeature> materialFeatureList = adInfo.adMaterialInfo.materialFeatureList;
        if (ListUtils.isNotEmpty(materialFeatureList)) {
            return materialFeatureList.get(0);
        } else {
            return new MaterialFeature();
        }
    }

    /**
     * Search order comes from the switch fall-through: mapped types 2 and 3 try featureType 2,
     * then 1, then 3; type 1 tries 1 then 3; type 8 tries only 3; any other type returns "" at
     * once. Each pass accepts the first entry whose firstFrame is non-empty. For example, a type 1
     * ad whose list holds a single featureType 3 entry with a first frame finds nothing in the
     * type 1 loop and returns that entry's frame from the loop after the switch.
     */
    public static String getVideoFirstFrameUrl(@NonNull AdInfo adInfo) {
        switch (AdInfoHelper.getMaterialType(adInfo)) {
            case 2:
            case 3:
                for (MaterialFeature mf : adInfo.adMaterialInfo.materialFeatureList) {
                    if (mf.featureType == 2 && !TextUtils.isEmpty(mf.firstFrame)) {
                        return mf.firstFrame;
                    }
                }
                // fall through
            case 1:
                for (MaterialFeature mf : adInfo.adMaterialInfo.materialFeatureList) {
                    if (mf.featureType == 1 && !TextUtils.isEmpty(mf.firstFrame)) {
                        return mf.firstFrame;
                    }
                }
                // fall through
            case 8:
                break;
            default:
                return "";
        }

        // Reached by types 1, 2 and 3 after the earlier passes found nothing, and directly by type
        // 8 through its break.
        for (MaterialFeature mf : adInfo.adMaterialInfo.materialFeatureList) {
            if (mf.featureType == 3 && !TextUtils.isEmpty(mf.firstFrame)) {
                return mf.firstFrame;
            }
        }

        return "";
    }

    //
    // ------- AdConversionInfo -------
    //
    public static boolean isThirdDownloadSupported(@NonNull AdInfo adInfo) {
        // Only the exact value 1 means supported; any other number, including 2, reads as false.
        return adInfo.adConversionInfo.supportThirdDownload == 1;
    }

    public static int getVideoWidth(@NonNull AdInfo adInfo) {
        return getMainVideoMaterialFeature(adInfo).videoWidth;
    }

    public static int getVideoHeight(@NonNull AdInfo adInfo) {
        return getMainVideoMaterialFeature(adInfo).videoHeight;
    }

    public static boolean isWebUriSourceTypeTwo(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.webUriSourceType == 2;
    }

    public static boolean isAppSecondConfirmationEnabled(AdInfo adInfo) {
        return adInfo.adConversionInfo.appSecondConfirmationSwitch;
    }

    @Nullable
    public static List<Integer> getSlideAngles(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.dynamicAdStyleInfo.slideInfo.angle;
    }

    public static boolean isH5SecondConfirmationEnabled(AdInfo adInfo) {
        return adInfo.adConversionInfo.h5SecondConfirmationSwitch;
    }

    /**
     * A square video, with width equal to height, counts as true; when no main feature exists, the
     * sizes of the fresh fallback feature are compared.
     */
    public static boolean isVideoWidthNotExceedingHeight(@NonNull AdInfo adInfo) {
        final MaterialFeature feature = getMainVideoMaterialFeature(adInfo);
        return feature.videoWidth <= feature.videoHeight;
    }

    @Deprecated
    public static String getCoverUrl(@NonNull AdInfo adInfo) {
        // Follows the same fall-through order as getVideoFirstFrameUrl (types 2 and 3 try
        // featureType 2, then 1, then 3; type 1 tries 1 then 3; type 8 tries only 3), but returns
        // cover URLs instead of first frames.
        switch (AdInfoHelper.getMaterialType(adInfo)) {
            case 2:
            case 3:
                for (MaterialFeature mf : adInfo.adMaterialInfo.materialFeatureList) {
                    // For featureType 2 entries the material URL itself is preferred over
                    // coverUrl, and an entry with both empty is skipped so the loop moves on to
                    // the next entry.
                    if (mf.featureType == 2) {
                        if (!TextUtils.isEmpty(mf.materialUrl)) {
                            return mf.materialUrl;
                        } else if (!TextUtils.isEmpty(mf.coverUrl)) {
                            return mf.coverUrl;
                        }
                    }
                }
                // fall through
            case 1:
                for (MaterialFeature mf : adInfo.adMaterialInfo.materialFeatureList) {
                    if (mf.featureType == 1 && !TextUtils.isEmpty(mf.coverUrl)) {
                        return mf.coverUrl;
                    }
                }
                // fall through
            case 8:
                break;
            default:
                return "";
        }

        // Only coverUrl is checked here; materialUrl of a featureType 3 entry is never returned.
        for (MaterialFeature mf : adInfo.adMaterialInfo.materialFeatureList) {
            if (mf.featureType == 3 && !TextUtils.isEmpty(mf.coverUrl)) {
                return mf.coverUrl;
            }
        }

        return "";
    }

    /**
     * Mapped types 2 and 3 look for the first featureType 2 entry with a blur URL, then fall into
     * case 1, which returns the first list element's blur URL whatever its featureType and even if
     * empty; type 8 and every other type return "".
     */
    public static String getBlurBackgroundUrl(@NonNull AdInfo adInfo) {
        switch (AdInfoHelper.getMaterialType(adInfo)) {
            case 2:
            case 3:
                for (MaterialFeature mf : adInfo.adMaterialInfo.materialFeatureList) {
                    if (mf.featureType == 2 && !TextUtils.isEmpty(mf.blurBackgroundUrl)) {
                        return mf.blurBackgroundUrl;
                    }
                }
                // fall through
            case 1:
                // getFirstMaterialFeatureOrEmpty calls size() on the list directly and swaps in a
                // fresh feature only when the first element is null.
                return getFirstMaterialFeatureOrEmpty(adInfo).blurBackgroundUrl;
            default:
                return "";
        }
    }

    /**
     * Reads width, not videoWidth, of the main feature; buildImageInfo uses it, together with
     * getMaterialHeight, when it falls back to the cover image.
     */
    private static int getMaterialWidth(@NonNull AdInfo adInfo) {
        return getMainVideoMaterialFeature(adInfo).width;
    }

    /**
     * All three of mediaSmallAppId, originId and smallAppJumpUrl must be non-empty; a null info
     * object or any single empty field gives false.
     */
    public static boolean isSmallAppJumpValid(SmallAppJumpInfo smallAppJumpInfo) {
        if (smallAppJumpInfo == null) {
            return false;
        }
        return !TextUtils.isEmpty(smallAppJumpInfo.mediaSmallAppId) && !TextUtils.isEmpty(smallAppJumpInfo.originId) && !TextUtils.isEmpty(smallAppJumpInfo.smallAppJumpUrl);
    }

    /**
     * The score is stored in tenths, so 45 becomes 4.5; zero or negative scores give 0 instead of
     * a negative rating.
     */
    public static float getAppScore(@NonNull AdInfo adInfo) {
        int appScore = adInfo.adBaseInfo.appScore;
        if (appScore <= 0) {
            return 0;
        }
        return appScore / 10.0f;
    }

    public static boolean isClientProofreadTimeEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.enableClientProofreadTime;
    }

    /**
     * Buckets the tenth-based score: below 30 gives 3.0, 30 to 34 gives 3.5, 35 to 39 gives 4.0,
     * 40 to 44 gives 4.5, and 45 or more gives 5.0. For example, 42 gives 4.5, while a score of 0
     * gives 3.0 here even though getAppScore returns 0 for it.
     */
    public static float getAppScoreStars(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appScore < 30 ? 3.0f :
                adInfo.adBaseInfo.appScore < 35 ? 3.5f :
                        adInfo.adBaseInfo.appScore < 40 ? 4.0f :
                                adInfo.adBaseInfo.appScore < 45 ? 4.5f : 5.0f;
    }

    /**
     * When ObjectUtils.isNullString flags the stored description, a fixed decoded text is returned
     * in its place.
     */
    public static String getAdSourceDescription(AdInfo adInfo) {
        if (ObjectUtils.isNullString(adInfo.adBaseInfo.adSourceDescription)) {
            return StringDecoder.decode(new byte[]{},
                    48);
        }
        return adInfo.adBaseInfo.adSourceDescription;
    }

    /**
     * 获取广告的描述信息
     *
     * @return 广告描述信息
     */
    public static String getAdActionDescription(@Nullable AdInfo adInfo) {
        // A null ad gets one fixed decoded text; an ad with an empty description gets one of two
        // other decoded texts, picked by isDownloadAd.
        if (adInfo == null) {
            return StringCipher.decode(new byte[]{},
                    197);
        }
        String actionDescription = adInfo.adBaseInfo.adActionDescription;
        if (TextUtils.isEmpty(actionDescription)) {
            actionDescription = isDownloadAd(adInfo) ? StringCipher.decode(new byte[]{},
                    232) : StringDecoder.decode(new byte[]{},
                    99);
        }
        return actionDescription;
    }

    public static boolean isDownloadAd(@NonNull AdInfo adInfo) {
        // True only when adOperationType is 1, since getInteractionType passes 1 through and maps
        // unknown codes to 0.
        return getInteractionType(adInfo) == 1;
    }

    public static boolean isTipsEnabled(@NonNull AdInfo adInfo) {
        // Checks apiExpParam for null first, because tagTip is read from it.
        return adInfo.adBaseInfo.apiExpParam != null && !TextUtils.isEmpty(adInfo.adBaseInfo.apiExpParam.tagTip);
    }

    public static boolean hasRewardVideoInteract(@NonNull AdInfo adInfo) {
        // Both the style switch and a non-empty interact templateId are needed; either one alone
        // gives false.
        return adInfo.adStyleConfInfo.rewardVideoInteractSwitch
                && !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.templateId);
    }

    public static int getRewardVideoInteractInterval(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.intervalShow;
    }

    public static int getRewardVideoInteractDayMaxLimit(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.dayMaxLimit;
    }

    public static int getRewardVideoInteractShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.showTime;
    }

    public static int getRewardVideoInteractRewardTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.rewardTime;
    }

    public static int getRewardVideoTaskShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.showTime;
    }

    public static int getRewardVideoTaskThresholdTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.thresholdTime;
    }

    public static int getRewardVideoTaskType(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.taskType;
    }

    public static boolean hasRewardVideoTask(@NonNull AdInfo adInfo) {
        // Presence of a reward video task is judged only by a non-empty templateId; the task's
        // times and type are not looked at.
        return !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.templateId);
    }

    public static boolean isTitleBarTextEnabled(@NonNull AdInfo adInfo) {
        // complianceInfo is checked for null before its switch is read, and the ad must also be a
        // download ad; the switch counts as on only at exactly 1.
        return adInfo.downloadSafeInfo.complianceInfo != null
                && isDownloadAd(adInfo)
                && adInfo.downloadSafeInfo.complianceInfo.titleBarTextSwitch == 1;
    }

    /**
     * Only operation types 1 and 2 pass through; every other code, including unknown ones from the
     * server, collapses to 0.
     */
    public static int getInteractionType(@NonNull AdInfo adInfo) {
        switch (adInfo.adBaseInfo.adOperationType) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }

    public static int getEcpm(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.ecpm;
    }

    /**
     * The context stays null when no AppContextService is registered, and UrlUtils.processUrl then
     * receives null as its context.
     */
    public static String getH5Url(@NonNull AdInfo adInfo) {
        Context context = null;
        AppContextService contextService = ServiceProvider.get(AppContextService.class);
        if (contextService != null) {
            context = contextService.getContext();
        }
        // An empty h5Url returns "" before any processing, so callers can test the result with
        // TextUtils.isEmpty.
        if (TextUtils.isEmpty(adInfo.adConversionInfo.h5Url)) {
            return "";
        }
        // The proofread-time switch is passed through so UrlUtils.processUrl can decide how to
        // treat the URL for this ad.
        return UrlUtils.processUrl(context, adInfo.adConversionInfo.h5Url, isClientProofreadTimeEnabled(adInfo));
    }

    public static int getH5Type(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.h5Type;
    }

    @NonNull
    public static MaterialFeature getVideoMaterialFeature(@NonNull AdInfo adInfo) {
        for (MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
            if (feature != null
                    && feature.featureType == 2
                    && !TextUtils.isEmpty(feature.materialUrl)) {
                return feature;
            }
        }
        // The warning marks that the fallback is used; the instance returned next is new on each
        // call and is not stored in the ad.
        Logger2.w(StringDecoder.decode(new byte[]{},
                28), (StringCipher.decode(new byte[]{},
                121)));
        return new MaterialFeature();
    }

    @NonNull
    public static MaterialFeature getMainVideoMaterialFeature(@NonNull AdInfo adInfo) {
        for (MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
            if (feature != null
                    && feature.featureType == 1
                    && !TextUtils.isEmpty(feature.materialUrl)) {
                return feature;
            }
        }
        Logger2.w(StringDecoder.decode(new byte[]{},
                112), (StringDecoder.decode(new byte[]{},
                27)));
        return new MaterialFeature();
    }

    /**
     * Mapped type 1 uses the main featureType 1 entry, and every other type uses the featureType 2
     * entry. It compares height and width (not the video sizes), so equal sides count as not
     * portrait.
     */
    public static boolean isMaterialPortrait(AdInfo adInfo) {
        MaterialFeature materialFeature;
        if (isVideoMaterialType(adInfo)) {
            materialFeature = getMainVideoMaterialFeature(adInfo);
        } else {
            materialFeature = getVideoMaterialFeature(adInfo);
        }
        return materialFeature.height > materialFeature.width;
    }

    /**
     * Unlike getFirstMaterialFeature, this reads size() on the list directly, so the list must not
     * be null, and it replaces a null first element with a fresh feature.
     */
    @NonNull
    public static MaterialFeature getFirstMaterialFeatureOrEmpty(@NonNull AdInfo adInfo) {
        List<MaterialFeature> featureList = adInfo.adMaterialInfo.materialFeatureList;
        MaterialFeature materialFeature = null;
        if (featureList.size() > 0) {
            materialFeature = featureList.get(0);
        }

        if (materialFeature == null) {
            materialFeature = new MaterialFeature();
        }

        return materialFeature;
    }

    /**
     * Always uses the main featureType 1 entry whatever the material type, unlike
     * isMaterialPortrait.
     */
    public static boolean isVideoPortrait(AdInfo adInfo) {
        MaterialFeature feature = getMainVideoMaterialFeature(adInfo);
        return feature.height > feature.width;
    }

    public static String getPreloadId(AdInfo adInfo) {
        return adInfo.adPreloadInfo.preloadId;
    }

    private static int getMaterialHeight(@NonNull AdInfo adInfo) {
        return getMainVideoMaterialFeature(adInfo).height;
    }

    public static long getPhotoId(@NonNull AdInfo adInfo) {
        return getMainVideoMaterialFeature(adInfo).photoId;
    }

    /**
     * A null ad and an empty label both return the same fixed decoded text.
     */
    public static String getOpenAppLabel(@Nullable AdInfo adInfo) {
        if (adInfo == null || TextUtils.isEmpty(adInfo.adBaseInfo.openAppLabel)) {
            return StringCipher.decode(new byte[]{},
                    254);
        } else {
            return adInfo.adBaseInfo.openAppLabel;
        }
    }

    public static long getRewardTime(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardTime;
    }

    public static int getSkipShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.skipShowTime;
    }

    /**
     * Seconds to milliseconds in long arithmetic, so 5 becomes 5000.
     */
    public static long getSkipShowTimeMillis(@NonNull AdInfo adInfo) {
        return getSkipShowTime(adInfo) * 1000L;
    }

    public static long getRewardTimeMillis(@NonNull AdInfo adInfo) {
        return getRewardTime(adInfo) * 1000L;
    }

    /**
     * When adStyleConfInfo is null it logs a warning and returns 1, which
     * isRewardSkipConfirmEnabled reads as enabled.
     */
    private static int getRewardSkipConfirmSwitch(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo != null) {
            return adInfo.adStyleConfInfo.rewardSkipConfirmSwitch;
        }
        Logger2.w(StringCipher.decode(new byte[]{},
                227), StringCipher.decode(new byte[]{},
                115));
        return 1;
    }

    /**
     * nativeAdInfo and shakeInfo are both checked before enableShake is read; if either is
     * missing, a warning is logged and shaking is off.
     */
    public static boolean isShakeEnabled(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo.nativeAdInfo != null
                && adInfo.adStyleConfInfo.nativeAdInfo.shakeInfo != null) {
            return adInfo.adStyleConfInfo.nativeAdInfo.shakeInfo.enableShake;
        }
        Logger2.w(StringDecoder.decode(new byte[]{},
                98), (StringCipher.decode(new byte[]{},
                101)));
        return false;
    }

    /**
     * Returns the configured acceleration when nativeAdInfo exists; otherwise it logs a warning
     * and returns type 2.
     */
    public static int getShakeAcceleration(@NonNull AdInfo adInfo) {
        final NativeAdInfo nativeAdInfo = adInfo.adStyleConfInfo.nativeAdInfo;
        if (nativeAdInfo != null) {
            return nativeAdInfo.shakeInfo.acceleration;
        }
        Logger2.w(StringCipher.decode(new byte[]{},
                240), (StringDecoder.decode(new byte[]{},
                235)));
        return SHAKE_ACCELERATION_TYPE_2;
    }

    public static boolean isRewardSkipConfirmEnabled(@NonNull AdInfo adInfo) {
        // Any switch value except 0 counts as enabled, so both 1 and 2 give true.
        return getRewardSkipConfirmSwitch(adInfo) != REWARD_SKIP_CONFIRM_SWITCH_NO;
    }

    /**
     * Converts the configured seconds to milliseconds, so 3 gives 3000; without a style conf it
     * logs and uses 5000.
     */
    public static long getFullScreenSkipShowTimeMillis(@NonNull AdInfo adInfo) {
        final AdStyleConfInfo adStyleConfInfo = adInfo.adStyleConfInfo;
        if (adStyleConfInfo != null) {
            return adStyleConfInfo.fullScreenSkipShowTime * 1000L;
        }
        Logger2.w(StringDecoder.decode(new byte[]{},
                215), (StringCipher.decode(new byte[]{},
                23)));
        return 5 * 1000L; // default 5s
    }

    /**
     * Seconds to milliseconds, so 2 gives 2000; a missing style conf logs a warning and gives no
     * delay (0).
     */
    public static long getCloseDelayMillis(@NonNull AdInfo adInfo) {
        final AdStyleConfInfo adStyleConfInfo = adInfo.adStyleConfInfo;
        if (adStyleConfInfo != null) {
            return adStyleConfInfo.closeDelaySeconds * 1000L;
        }
        Logger2.w(StringDecoder.decode(new byte[]{},
                96), (StringCipher.decode(new byte[]{},
                69)));
        return 0L;
    }

    public static int getH5ShowPageType(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.showPageType;
    }

    public static boolean isVideoAutoLoopAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoAutoLoopAtH5;
    }

    public static boolean isVideoMutedAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoMutedAtH5;
    }

    public static boolean isVideoClickAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoClickAtH5;
    }

    /**
     * Seconds to milliseconds; a missing style conf logs a warning and returns 0.
     */
    public static long getPlayableCloseMillis(@NonNull AdInfo adInfo) {
        final AdStyleConfInfo adStyleConfInfo = adInfo.adStyleConfInfo;
        if (adStyleConfInfo != null) {
            return adStyleConfInfo.playableCloseSeconds * 1000L;
        }
        Logger2.w(StringCipher.decode(new byte[]{},
                232), (StringDecoder.decode(new byte[]{},
                235)));
        return 0L;
    }

    /**
     * Download ads never show the landing page, whatever isLandingPageEnabled says.
     */
    public static boolean shouldShowLandingPage(@NonNull AdInfo adInfo) {
        if (isDownloadAd(adInfo)) {
            return false;
        }
        return isLandingPageEnabled(adInfo);
    }

    /**
     * Needs showLandingPage equal to 1, must not have a reward video task of type 1, and must not
     * have extra click reward enabled. For example, showLandingPage 1 with a task template and
     * taskType 1 gives false, while the same ad with taskType 2 gives true.
     */
    public static boolean isLandingPageEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.showLandingPage == LANDING_PAGE_YES
                && !(hasRewardVideoTask(adInfo)
                && getRewardVideoTaskType(adInfo) == REWARD_VIDEO_INTERACT_TASK_TYPE_ACTIVITY)
                && !isExtraClickRewardEnabled(adInfo);
    }

    public static String getAdDescription(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.adDescription;
    }

    public static String getAppName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appName;
    }

    private static String getRealAppName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.realAppName;
    }

    public static String getProductName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.productName;
    }

    /**
     * Safe for a null ad or null adBaseInfo, both of which give null.
     */
    public static String getAppPackageName(AdInfo adInfo) {
        return adInfo != null && adInfo.adBaseInfo != null ? adInfo.adBaseInfo.appPackageName : null;
    }

    public static String getAppDownloadCountDesc(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appDownloadCountDesc;
    }

    /**
     * Returns false for a download ad whenever an end card is to be shown. Otherwise it needs a
     * non-zero showVideoAtH5 A/B value and a processed H5 URL that ObjectUtils does not flag as
     * null, so an ad with an empty h5Url always gives false.
     */
    public static boolean shouldShowVideoAtH5(@NonNull AdInfo adInfo, boolean shouldShowEndCard) {
        if (!shouldShowEndCard || !isDownloadAd(adInfo)) {
            if (adInfo.adBaseInfo.mABParams.showVideoAtH5 != 0 && !ObjectUtils.isNullString(getH5Url(adInfo))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps the raw status: 0 gives 1; 1, 2, 3 and 4 give 2; 8 gives 3; any other status, or a null
     * ad, gives 0.
     */
    public static int getStatusType(AdInfo adInfo) {
        if (adInfo != null) {
            int status = adInfo.status;
            if (status == 0) {
                return 1;
            } else if (1 == status || 2 == status
                    || 3 == status
                    || 4 == status) {
                return 2;
            } else if (8 == status) {
                return 3;
            }
        }
        return 0;
    }

    public static int getStatus(AdInfo adInfo) {
        return adInfo.status;
    }

    @Nullable
    public static String getCorporationName(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.adBaseInfo.corporationName;
        }
        return null;

    }

    @Nullable
    public static String getPermissionInfo(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.downloadSafeInfo.permissionInfo;
        }
        return null;
    }

    @Nullable
    public static String getAppPermissionInfoUrl(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.downloadSafeInfo.appPermissionInfoUrl;
        }
        return null;
    }

    @Nullable
    public static String getIntroductionInfo(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.downloadSafeInfo.introductionInfo;
        }
        return null;
    }

    @Nullable
    public static String getIntroductionInfoUrl(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.downloadSafeInfo.introductionInfoUrl;
        }
        return null;
    }

    @Nullable
    public static String getAppPrivacyUrl(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.downloadSafeInfo.appPrivacyUrl;
        }
        return null;
    }

    @Nullable
    public static String getAppVersion(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.adBaseInfo.appVersion;
        }
        return null;
    }

    public static long getPackageSize(AdInfo adInfo) {
        // A null ad gives size 0.
        return adInfo != null ? adInfo.adBaseInfo.packageSize : 0;
    }

    /**
     * Needs a non-null playable URL that is not blank after trimming and a non-null
     * playableStyleInfo, and the playable orientation must fit the current device orientation; a
     * null ad or conversion info gives false.
     */
    public static boolean isPlayableEnabled(AdInfo adInfo) {
        if (adInfo != null && adInfo.adConversionInfo != null) {
            final String playableUrl = adInfo.adConversionInfo.playableUrl;
            final boolean isPlayableUrlValid;
            isPlayableUrlValid = playableUrl != null
                    && adInfo.adConversionInfo.playableStyleInfo != null
                    && !TextUtils.isEmpty(playableUrl.trim()); // trim防御策略
            // The orientation check runs first in the return, but the URL validity was already
            // computed above, so both are always evaluated.
            return isPlayableOrientationMatched(adInfo) && isPlayableUrlValid;
        } else {
            return false;
        }
    }

    public static long getH5DeeplinkLimitedTimeMs(AdInfo adInfo) {
        return adInfo != null && adInfo.adConversionInfo != null ? adInfo.adConversionInfo.h5DeeplinkLimitedTimeMs
                : 0;
    }

    public static long getPlayableDeeplinkLimitedTimeMs(AdInfo adInfo) {
        return adInfo != null && adInfo.adConversionInfo != null ? adInfo.adConversionInfo.playableDeeplinkLimitedTimeMs
                : 0;
    }

    /**
     * The device orientation from OrientationUtils picks which playable check applies, so the same
     * ad can give different answers in portrait and in landscape.
     */
    public static boolean isPlayableOrientationMatched(AdInfo adInfo) {
        return OrientationUtils.isOrientationPortrait()
                ? isPlayablePortrait(adInfo) : isPlayableLandscape(adInfo);
    }

    /**
     * Orientation 0 passes both this check and isPlayablePortrait, 2 passes only here, and 1 only
     * passes the portrait check.
     */
    private static boolean isPlayableLandscape(AdInfo adInfo) {
        if (adInfo != null && adInfo.adConversionInfo != null
                && adInfo.adConversionInfo.playableStyleInfo != null) {
            return adInfo.adConversionInfo.playableStyleInfo.playableOrientation == 0
                    || adInfo.adConversionInfo.playableStyleInfo.playableOrientation == 2;
        } else {
            return false;
        }
    }

    /**
     * Accepts orientation 0 or 1; missing style info gives false, which makes isPlayableEnabled
     * false too.
     */
    private static boolean isPlayablePortrait(AdInfo adInfo) {
        if (adInfo != null && adInfo.adConversionInfo != null
                && adInfo.adConversionInfo.playableStyleInfo != null) {
            return adInfo.adConversionInfo.playableStyleInfo.playableOrientation == 0
                    || adInfo.adConversionInfo.playableStyleInfo.playableOrientation == 1;
        } else {
            return false;
        }
    }

    @Nullable
    public static String getPlayableUrl(AdInfo adinfo) {
        return adinfo != null && adinfo.adConversionInfo != null ? adinfo.adConversionInfo.playableUrl : null;
    }

    @Nullable
    public static String getCallbackUrl(AdInfo adinfo) {
        return adinfo != null && adinfo.adConversionInfo != null ? adinfo.adConversionInfo.callbackUrl : null;
    }

    @Nullable
    public static String getCallbackUrlInfo(AdInfo adinfo) {
        return adinfo != null && adinfo.adConversionInfo != null ? adinfo.adConversionInfo.callbackUrlInfo : null;
    }

    /**
     * Returns null for a null ad or a null serverExt; otherwise it returns the stored string.
     */
    @Nullable
    public static String getServerExt(AdInfo adinfo) {
        String serverExt_ = null;
        if (adinfo != null && adinfo.serverExt != null) {
            serverExt_ = adinfo.serverExt;
        }
        return serverExt_;
    }

    @Nullable
    public static String getAdExt(AdInfo adinfo) {
        String adExt_ = null;
        if (adinfo != null && adinfo.adConversionInfo != null) {
            adExt_ = adinfo.adConversionInfo.adExt;
        }
        return adExt_;
    }

    public static boolean isFullScreenEndCardEnabled(AdInfo adinfo) {
        return adinfo.fullScreenVideoInfo.fullScreenEndCardSwitch;
    }

    public static boolean isRewardVideoEndCardEnabled(AdInfo adinfo) {
        return adinfo.adRewardInfo.rewardVideoEndCardSwitch;
    }

    public static boolean isBannerVideoSoundOn(AdInfo adinfo) {
        // Only videoSoundType 2 means sound on for banners; any other value, or a missing banner
        // info, gives false.
        return adinfo != null && adinfo.adBannerInfo != null
                && adinfo.adBannerInfo.videoSoundType == 2;
    }

    /**
     * Banner是否自动播放
     */
    public static boolean isBannerAutoPlayEnabled(AdInfo adinfo) {
        // Auto-play type 0 or 1 gives true; type 2 is reported separately by
        // isBannerAutoPlaySecondType.
        return adinfo != null && adinfo.adBannerInfo != null && (
                adinfo.adBannerInfo.videoAutoPlayType == 1
                        || adinfo.adBannerInfo.videoAutoPlayType == 0);
    }

    public static boolean isBannerAutoPlaySecondType(AdInfo adinfo) {
        return adinfo != null && adinfo.adBannerInfo != null
                && adinfo.adBannerInfo.videoAutoPlayType == 2;
    }

    @NonNull
    public static List<String> getImageUrls(@NonNull AdInfo adInfo) {
        List<String> imageUrlList = new ArrayList<>();
        int type = AdInfoHelper.getMaterialType(adInfo);
        if (type == 2 || type == 3) {
            // 返回组图的url
            for (MaterialFeature mf : adInfo.adMaterialInfo.materialFeatureList) {
                if (mf.featureType == 2 && !TextUtils.isEmpty(mf.materialUrl)) {
                    imageUrlList.add(mf.materialUrl);
                }
            }
        }
        return imageUrlList;
    }

    @NonNull
    public static String getDisplayImageUrl(@NonNull AdInfo adInfo) {
        if (isVideoMaterialType(adInfo)) {
            return getMaterialUrl(adInfo);
        }
        List<String> imageUrlList = getImageUrls(adInfo);
        if (imageUrlList.size() > 0) {
            return imageUrlList.get(0);
        }
        return "";
    }

    public static boolean isVideoMaterialType(@NonNull AdInfo adInfo) {
        return getMaterialType(adInfo) == 1;
    }

    /**
     * Checks the featureType of whatever getVideoMaterialFeature returns, so the result also
     * depends on the fresh fallback instance when no featureType 2 entry has a URL.
     */
    public static boolean isVideoFeature(@NonNull AdInfo adInfo) {
        MaterialFeature materialFeature = getVideoMaterialFeature(adInfo);
        return materialFeature.featureType == 2;
    }

    /**
     * Raw code 5 is mapped to 3, while 1, 2 and 8 keep their values and any other code becomes 0;
     * the switch statements in this class test these mapped values, not the raw ones.
     */
    public static int getMaterialType(AdInfo adInfo) {
        switch (adInfo.adMaterialInfo.materialType) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 5:
                return 3;
            case 8:
                return 8;
            default:
                return 0;
        }
    }

    public static int getActionBarCardType(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.actionBarInfo.cardType;
    }

    public static int getLiveActionBarCardType(AdInfo adInfo) {
        if (adInfo.adDrawInfo != null && adInfo.adDrawInfo.liveTypeInfo != null) {
            return adInfo.adDrawInfo.liveTypeInfo.actionbarCardType;
        }
        // Returns card type 7 when the draw info or its live type info is missing.
        return 7;
    }

    public static String getLiveStreamId(AdInfo adInfo) {
        return adInfo.adBaseInfo.liveStreamId;
    }

    public static boolean isRawVideoMaterial(AdInfo adInfo) {
        // Compares the raw materialType, not the mapped one; for raw 1 this gives the same answer
        // as isVideoMaterialType.
        return adInfo.adMaterialInfo.materialType == 1;
    }

    public static boolean needDeeplinkReplace(AdInfo adInfo) {
        return adInfo.adConversionInfo.needDeeplinkReplaceAdapta;
    }

    public static boolean isInterceptH5JumpAppMarket(AdInfo adInfo) {
        return adInfo.adConversionInfo.interceptH5JumpAppMkt;
    }

    public static int getInterceptH5JumpTimeout(AdInfo adInfo) {
        return adInfo.adConversionInfo.interceptH5JumpTimeOut;
    }

    public static boolean isKeepPlayingSupported(AdInfo adInfo) {
        return adInfo.adConversionInfo.isSupportKeepPlaying;
    }

    public static long getKeepPlayingBackOffTime(AdInfo adInfo) {
        return adInfo.adConversionInfo.keepPlayingBackOffTime;
    }

    public static boolean hasVideoPlayedNsConfig(AdInfo adInfo) {
        // Any parse failure, including a null or malformed string, gives false, and so does an
        // empty JSON object.
        try {
            return new JSONObject(adInfo.adBaseInfo.videoPlayedNSConfig).length() != 0;
        } catch (Throwable ignore) {
            return false;
        }
    }

    @Nullable
    public static List<Integer> getVideoPlayedNsList(@NonNull AdInfo adInfo) {
        final String videoPlayedNS = adInfo.adBaseInfo.videoPlayedNS;
        final List<Integer> videoPlayedNsList = new ArrayList<>();
        if (!TextUtils.isEmpty(videoPlayedNS)) {
            try {
                // String.split treats the decoded separator as a regular expression, not as plain
                // text.
                String[] videoPlayedNSArray = videoPlayedNS.split(StringDecoder.decode(new byte[]{
                        -84
                },
                        36));
                for (String s : videoPlayedNSArray) {
                    int videoPlayedN = Integer.parseInt(s);
                    // Zero and negative values are dropped, so pieces 5, 0 and 8 give the list [5,
                    // 8].
                    if (videoPlayedN > 0) {
                        videoPlayedNsList.add(videoPlayedN);
                    }
                }
            } catch (Exception e) {
                // A piece that is not a number stops the loop, but values added before it stay in
                // the list.
                Logger2.printStackTrace(e);
            }
        }
        if (videoPlayedNsList.isEmpty()) {
            // 兜底默认值
            videoPlayedNsList.add(3);
        }
        return videoPlayedNsList;
    }

    /**
     * Starts from {3, 3, 3}; an empty setting or fewer than three pieces returns those defaults,
     * and pieces after the third are ignored.
     */
    @NonNull
    private static int[] getDrawActionBarTimes(@NonNull AdInfo adInfo) {
        // 兜底默认值
        int[] defaultValue = new int[]{
                3, 3, 3
        };
        String drawActionBarTimes = adInfo.adBaseInfo.mABParams.drawActionBarTimes;
        if (TextUtils.isEmpty(drawActionBarTimes)) {
            return defaultValue;
        }

        try {
            // As with the list above, split takes the decoded separator as a regular expression.
            String[] timeArray = drawActionBarTimes.split(StringCipher.decode(new byte[]{},
                    89));
            if (timeArray.length < 3) {
                return defaultValue;
            }
            // Each parse overwrites one default in turn, so a failure keeps the values before it:
            // pieces 4, x and 6 give {4, 3, 3}.
            defaultValue[0] = Integer.parseInt(timeArray[0]);
            defaultValue[1] = Integer.parseInt(timeArray[1]);
            defaultValue[2] = Integer.parseInt(timeArray[2]);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
        return defaultValue;
    }

    /**
     * Non-positive parsed values give way to 3, so this result is always positive.
     */
    public static int getFirstActionBarTime(@NonNull AdInfo adInfo) {
        final int[] drawActionBarTimes = getDrawActionBarTimes(adInfo);
        if (drawActionBarTimes[0] > 0) {
            return drawActionBarTimes[0];
        }
        // 默认兜底值
        return 3;
    }

    /**
     * Times add up: settings 4, 2 and 5 give a first time of 4, a second of 6 and a third of 11,
     * while 0, 0 and 0 give 3, 6 and 9. Each call parses the setting again, and the third time's
     * call parses it three times over.
     */
    public static int getSecondActionBarTime(@NonNull AdInfo adInfo) {
        final int[] drawActionBarTimes = getDrawActionBarTimes(adInfo);
        final int defaultAfterTimeSeconds = 3;
        int afterFirstTime = drawActionBarTimes[1] > 0 ? drawActionBarTimes[1] : defaultAfterTimeSeconds;
        return getFirstActionBarTime(adInfo) + afterFirstTime;
    }

    public static int getThirdActionBarTime(@NonNull AdInfo adInfo) {
        final int[] drawActionBarTimes = getDrawActionBarTimes(adInfo);
        final int defaultAfterTimeSeconds = 3;
        int afterSecondTime = drawActionBarTimes[2] > 0 ? drawActionBarTimes[2] : defaultAfterTimeSeconds;
        return getSecondActionBarTime(adInfo) + afterSecondTime;
    }

    /**
     * Starts from the video first frame and the main video size. If the URL is null or invalid per
     * ObjectUtils, or either side is 0, it switches to the cover URL with the main feature's width
     * and height and sets the placeholder flag; isRealImage stays true in both cases.
     */
    @NonNull
    public static ImageInfo buildImageInfo(@NonNull AdInfo adInfo) {
        String imageUrl = getVideoFirstFrameUrl(adInfo);
        int imageWidth = AdInfoHelper.getVideoWidth(adInfo);
        int imageHeight = AdInfoHelper.getVideoHeight(adInfo);
        boolean isRealImage = true;
        boolean isPlaceHolder = false;

        if (ObjectUtils.isNullString(imageUrl) || ObjectUtils.isInvalidString(imageUrl)
                || imageWidth == 0 || imageHeight == 0) {
            imageUrl = getCoverUrl(adInfo);
            imageWidth = getMaterialWidth(adInfo);
            imageHeight = getMaterialHeight(adInfo);
            isPlaceHolder = true;
        }
        Logger2.d(StringCipher.decode(new byte[]{},
                225), StringCipher.decode(new byte[]{},
                112) + imageUrl + StringDecoder.decode(new byte[]{},
                155) + isPlaceHolder
                + StringDecoder.decode(new byte[]{},
                81));
        // The log line above only records the chosen URL and flag and does not change the result.
        return new ImageInfo(imageUrl, imageWidth, imageHeight, isRealImage, isPlaceHolder);
    }

    /**
     * 三方落地页 web 底部提示文本，如果没有就用默认文本代替
     */
    public static String getWebPageTipbarText(AdInfo adInfo) {
        // A non-empty tip bar text is used as given; otherwise a fixed decoded text is returned.
        String text = adInfo.downloadSafeInfo.webPageTipbarText;
        if (!TextUtils.isEmpty(text)) {
            return text;
        }
        return StringCipher.decode(new byte[]{},
                63);
    }

    /**
     * 敏感弹窗总开关
     */
    public static boolean isSecWindowPopEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.secWindowPopSwitch;
    }

    /**
     * 无wifi敏感弹窗
     */
    public static boolean isSecWindowPopNoWifiEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.secWindowPopNoWifiSwitch;
    }

    /**
     * 获取素材的跳转类型
     */
    public static int getMaterialJumpType(AdInfo adInfo) {

        // Download ads read the jump type from complianceInfo, and all other ads read it from
        // unDownloadRegionConf; whichever is null gives -1.
        if (isDownloadAd(adInfo)) {
            if (adInfo.downloadSafeInfo.complianceInfo == null) {
                return MATERIAL_JUMP_DEFAULT;
            }
            return adInfo.downloadSafeInfo.complianceInfo.materialJumpType;
        } else {
            if (adInfo.unDownloadConf.unDownloadRegionConf == null) {
                return MATERIAL_JUMP_DEFAULT;
            }
            return adInfo.unDownloadConf.unDownloadRegionConf.materialJumpType;
        }
    }

    /**
     * 三方落地页 webTipbar 开关
     */
    public static boolean isWebPageTipbarEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.webPageTipbarSwitch;
    }

    public static int getCycleAggregateStyle(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateStyle;
    }

    public static boolean isSplashSkippable(@NonNull AdInfo adInfo) {
        // Skip types 2 and 3 count as skippable; any other type does not.
        final int skipType = adInfo.adSplashInfo.skipType;
        return skipType == 2
                || skipType == 3;
    }

    /**
     * 是否该skipType允许
     */
    public static boolean isSplashSkipTypeAllowed(@Nullable AdInfo adInfo) {
        // Needs skipSecond of 0 or more and skip type 0 or 2, so type 2 is both skippable and
        // allowed, while type 3 is skippable but not allowed.
        if (!hasSplashSkipSecond(adInfo)) {
            return false;
        }
        final int skipType = adInfo.adSplashInfo.skipType;
        return skipType == 0
                || skipType == 2;
    }

    public static boolean hasSplashSkipSecond(@Nullable AdInfo adInfo) {
        // A skipSecond of 0 counts as present; only negative values give false.
        return adInfo.adSplashInfo.skipSecond >= 0;
    }

    public static boolean isCountdownShow(AdInfo adInfo) {
        // Only countdownShow equal to 1 shows the countdown; a null ad or null splash info gives
        // false.
        return adInfo != null && adInfo.adSplashInfo != null && adInfo.adSplashInfo.countdownShow == 1;
    }

    public static boolean isImpressionStatisticalChangeEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adSplashInfo.impressionStatisticalChangeSwitch;
    }

    /**
     * Values at or below 0 or above 1 are replaced by the fallback ratio; a valid 0.55 gives 55.
     */
    public static int getImpressionLimitPercent(@NonNull AdInfo adInfo) {
        double impressionLimitSize = adInfo.adSplashInfo.impressionLimitSize;
        if (impressionLimitSize <= 0 || impressionLimitSize > 1) {
            impressionLimitSize = MATERIAL_IMPRESSION_LIMIT_SIZE_RATIO;
        }
        // The cast truncates, so 0.558 gives 55.8 and then 55.
        return (int) (100 * impressionLimitSize);
    }

    public static boolean isDownloadPauseEnabled(AdInfo adInfo) {
        return adInfo != null && adInfo.downloadSafeInfo != null && adInfo.downloadSafeInfo.downloadPauseEnable;
    }

    public static String getSdkExtraData(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.sdkExtraData;
    }

    @Deprecated
    public static boolean isInnerAdTypeThree(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 3;
    }

    public static boolean isAdvertiserFollowed(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.followed;
    }

    @Deprecated
    public static boolean isInnerAdTypeOne(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 1;
    }

    @Nullable
    public static String getFansCountText(@NonNull AdInfo adInfo) {
        // Counts below 200 give null, so callers such as buildHighlightedCountText show nothing.
        String result = null;
        int fansCount = adInfo.advertiserInfo.fansCount;
        // Counts from 200 to 9999 are shown as plain digits, so 350 gives "350".
        if (fansCount >= 200 && fansCount < 10_000) {
            result = String.valueOf(fansCount);
        } else if (fansCount >= 10_000) {
            // Counts of 10000 or more are divided by 10000.0 first, so 25000 becomes 2.5, which
            // the decoded DecimalFormat pattern formats before the decoded suffix is appended.
            result = new DecimalFormat(StringCipher.decode(new byte[]{}, 100)).format(fansCount / 10000.0)
                    + StringCipher.decode(new byte[]{}, 232);
        }
        return result;
    }

    public static String getAdvertiserBrief(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.brief;
    }

    public static String getAdvertiserPortraitUrl(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.portraitUrl;
    }

    @Deprecated
    public static boolean isInnerAdTypeFourOrFive(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 4 || adInfo.adStyleConfInfo.innerAdType == 5;
    }

    @Deprecated
    public static boolean isInnerAdTypeSeven(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 7;
    }

    public static boolean isLiveAd(@NonNull AdInfo adInfo) {
        // Needs universeLiveType 1 and a non-zero advertiser user id; either one alone gives
        // false.
        return adInfo.adBaseInfo.universeLiveType == 1
                && getAdvertiserUserId(adInfo) != 0L;
    }

    public static boolean isLiveOrSpecialInnerAd(@NonNull AdInfo adInfo) {
        return isLiveAd(adInfo) || isInnerAdTypeSeven(adInfo);
    }

    /**
     * Unlike getH5Url, there is no empty check first, so deeplinkUrl reaches UrlUtils.processUrl
     * even when it is empty.
     */
    public static String getDeeplinkUrl(@NonNull AdInfo adInfo) {
        Context context = null;
        AppContextService contextService = ServiceProvider.get(AppContextService.class);
        if (contextService != null) {
            context = contextService.getContext();
        }
        return UrlUtils.processUrl(context, adInfo.adConversionInfo.deeplinkUrl, isClientProofreadTimeEnabled(adInfo));
    }

    public static String getAppDownloadUrl(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.appDownloadUrl;
    }

    public static AdProductInfo getAdProductInfo(AdInfo adInfo) {
        return adInfo.adProductInfo;
    }

    public static String getMarketUrl(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.marketUrl;
    }

    /**
     * Download ads never get the extra click reward, whatever the flag says.
     */
    public static boolean isExtraClickRewardEnabled(@NonNull AdInfo adInfo) {
        if (isDownloadAd(adInfo)) {
            return false;
        }
        return adInfo.adBaseInfo.extraClickReward;
    }

    /**
     * The reward must also come before the video ends: reward time 15000 ms with a 30000 ms video
     * gives true, and equal times give false.
     */
    public static boolean shouldGrantExtraClickReward(@NonNull AdInfo adInfo) {
        return isExtraClickRewardEnabled(adInfo)
                && (getRewardTimeMillis(adInfo) < getVideoDurationMillis(adInfo));
    }

    /**
     * An empty push template id is logged at debug level and gives false; any non-empty id gives
     * true.
     */
    public static boolean checkPushTkTemplate(@NonNull AdInfo adInfo) {
        if (TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.pushTKInfo.templateId)) {
            Logger2.d(StringCipher.decode(new byte[]{},
                    10), (StringDecoder.decode(new byte[]{},
                    67)));
            return false;
        }
        return true;
    }

    public static boolean isFeedVideoSoundOn(AdInfo adinfo) {
        return adinfo != null && adinfo.adFeedInfo != null
                && adinfo.adFeedInfo.videoSoundType == 2;
    }

    /**
     * Draw ads treat videoSoundType 1 as sound on, while the feed and banner checks use 2.
     */
    public static boolean isDrawVideoSoundOn(AdInfo adinfo) {
        return adinfo != null && adinfo.adDrawInfo != null
                && adinfo.adDrawInfo.videoSoundType == 1;
    }

    /**
     * Feed auto-play types 0 and 1 give true; types 2 and 3 have their own checks.
     */
    public static boolean isFeedAutoPlayEnabled(AdInfo adinfo) {
        return adinfo != null && adinfo.adFeedInfo != null && (
                adinfo.adFeedInfo.videoAutoPlayType == 1
                        || adinfo.adFeedInfo.videoAutoPlayType == 0);
    }

    public static boolean isFeedAutoPlaySecondType(AdInfo adinfo) {
        return adinfo != null && adinfo.adFeedInfo != null
                && adinfo.adFeedInfo.videoAutoPlayType == 2;
    }

    public static boolean isFeedAutoPlayThirdType(AdInfo adinfo) {
        return adinfo != null && adinfo.adFeedInfo != null
                && adinfo.adFeedInfo.videoAutoPlayType == 3;
    }

    /**
     * A registered commercial config that disables browsing wins over every ad field; a missing
     * config service does not disable it.
     */
    public static boolean isAdBrowseEnabled(AdInfo adInfo) {
        CommercialConfigService commercialConfig = ServiceProvider.get(CommercialConfigService.class);
        if (commercialConfig != null && commercialConfig.isAdBrowseDisabled()) {
            return false;
        }
        // Also needs a non-empty processed H5 URL and enableAdBrowse equal to 1.
        return !TextUtils.isEmpty(getH5Url(adInfo)) && adInfo.adStyleInfo.adBrowseInfo.enableAdBrowse == 1;
    }

    @NonNull
    public static String getAdBrowseRewardDescription(@NonNull AdInfo adInfo) {
        String description = adInfo.adStyleInfo.adBrowseInfo.rewardDescription;
        return TextUtils.isEmpty(description) ?
                StringDecoder.decode(new byte[]{},
                        93)
                : description;
    }

    public static int getActionBarType(AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adStyleConfInfo.actionBarType;
    }

    public static int getEndCardType(AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adStyleConfInfo.endCardType;
    }

    public static int getConfirmCardType(AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adStyleConfInfo.confirmCardType;
    }

    /**
     * Each level is checked for null before the switch is read, so a missing apiExpParam gives
     * false.
     */
    public static boolean isDeeplinkOptimizeEnabled(AdInfo adInfo) {
        return adInfo != null && adInfo.adBaseInfo != null
                && adInfo.adBaseInfo.apiExpParam != null
                && adInfo.adBaseInfo.apiExpParam.deeplinkOptimizeSwitch == true;
    }

    /**
     * Scenes with ad style 2 get a fixed decoded label unless the ad is inner type 7 or a live ad.
     * The template is checked for null before AdTemplateHelper is called.
     */
    public static String getInstallAppLabel(AdTemplate adTemplate) {
        if (adTemplate != null && adTemplate.mAdScene != null
                && adTemplate.mAdScene.getAdStyle() == 2
                && !isInnerAdTypeSeven(AdTemplateHelper.getAdInfo(adTemplate))
                && !isLiveAd(AdTemplateHelper.getAdInfo(adTemplate))) {
            return StringCipher.decode(new byte[]{}, 14);
        }

        // A null template gets its own decoded fallback label.
        if (adTemplate == null) {
            return StringDecoder.decode(new byte[]{},
                    173);
        }
        final AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);

        // An empty installAppLabel falls back to a third decoded text; only a non-empty label is
        // returned as it is.
        if (TextUtils.isEmpty(adInfo.adBaseInfo.installAppLabel)) {
            return StringCipher.decode(new byte[]{}, 249);
        }

        return adInfo.adBaseInfo.installAppLabel;
    }

    public static boolean isAggregateMiddlePageShowPathEnabled(AdTemplate adTemplate) {
        final AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        return adInfo.adBaseInfo.apiExpParam.aggregateMiddlePageShowPathSwitch;
    }

    public static String getRewardWebTaskCloseTemplateId(AdTemplate adTemplate) {
        return AdTemplateHelper.getAdInfo(adTemplate).adMatrixInfo.adDataV2.rewardWebTaskCloseInfo.templateId;
    }

    /**
     * The app icon is used only for download ads whose icon URL is non-empty; every other case
     * returns the advertiser portrait URL, which may itself be empty.
     */
    public static String getAppIconOrPortraitUrl(@NonNull AdInfo adInfo) {
        final String result;
        String appIconUrl = adInfo.adBaseInfo.appIconUrl;
        if (TextUtils.isEmpty(appIconUrl) || !isDownloadAd(adInfo)) {
            result = adInfo.advertiserInfo.portraitUrl;
        } else {
            result = appIconUrl;
        }
        return result;
    }

    public static long getAdvertiserUserId(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.userId;
    }

    public static String getLiveServiceToken(@NonNull AdInfo adInfo) {
        // When ObjectUtils.isNullString flags the token, "" is returned, so callers never get that
        // raw value.
        return ObjectUtils.isNullString(adInfo.adConversionInfo.liveServiceToken) ?
                "" : adInfo.adConversionInfo.liveServiceToken;
    }

    public static long getLiveVisitorId(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.liveVisitorId;
    }

    @NonNull
    public static String getSkipTips(AdInfo adInfo) {
        // The decoded default stays unless the ad has splash info with non-empty skip tips.
        String skipTips = StringDecoder.decode(new byte[]{}, 198);
        final AdSplashInfo splashInfo;
        if (adInfo != null && (splashInfo = adInfo.adSplashInfo) != null && splashInfo.skipTips != null
                && !TextUtils.isEmpty(splashInfo.skipTips)) {
            skipTips = adInfo.adSplashInfo.skipTips;
        }
        return skipTips;
    }

    public static AdInfo.CutRuleInfo getCutRuleInfo(AdInfo adInfo) {
        return adInfo.adSplashInfo.cutRuleInfo;
    }

    public static int getSplashEndCardShowSecond(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowSecond;
    }

    public static boolean isSplashEndCardCountDownShown(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowCountDown;
    }

    public static int getRetainWindowBasedAdShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowBasedAdShowCount;
    }

    public static int getRetainWindowDailyShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowDailyShowCount;
    }

    public static int getRetainWindowStyle(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowStyle;
    }

    public static String getRetainWindowText(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowText;
    }

    /**
     * When the push switch is off it returns false without reading the stored push time. It reads
     * the last push time but does not update it.
     */
    public static boolean shouldShowPushAd(@NonNull AdInfo adInfo) {
        final AdStyleConfInfo adStyleConfInfo = adInfo.adStyleConfInfo;
        final boolean enabled = adStyleConfInfo.adPushSwitch;
        if (!enabled) {
            return false;
        }
        boolean shouldShow;
        // A stored time of 0 or less means no push has been shown yet, so the ad is shown.
        long lastPushTime = PrefUtils.getLastAdPushTime();
        if (lastPushTime > 0) {
            // 间隔未配置时默认 900 秒
            long interval = adStyleConfInfo.adPushIntervalTime <= 0 ?
                    900L : adStyleConfInfo.adPushIntervalTime;
            // With the interval unset (900 s used) and the last push 600 s ago, 600000 ms is not
            // above 900000 ms, so it gives false.
            shouldShow = System.currentTimeMillis() - lastPushTime > interval * 1000;
        } else {
            shouldShow = true;
        }

        Logger2.d(StringDecoder.decode(new byte[]{},
                211), (StringCipher.decode(new byte[]{},
                99)) + shouldShow);
        return shouldShow;
    }

    public static int getAdPushShowAfterTimeMillis(@NonNull AdInfo adInfo) {
        // Seconds to milliseconds in int arithmetic, so 10 gives 10000.
        return adInfo.adStyleConfInfo.adPushShowAfterTime * 1000;
    }

    /**
     * Needs a live ad with a non-empty live URL from AdLiveHelper and native rendering for outer
     * live ads turned off.
     */
    public static boolean isLiveAdUsingH5(@NonNull AdInfo adinfo) {
        return isLiveAd(adinfo)
                && !TextUtils.isEmpty(AdLiveHelper.getLiveUrl(adinfo))
                && !isNativeForOuterLiveAd(adinfo);
    }

    private static boolean isNativeForOuterLiveAd(@NonNull AdInfo adinfo) {
        return adinfo.adStyleConfInfo.useNativeForOuterLiveAd;
    }

    public static long getCallBackAdvanceMs(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.callBackStrategyInfo.callBackAdvanceMs;
    }

    public static boolean isServerCheckEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.callBackStrategyInfo.serverCheckSwitch;
    }

    public static boolean isRewardAdvanceEnabled(AdInfo adInfo) {
        return adInfo.adRewardInfo.callBackStrategyInfo.rewardAdvanceSwitch;
    }

    public static boolean isFraudVerifyEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardFraudVerifyInfo.fraudVerifySwitch;
    }

    public static long getFraudVerifyAdvanceMs(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardFraudVerifyInfo.fraudVerifyAdvanceMs;
    }

    /**
     * Takes an instance from KSAdInfoData.obtain() and fills it through chained setters; the video
     * cover URL may be null, and the image list is empty for material types other than 2 and 3.
     */
    public static KSAdInfoData buildKsAdInfoData(AdInfo adInfo) {
        KSAdInfoData adInfoData = KSAdInfoData.obtain();
        adInfoData.setAdDescription(AdInfoHelper.getAdDescription(adInfo))
                .setProductName(AdInfoHelper.getProductName(adInfo))
                .setAdSource(AdInfoHelper.getAdSourceDescription(adInfo))
                .setVideoUrl(AdInfoHelper.getMaterialUrl(adInfo))
                .setMaterialType(AdInfoHelper.getMaterialType(adInfo))
                .setAppIconUrl(AdInfoHelper.getAppIconOrPortraitUrl(adInfo))
                .setAppName(AdInfoHelper.getAppName(adInfo))
                .setImageList(getImageList(adInfo))
                .setVideoCoverImageUrl(getVideoCoverImageUrl(adInfo))
                .setInteractionType(AdInfoHelper.getInteractionType(adInfo));
        // The creative id is set on its own inside a try block, so any Throwable while reading it
        // leaves the other fields set and still returns the data.
        try {
            adInfoData.setCreativeId(AdInfoHelper.getCreativeId(adInfo));
        } catch (Throwable ignored) {

        }
        return adInfoData;
    }

    /**
     * Collects the same URLs as getImageUrls: featureType 2 entries with non-empty URLs, only for
     * mapped types 2 and 3.
     */
    private static List<String> getImageList(AdInfo adInfo) {
        final List<String> imageUrlList = new ArrayList<>();
        int type = AdInfoHelper.getMaterialType(adInfo);
        if (type == 2
                || type == 3) {
            // 返回组图的url
            for (MaterialFeature mf : adInfo.adMaterialInfo.materialFeatureList) {
                if (mf.featureType == 2 && !TextUtils.isEmpty(mf.materialUrl)) {
                    imageUrlList.add(mf.materialUrl);
                }
            }
        }
        return imageUrlList;
    }

    /**
     * Returns null rather than "" when the main feature has no cover, and that null is what
     * buildKsAdInfoData stores.
     */
    private static String getVideoCoverImageUrl(AdInfo adInfo) {
        final MaterialFeature materialFeature = getMainVideoMaterialFeature(adInfo);
        return !TextUtils.isEmpty(materialFeature.coverUrl) ? materialFeature.coverUrl : null;
    }

    public static String getSmallAppMediaId(AdInfo adInfo) {
        return adInfo.adConversionInfo.smallAppJumpInfo.mediaSmallAppId;
    }

    /**
     * Formats through formatTemplate with a fixed decoded template.
     */
    @Deprecated
    public static String formatIntWithPattern(int cardNum) {
        return formatTemplate(cardNum, StringDecoder.decode(new byte[]{},
                224));
    }

    /**
     * Puts the number between two decoded texts by string concatenation, without any locale
     * formatting.
     */
    public static String formatIntWithSuffix(int value) {
        return (StringCipher.decode(new byte[]{}, 117))
                + value + (StringCipher.decode(new byte[]{}, 141));
    }

    /**
     * A null ad gives 0.
     */
    public static int getOcpcActionType(@NonNull AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.ocpcActionType;
    }

    public static int getIndustryFirstLevelId(@NonNull AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adBaseInfo.industryFirstLevelId;
    }

    public static int getWebUriSourceType(@NonNull AdInfo adInfo) {
        if (adInfo == null) {
            return DEFAULT_WEB_URI_SOURCE_TYPE;
        }
        return adInfo.adConversionInfo.webUriSourceType;
    }

    public static int getBannerVideoAutoPlayType(AdInfo adinfo) {
        return adinfo.adBannerInfo.videoAutoPlayType;
    }

    public static boolean isBannerCarouselSupported(AdInfo adInfo) {
        return adInfo.adBannerInfo.isSupportCarousel;
    }

    /**
     * Any Throwable while walking the nested objects gives false, as does a missing
     * styleComponentInfo.
     */
    public static boolean isStyleComponentEnabled(AdInfo adInfo) {
        boolean styleComponentEnabled = false;
        try {
            AdMatrixInfo.StyleComponentInfo styleComponentInfo = adInfo.adMatrixInfo.adDataV2.styleComponentInfo;
            if (styleComponentInfo != null) {
                styleComponentEnabled = styleComponentInfo.styleComponentFlag;
            }
        } catch (Throwable ignored) {
        }
        return styleComponentEnabled;
    }

    /**
     * Returns "" when there is no style component info or when anything throws. Otherwise it
     * builds the JSON text from the play card and end card page ids, each 0 when its card is
     * missing.
     */
    public static String getComponentParamJson(AdInfo adInfo) {
        String componentParamJson = "";
        try {
            AdMatrixInfo.StyleComponentInfo styleComponentInfo = adInfo.adMatrixInfo.adDataV2.styleComponentInfo;
            if (styleComponentInfo != null) {
                long pageId = 0;
                AdMatrixInfo.ComponentTemplateInfo playCardInfo = styleComponentInfo.playCardInfo;
                if (playCardInfo != null) {
                    pageId = playCardInfo.pageId;
                }
                long endCardId = 0;
                AdMatrixInfo.ComponentTemplateInfo endCardInfo = styleComponentInfo.endCardInfo;
                if (endCardInfo != null) {
                    endCardId = endCardInfo.pageId;
                }
                return AdMatrixInfo.ComponentParam.obtain()
                        .setPageId(pageId)
                        .setEndCardPageId(endCardId)
                        .toJson()
                        .toString();
            }
        } catch (Throwable ignored) {
        }
        return componentParamJson;
    }

    /**
     * 判断是否为 ua模板
     */
    public static boolean isKsUaPattern(AdInfo adInfo) {
        return adInfo.ksUaPattern;
    }

    /**
     * 判断是否 联盟标识
     */
    public static boolean isUnionMark(AdInfo adInfo) {
        return adInfo.unionMark;
    }

    /**
     * A null template is replaced by a decoded default.
     */
    public static String formatTemplate(int value, String template) {
        if (template == null) {
            template = StringDecoder.decode(new byte[]{},
                    75);
        }
        // String.format gets a single int argument, so a template whose specifier cannot take an
        // int makes it throw.
        return String.format(template, value);
    }

    /**
     * Uses realAppName, not appName, and falls back to a decoded text when it is empty.
     */
    @NonNull
    public static String getDisplayAppName(@NonNull AdInfo adInfo) {
        String appName = getRealAppName(adInfo);
        return (TextUtils.isEmpty(appName)) ? StringDecoder.decode(new byte[]{},
                116) : appName;
    }

    @NonNull
    public static String getRawUserName(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.rawUserName;
    }

    /**
     * Compares the raw derivative type codes 6 and 2, with no mapping.
     */
    public static boolean isDerivativeMaterialType(@NonNull AdInfo adInfo) {
        int materialType = adInfo.adMaterialInfo.derivativeMaterialType;
        return materialType == 6 || materialType == 2;
    }

    public static int getCampaignType(@NonNull AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adBaseInfo.campaignType;
    }

    /**
     * Returns null when the fan count text is null, that is below 200 fans.
     */
    @Nullable
    public static SpannableString buildHighlightedCountText(AdInfo adInfo, @ColorInt int highlightTextColor) {

        SpannableString highlightedCountText = null;

        String fansCount = AdInfoHelper.getFansCountText(adInfo);
        if (fansCount != null) {
            String countText = String.format(StringCipher.decode(new byte[]{}, 165), fansCount);
            // The first place the count appears in the formatted text marks the colored range; if
            // the template does not contain it, the index is -1 and null is returned.
            int highlightStartIndex = countText.indexOf(fansCount);
            if (highlightStartIndex >= 0) {
                highlightedCountText = new SpannableString(countText);
                ForegroundColorSpan highlightedColorSpan = new ForegroundColorSpan(highlightTextColor);
                // For a count "350" found at index k, characters k to k+3 are colored; the
                // inclusive flags also color text later inserted at either edge.
                highlightedCountText.setSpan(highlightedColorSpan, highlightStartIndex,
                        highlightStartIndex + fansCount.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        return highlightedCountText;
    }

    /**
     * Needs non-empty merchant live reservation info from AdLiveHelper and innerAdType 2.
     */
    @Deprecated
    public static boolean isMerchantLiveReservationShown(@NonNull AdTemplate adTemplate) {
        final AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        final MerchantLiveReservationInfo merchantLiveReservationInfo = AdLiveHelper.getMerchantLiveReservationInfo(adTemplate);
        return merchantLiveReservationInfo != null
                && !merchantLiveReservationInfo.isEmpty()
                && adInfo.adStyleConfInfo.innerAdType == 2;
    }

    /**
     * Download ads start from the app name and others from the product name; an empty result falls
     * back to the advertiser's raw user name, and then to a decoded text.
     */
    @NonNull
    public static String getAdvertiserDisplayName(@NonNull AdInfo adInfo) {
        String name;
        if (isDownloadAd(adInfo)) {
            name = AdInfoHelper.getAppName(adInfo);
        } else {
            name = AdInfoHelper.getProductName(adInfo);
        }
        // Each fallback runs only if the step before it left the name empty, so the order of these
        // checks sets the priority.
        if (TextUtils.isEmpty(name)) {
            name = AdInfoHelper.getRawUserName(adInfo);
        }
        if (TextUtils.isEmpty(name)) {
            name = StringCipher.decode(new byte[]{},
                    126);
        }
        return name;
    }

    // read by the kwad-sdk part's landing-page presenters
    public static boolean isTitleBarEnabled(AdTemplate adTemplate) {
        // Looks only at the first ad of the template; a null template, a null or empty list, or
        // missing download safety info gives false.
        return adTemplate != null && adTemplate.adInfoList != null && !adTemplate.adInfoList.isEmpty()
                && adTemplate.adInfoList.get(0).downloadSafeInfo != null
                && isTitleBarTextEnabled(adTemplate.adInfoList.get(0));
    }

    public static String getAdTitle(@NonNull AdInfo adInfo) {
        // A missing adBaseInfo gives "" instead of reading the description.
        return adInfo.adBaseInfo == null ? "" : getAdDescription(adInfo);
    }

    public static int getRewardTaskSeconds(@NonNull AdInfo adInfo) {
        // A missing adRewardInfo gives 0; otherwise the long reward time is cast to int.
        return adInfo.adRewardInfo == null ? 0 : (int) getRewardTime(adInfo);
    }

    // read by the kwad-sdk part's download tips card: no field of the ad carries an auto-open setting,
    // so no ad asks for its app to be opened when installed
    public static boolean isNeedAutoOpenApk(AdInfo adInfo) {
        return false;
    }

    public static int getAutoOpenType(AdInfo adInfo) {
        // Returns 0 for every ad, whatever its fields hold.
        return 0;
    }
}
