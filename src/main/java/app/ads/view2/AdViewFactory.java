/*
 * Builds the banner-style view that shows a native ad's data and can install it as that ad's media
 * view. createItemView inflates the layout using the SDK manager's last activity and fills its
 * container with the view from obtainImageView. It also sets the logo's image type and hides the
 * title when a decoded ad parameter contains a decoded marker. obtainImageView reuses an existing
 * media view, or else builds a UrlImageView from a random entry of the image list or from the
 * single image URL.
 */
package app.ads.view2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmetro.HeadlineAdAdapter;
import com.strings.codec.StringDecoder;
import ad.express.loader.UrlImageView;

import java.util.List;
import java.util.Random;

import ads.bridge.core.AdSdkManager;
import app.assetconfig.reflect.LogUtil;
import ads.nativead.view.NativeAdData;
import ad.banner.express.IdRes2;
import ad.banner.express.LayoutRes2;
import app.util.crypto.StringDecryptKt;

/**
 * 广告视图工厂类
 * 负责创建和构建 NativeAdData 的展示视图
 */
public class AdViewFactory {

    /**
     * 创建广告展示视图
     *
     * @param data      广告数据
     * @param imageType 图片类型
     * @return 构造好的 View
     */
    public static View createItemView(NativeAdData data, int imageType) {
        // 1. 获取 Context 加载布局
        Context context = AdSdkManager.getInstance4().getLastActivity();
        // With a null parent the inflated root is attached to nothing and is returned as is.
        View view = LayoutInflater.from(context).inflate(LayoutRes2.adLayoutBanner, null);

        // 2. 获取子 View 引用
        FrameLayout adContainer = view.findViewById(IdRes2.adContainer);
        TextView adTitle = view.findViewById(IdRes2.adTitle);
        UrlImageView adLogo = view.findViewById(IdRes2.adImage);

        // 3. 构建组件
        adContainer.addView(obtainImageView(data));
        adLogo.setImageType(imageType);

        // 4. 根据广告参数决定是否隐藏标题
        String paramValue = data.getAdParam().getString(StringDecryptKt.decrypt2(new byte[]{}, 174));
        // INVISIBLE rather than GONE keeps the title's space in the layout, so the banner keeps
        // the same height whether or not the title shows.
        if (paramValue.contains(StringDecoder.decode(new byte[]{}, 99))) {
            adTitle.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    /**
     * 创建视图并设置为 NativeAdData 的媒体视图
     */
    public static void attachAdView(NativeAdData data, int imageType) {
        View view = createItemView(data, imageType);
        // After this, getMediaView returns the whole item view, so any later obtainImageView call
        // on the same data returns that view instead of building a new image.
        data.setMediaView(view);
    }

    /**
     * 获取图片 View
     */
    public static View obtainImageView(NativeAdData data) {
        // 1. 已有媒体视图时直接返回
        View cachedView = data.getMediaView();
        if (cachedView != null) {
            return cachedView;
        }

        // 2. 否则创建新的 UrlImageView
        String validImageUrl;

        // 优先使用多图列表
        List<String> urlList = data.getImageUrls();
        // A null or empty list falls back to the single URL; for a list of 3 URLs nextInt(3)
        // yields 0, 1 or 2, so every entry can be picked.
        if (urlList != null && !urlList.isEmpty()) {
            // 随机获取一张
            int randomIndex = new Random().nextInt(urlList.size());
            LogUtil.debugMessage(HeadlineAdAdapter.TAG,
                    StringDecryptKt.decrypt2(new byte[]{}, 171) + urlList.size() +
                            StringDecryptKt.decrypt2(new byte[]{}, 65) + randomIndex);
            validImageUrl = urlList.get(randomIndex);
        } else {
            // 单图模式
            validImageUrl = data.getImageUrl();
        }

        // The image view is built with the application context, unlike the inflated layout, which
        // uses the last activity.
        UrlImageView urlImageView = new UrlImageView(AdSdkManager.getInstance4().getApplication());
        // 设置图片适应满屏
        urlImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        urlImageView.setImageUrl(validImageUrl);

        return urlImageView;
    }
}
