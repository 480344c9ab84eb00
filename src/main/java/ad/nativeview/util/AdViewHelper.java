/*
 * Records measured ad sizes, converted from px to dp, into an ad's report materials map, and
 * builds image views for native ads. bindExtraInfo pulls an image URL and type out of the unified
 * ad's extra info and calls createImageAdView. That method inflates the image layout, puts the
 * createAdContentView result into its container, and the finished view becomes the ad's media
 * view. The two report methods only write into the map held by the NativeAdData's report object.
 * Any caller that later reads that map sees the added entries.
 */
package ad.nativeview.util;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ad.express.loader.UrlImageView;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.xfm.og.StringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.util.crypto.StringDecryptKt;
import ads.bridge.core.AdSdkManager;
import app.core.message.DensityUtils;
import app.assetconfig.reflect.LogUtil;
import ads.nativead.view.NativeAdData;

public class AdViewHelper {

    public static void reportExpressAdSize(NativeAdData adData, NativeExpressADView adView){
        if(adData == null || adView == null){
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 233), StringDecoder.decode(new byte[]{}, 218));
            return;
        }
        // A view with no children has nothing to measure, so the method stops here and reports
        // nothing.
        if(adView.getChildCount() <= 0){
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 20) ,StringDecoder.decode(new byte[]{}, 35));
            return;
        }

        // The first child's params must be FrameLayout.LayoutParams or this cast throws. Width and
        // height are the values set on the view, not its measured size.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) adView.getChildAt(0).getLayoutParams();
        int actualAdWidth = layoutParams.width;
        int actualAdHeight = layoutParams.height;
        // The non-positive check rejects MATCH_PARENT (-1) and WRAP_CONTENT (-2) as well as zero,
        // because none of them gives a pixel size.
        if(actualAdWidth <=0 || actualAdHeight <=0){
            String errorMessage = StringDecryptKt.decrypt(new byte[]{}, 12) + actualAdWidth + StringDecoder.decode(new byte[]{}, 99) + actualAdHeight;
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 19), errorMessage);
            return;
        }
        // layoutParams中包含父view设置的margin值
        actualAdWidth = actualAdWidth + layoutParams.leftMargin + layoutParams.rightMargin;
        actualAdHeight = actualAdHeight + layoutParams.topMargin + layoutParams.bottomMargin;

        // Entries are added only when the map exists. The same keys are overwritten if this runs
        // again for the same ad.
        HashMap<String, String> reportMaterials = adData.getAdReport().getReportMaterials();
        if(reportMaterials != null){
            reportMaterials.put(StringDecryptKt.decrypt(new byte[]{}, 100), String.valueOf(DensityUtils.DensityUtil.px2dp(AdSdkManager.getInstance().getApplication(), actualAdWidth)));
            reportMaterials.put(StringDecoder.decode(new byte[]{}, 70), String.valueOf(DensityUtils.DensityUtil.px2dp(AdSdkManager.getInstance().getApplication(), actualAdHeight)));
        }
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 70), StringDecoder.decode(new byte[]{}, 40) + actualAdWidth + StringDecoder.decode(new byte[]{}, 237) + actualAdHeight);
    }

    public static void reportUnifiedAdSize(NativeAdData adData, NativeUnifiedADData adData2) {
        if (adData != null && adData2 != null) {
            // The picture's own pixel size is used, with no margins added, unlike the express ad
            // path.
            int adWidth = adData2.getPictureWidth();
            int adHeight = adData2.getPictureHeight();
            if (adWidth <= 0 || adHeight <= 0) {
                LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 204), StringDecoder.decode(new byte[]{}, 243) + adWidth + StringDecryptKt.decrypt(new byte[]{}, 188) + adHeight);
                return;
            }
            HashMap<String, String> reportStatus2 = adData.getAdReport().getReportMaterials();
            if (reportStatus2 != null) {
                reportStatus2.put(StringDecoder.decode(new byte[]{}, 32), String.valueOf(DensityUtils.DensityUtil.px2dp(AdSdkManager.getInstance().getApplication(), adWidth)));
                reportStatus2.put(StringDecoder.decode(new byte[]{}, 209), String.valueOf(DensityUtils.DensityUtil.px2dp(AdSdkManager.getInstance().getApplication(), adHeight)));
            }
            LogUtil.debugMessage(StringDecryptKt.decrypt(new byte[]{}, 111), StringDecryptKt.decrypt(new byte[]{}, 232) + adWidth + StringDecoder.decode(new byte[]{}, 233) + adHeight);
        } else {
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 7), StringDecoder.decode(new byte[]{}, 164));
        }
    }

    public static View createImageAdView(NativeAdData nativeAdData, String imageUrl, int imageType) {
        // The layout is inflated with a null root. Its root layout params are therefore not
        // applied until the caller adds the returned view to a parent.
        View imageAdView = LayoutInflater.from(AdSdkManager.getInstance().getApplication()).inflate(LayoutRes2.imageAdLayout, null);
        FrameLayout adView = (FrameLayout) imageAdView.findViewById(IdRes2.adContainer);
        UrlImageView adImage = (UrlImageView) imageAdView.findViewById(IdRes2.adImage);
        // The container gets the ad's media view, or a fallback image. The separate adImage view
        // then loads the given URL with the given type.
        adView.addView(createAdContentView(nativeAdData));
        adImage.setImageType(imageType);
        adImage.setImageUrl(imageUrl);
        return imageAdView;
    }

    public static View createAdContentView(NativeAdData adData){
        // An existing media view takes priority. The image fallback below is only built when it is
        // null.
        View adView = adData.getMediaView();
        if (adView == null) {
            String imageUrl;
            List<String> imageUrlList = adData.getImageUrlList();
            // When the list is null or empty, the single image URL is used, and it may itself be
            // null.
            if(imageUrlList == null || imageUrlList.isEmpty()){
                imageUrl = adData.getImageUrl();
            } else {
                // pick one of the ad's images at random
                int randomPosition = new Random().nextInt(imageUrlList.size());
                imageUrl = imageUrlList.get(randomPosition);
                String adMessage = StringDecoder.decode(new byte[]{}, 185) + imageUrlList.size() + StringDecoder.decode(new byte[]{}, 219) + randomPosition;
                LogUtil.debugMessage(StringDecryptKt.decrypt(new byte[]{}, 74), adMessage);
            }
            UrlImageView adView2 = new UrlImageView(AdSdkManager.getInstance().getApplication());
            // FIT_XY stretches the image to fill the view without keeping its aspect ratio.
            adView2.setScaleType(ImageView.ScaleType.FIT_XY);
            adView2.setImageUrl(imageUrl);
            return adView2;
        }
        return adView;
    }

    /**
     * Builds an image view from the ad's extra info and sets it as the media view of adData.
     */
    public static void bindExtraInfo(NativeAdData adData, NativeUnifiedADData adData2) {
        // Both messages are left unassigned here. Every path that does not return assigns both,
        // and all of them end in the single debugError call at the bottom.
        String logMessage;
        String logMessage2;
        if (adData == null || adData2 == null) {
            logMessage = StringDecoder.decode(new byte[]{}, 21) + adData + StringDecryptKt.decrypt(new byte[]{}, 199) + adData2;
            logMessage2 = StringDecoder.decode(new byte[]{}, 245);
        } else {
            Map<String, Object> infoMap = adData2.getExtraInfo();
            if (infoMap != null) {
                Object obj = infoMap.get(StringDecryptKt.decrypt(new byte[]{}, 0));
                // A missing entry (null) also fails this instanceof test, so it is logged the same
                // way as a value of the wrong type.
                if (!(obj instanceof Map)) {
                    logMessage = StringDecryptKt.decrypt(new byte[]{}, 182) + obj;
                    logMessage2 = StringDecoder.decode(new byte[]{}, 184);
                } else {
                    Map<String, Object> adMap = (Map) obj;
                    Object imageUrlObj = adMap.get(StringDecoder.decode(new byte[]{}, 61));
                    if (imageUrlObj instanceof String) {
                        Object imageTypeObj = adMap.get(StringDecryptKt.decrypt(new byte[]{}, 101));
                        // The type is 1 only when the value is a Number whose intValue() is 2, and
                        // 0 otherwise. For example, 2, 2.0 and 2.7 all give 1, while a missing
                        // value, a string or 3 give 0. This returns early, so a successful bind is
                        // not logged.
                        adData.setMediaView(createImageAdView(adData, (String) imageUrlObj, imageTypeObj instanceof Number && ((Number) imageTypeObj).intValue() == 2 ? 1 : 0));
                        return;
                    } else {
                        logMessage = StringDecoder.decode(new byte[]{}, 242) + imageUrlObj;
                        logMessage2 = StringDecoder.decode(new byte[]{}, 121);
                    }
                }
            } else {
                logMessage = StringDecoder.decode(new byte[]{}, 61);
                logMessage2 = StringDecoder.decode(new byte[]{}, 12);
            }
        }
        // The second message is passed as the first argument, so the argument order differs from
        // how the variables are numbered.
        LogUtil.debugError(logMessage2, logMessage);
    }
}
