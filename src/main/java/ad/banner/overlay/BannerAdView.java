/*
 * Lays out a single banner-style native ad as an overlay view inside the current activity's
 * window. initViews builds the view tree and adds it centred, and setClickListeners wires the
 * close and touch views. isReady then reads the item's size, margin and position settings and
 * picks layout params by item type and position. It writes the resolved size back into the item,
 * and in its last branch it registers a layout listener that turns picked percentages into
 * margins. setImageViewParams and setMediaViewParams place the creative into mediaView, which
 * initViews assigns.
 */
package ad.banner.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.akf.core.RatioFrameLayout;
import com.mxw.sjtdzt.R;
import com.xfm.og.StringDecoder;

import java.util.Random;

import app.config.xml.PromoBanner;
import ads.bridge.core.AdSdkManager;
import app.logging.registry.ComponentRegistry;
import app.logging.registry.services.AdPolicy;
import app.ui.toast.DensityUtil;
import app.assetconfig.reflect.DeviceUtils;
import app.assetconfig.reflect.IntPair;
import app.assetconfig.reflect.LogUtil;
import ad.base.controller.ActivityHost;
import ad.base.controller.AdItem;
import ad.base.controller.OverlayAdManager;
import app.ads.display.LayoutSizeHelper;
import ads.nativead.view.NativeAdData;
import ads.nativead.view.ViewBinder;
import app.ad.overlay.BaseAdView;
import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps the views found in initViews as fields so that isReady, onClick and setMiColseClick can
 * show or resize them later.
 */
public class BannerAdView extends BaseAdView {
    private final static String TAG = StringDecryptKt.decrypt2(new byte[]{}, 51);

    /**
     * In the plain-frame branch of initViews these stay null, as do touchView, miCloseView,
     * contentLayout and iconView; only rootView and mediaView are assigned there.
     */
    private ImageView closeView, cornerCloseView;
    private ViewGroup rootView;
    /**
     * Copied from the item's type in initViews. isReady compares it to choose a layout branch, and
     * in its last branch replaces it with a fixed value that onClick later compares against.
     */
    private String adType;
    private ActivityHost activityHost;
    private ImageView touchView;
    private ImageView miCloseView;
    private RelativeLayout contentLayout;
    private RatioFrameLayout mediaView;
    private ImageView iconView;
    /**
     * Set to true in isReady when a positive delay setting shows the touch, icon and small close
     * views.
     */
    private boolean rewardShown = false;

    public BannerAdView(@NonNull Context context, NativeAdData nativeAdData) {
        super(context, nativeAdData);
    }

    /**
     * Attaches handlers only to views that exist, because the plain-frame branch of initViews
     * leaves these views null. The three close views all end in closeAd.
     */
    private void setClickListeners() {
        if (closeView != null) {
            closeView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeAd();
                }
            });
        }

        if (cornerCloseView != null) {
            cornerCloseView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeAd();
                }
            });
        }

        if (touchView != null) {
            // Returning true consumes every touch event delivered to touchView, so views beneath
            // it do not receive them.
            touchView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 230), StringDecryptKt.decrypt2(new byte[]{}, 31));
                    return true;
                }
            });
        }

        if (miCloseView != null) {
            miCloseView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 18), StringDecryptKt.decrypt2(new byte[]{}, 43));
                    closeAd();
                }
            });
        }
        // Consumes clicks on the container itself
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * All four getters return the same adItem field. The layout listener in isReady calls them
     * with BannerAdView.this to reach the enclosing view's item, so they are interchangeable.
     */
    public static AdItem getAdInfo(BannerAdView bannerAdView) {
        return bannerAdView.adItem;
    }

    public static AdItem getAdInfoAlt(BannerAdView bannerAdView) {
        return bannerAdView.adItem;
    }

    public static AdItem getAdInfoCopy(BannerAdView bannerAdView) {
        return bannerAdView.adItem;
    }

    public static AdItem getAdInfoLast(BannerAdView bannerAdView) {
        return bannerAdView.adItem;
    }

    /**
     * Makes miCloseView a square of delay dp, converted with the application context. At 10 or
     * below it first swaps in new RelativeLayout params copied from the old width and height, with
     * 22-pixel left and top margins (raw pixels, not dp). isReady passes values clamped to 10..20
     * and onClick passes 20, so the margin step runs only for exactly 10. The method requires the
     * inflated layout, because miCloseView is null otherwise.
     */
    private void setMiColseClick(float delay) {
        if (delay <= 10) {
            RelativeLayout.LayoutParams oldParams = new RelativeLayout.LayoutParams(miCloseView.getLayoutParams());
            oldParams.setMargins(22, 22, 0, 0);
            // 设置新的边距LayoutParams
            miCloseView.setLayoutParams(oldParams);
        }
        miCloseView.getLayoutParams().width = DensityUtil.dp(AdSdkManager.getInstance4().getApplication(), delay);
        miCloseView.getLayoutParams().height = DensityUtil.dp(AdSdkManager.getInstance4().getApplication(), delay);
        miCloseView.requestLayout(); // 触发重新布局
    }

    // Picks one size entry from the JSON, weighted by the parallel weights array
    public Pair<Integer, Integer> pickAdSize(String adJson) {
        // A null or malformed string, or a missing array, throws inside this try; the catch logs
        // it and the method returns the (-1, -1) sentinel.
        try {
            LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{47, 112, 47, 112, 106, 102, 79, 111, 52, 122, 49, 56, 102, 106, 47, 119, 48, 102, 55, 114, 10}, 6), StringDecoder.decode(new byte[]{}, 5) + adJson);
            JSONObject jsonObject = new JSONObject(adJson);
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 230), StringDecoder.decode(new byte[]{}, 184) + jsonObject);
            JSONArray adArr = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 58));
            JSONArray weights = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 155));
            // The arrays are parallel, with entry i drawn using weight i. Differing lengths are
            // rejected by throwing into the catch.
            if (weights.length() != adArr.length()) {
                throw new Exception(StringDecryptKt.decrypt2(new byte[]{53, 88, 106, 113, 65, 97, 107, 81, 53, 118, 86, 98, 48, 85, 86, 101, 56, 84, 88, 81, 114, 114, 117, 99, 50, 119, 82, 113, 109, 78, 75, 99, 87, 86, 71, 54, 73, 105, 56, 65, 10}, 128));
            }
            // (-1, -1) is the sentinel that the layout listener in isReady treats as no size
            // picked.
            if (adArr.length() == 0) {
                return new Pair<>(-1, -1);
            }
            // A single entry is returned without a draw and its weight is never read, so even a
            // weight of zero still selects it.
            if (adArr.length() == 1) {
                JSONObject obj = adArr.getJSONObject(0);
                int w = obj.optInt(StringDecryptKt.decrypt2(new byte[]{}, 22), -1);
                int h = obj.optInt(StringDecoder.decode(new byte[]{}, 100), -1);
                return new Pair<>(w, h);
            }
            // A total of zero or less makes nextInt throw IllegalArgumentException, which the
            // catch turns into (-1, -1).
            int total = 0;
            for (int i = 0; i < weights.length(); i++)
                total += weights.getInt(i);
            Random random = new Random();
            int pick = random.nextInt(total);
            LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{84, 67, 49, 98, 80, 48, 69, 97, 85, 89, 47, 79, 122, 73, 49, 67, 89, 48, 120, 90, 10}, 129), StringDecoder.decode(new byte[]{}, 150) + total);
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 239), StringDecoder.decode(new byte[]{}, 72) + pick);
            // Walks the running sums and returns the first entry whose sum exceeds pick. Example:
            // weights [3, 1, 6] give a total of 10. A pick of 0..2 selects entry 0, 3 selects
            // entry 1, and 4..9 selects entry 2, so each entry wins with probability weight/total.
            // The final sum equals the total, which is always above pick, so a positive total
            // always returns from this loop.
            int acc = 0;
            for (int i = 0; i < weights.length(); i++) {
                acc += weights.getInt(i);
                if (pick < acc) {
                    JSONObject obj = adArr.getJSONObject(i);
                    // An entry without a size key yields -1 for that coordinate, which the
                    // listener treats like an unset value.
                    int w = obj.optInt(StringDecryptKt.decrypt2(new byte[]{}, 9), -1);
                    int h = obj.optInt(StringDecoder.decode(new byte[]{}, 79), -1);
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 161), StringDecryptKt.decrypt2(new byte[]{}, 215) + w);
                    LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{84, 105, 57, 90, 80, 85, 77, 89, 85, 52, 51, 77, 122, 111, 57, 65, 89, 85, 53, 98, 10}, 80), StringDecoder.decode(new byte[]{}, 151) + h);
                    LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{57, 74, 88, 106, 104, 47, 109, 105, 54, 84, 100, 50, 100, 68, 88, 54, 50, 47, 84, 104, 10}, 37), StringDecryptKt.decrypt2(new byte[]{}, 226) + i);
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{-44, -75, -61, -89, -39, -126, -55, 23, 86, 84, 21, -38, -5, -44, -63}, 117), StringDecryptKt.decrypt2(new byte[]{86, 99, 82, 55, 107, 105, 75, 120, 82, 85, 106, 113, 89, 100, 51, 68, 113, 57, 117, 90, 10}, 102) + weights.getInt(i));

                    return new Pair<>(w, h);
                }
            }
        } catch (Exception e) {
            LogUtil.debugError(StringDecryptKt.decrypt2(new byte[]{}, 231), StringDecoder.decode(new byte[]{}, 74) + e.getMessage(), e);
        }
        // Reached only after an exception, because a positive total always returns from the loop
        // above.
        return new Pair<>(-1, -1);
    }

    /**
     * Delegates unchanged to the base implementation; every close handler in setClickListeners
     * routes through here.
     */
    @Override
    public void closeAd() {
        super.closeAd();
    }

    @Override
    public boolean isReady() {
        // setClickable(false) clears the clickable flag that setOnClickListener in
        // setClickListeners turns on, if that ran earlier.
        setEnabled(false);
        setClickable(false);
        IntPair pair = DeviceUtils.getWindowSize(OverlayAdManager.getInstance6().getCurrentActivity());
        int width = Integer.parseInt(adItem.getSetting(StringDecryptKt.decrypt2(new byte[]{}, 80)));
        int height = Integer.parseInt(adItem.getSetting(StringDecryptKt.decrypt2(new byte[]{}, 228)));
        int windowWidth = pair.getFirst();
        int windowHeight = pair.getSecond();
        // If either configured side is zero, both are replaced. Tablets take the full window width
        // and wrap their height; other devices take the full window height and wrap their width.
        // WRAP_CONTENT is the negative constant -2.
        if (width == 0 || height == 0) {
            if (app.ui.toast.DeviceUtils.isTablet(AdSdkManager.getInstance4().getContext())) {
                width = windowWidth;
                height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                height = windowHeight;
                width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }

        // The picked pair is used later as horizontal and vertical percentages of the window; (-1,
        // -1) means none were configured.
        Pair<Integer, Integer> getAdSizePercent = pickAdSize(adItem.getSetting(StringDecryptKt.decrypt2(new byte[]{}, 159)));
        int firstPercent = getAdSizePercent.first;
        int secondPercent = getAdSizePercent.second;

        // One percent of the window in pixels. A 1080-pixel-wide window gives 10.8, so 50 percent
        // maps to 540.
        float scaleWidthPixel = windowWidth / 100f;
        float scaleHeightPixel = windowHeight / 100f;
        int leftMargin = Integer.parseInt(adItem.getSetting(StringDecoder.decode(new byte[]{}, 60)));
        int topMargin = Integer.parseInt(adItem.getSetting(StringDecoder.decode(new byte[]{}, 106)));
        FrameLayout.LayoutParams params;
        // Two ad types get a box wrapped on both axes, and every other type spans the parent's
        // width. Branches below may replace these params.
        if (adItem.getAdType().equalsIgnoreCase(StringDecryptKt.decrypt2(new byte[]{}, 163)) || adItem.getAdType().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 18))) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 21), StringDecoder.decode(new byte[]{}, 207) + adItem.getId());
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 44), StringDecryptKt.decrypt2(new byte[]{}, 12) + windowWidth);
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 30), StringDecryptKt.decrypt2(new byte[]{}, 61) + windowHeight);
        LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 183), StringDecoder.decode(new byte[]{}, 12) + width);
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 112), StringDecoder.decode(new byte[]{}, 98) + height);
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 31), StringDecryptKt.decrypt2(new byte[]{}, 107) + firstPercent);
        LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 26), StringDecryptKt.decrypt2(new byte[]{}, 153) + secondPercent);

        try {
            // A null or empty position stays an empty string, so the TextUtils.equals checks below
            // never work on a null position.
            String adPosition = "";
            if (!TextUtils.isEmpty(adItem.getPosition())) {
                adPosition = adItem.getPosition().toLowerCase();
            }

            // For this item type, two ad types are centred with wrapped height. Any other ad type
            // gets a background colour and fills the parent's height. The position then decides
            // padding, the background drawable, which close view appears and the delayed close
            // view.
            if (adType.equals(StringDecryptKt.decrypt2(new byte[]{}, 185))) {
                // 10 dp, used as equal padding on all four sides for several positions below.
                int adRounderCorner = DensityUtil.dp(getContext(), 10);
                LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 234), StringDecoder.decode(new byte[]{49, 85, 7, 107, 17, 78, 49, -76, -13, -6, -68, 117, 82, 107, 96, -125, 106, -99, 81, 122, -45, -88, 63, -44, -35, 121, 22}, 218) + adItem.getAdType());
                if (adItem.getAdType().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 124))) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.gravity = Gravity.CENTER;
                } else if (adItem.getAdType().equalsIgnoreCase(StringDecryptKt.decrypt2(new byte[]{}, 173))) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.gravity = Gravity.CENTER;
                } else {
                    setBackgroundColor(Color.parseColor(StringDecryptKt.decrypt2(new byte[]{}, 112)));
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                if (TextUtils.equals(adPosition, StringDecoder.decode(new byte[]{}, 69))) {
                    // Makes the content box a square whose sides both take the window width.
                    ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
                    layoutParams.width = pair.getFirst();
                    layoutParams.height = pair.getFirst();
                    contentLayout.setLayoutParams(layoutParams);
                }

                String displayInfo = adItem.getDisplayInfo();
                int currentOrientation = AdSdkManager.getInstance4().getActivity().getResources().getConfiguration().orientation;
                // Configuration orientation 2 is ORIENTATION_LANDSCAPE. For this case the box
                // becomes 3/4 of the window width and 3/4 of that in height, so a 2400-pixel width
                // gives 1800 x 1350. A null display info throws into the catch only when the
                // position already matched.
                if (TextUtils.equals(adPosition, StringDecoder.decode(new byte[]{}, 173)) && displayInfo.contains(StringDecryptKt.decrypt2(new byte[]{}, 101)) && currentOrientation == 2) {
                    ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
                    layoutParams.width = pair.getFirst() * 3 / 4;
                    layoutParams.height = layoutParams.width * 3 / 4;
                    contentLayout.setLayoutParams(layoutParams);
                }

                // For these positions, a PromoBanner dimen size of zero shows the corner close
                // view; any other value shows the ja0 view plus closeView.
                if (TextUtils.equals(adPosition, StringDecoder.decode(new byte[]{}, 116)) ||
                        TextUtils.equals(adPosition, StringDecryptKt.decrypt2(new byte[]{}, 149)) ||
                        TextUtils.equals(adPosition, StringDecoder.decode(new byte[]{}, 132))) {
                    contentLayout.setPadding(adRounderCorner, adRounderCorner, adRounderCorner, adRounderCorner);
                    contentLayout.setBackgroundResource(R.drawable.bzf);
                    if (PromoBanner.getInstance().getDimenSize() == 0) {
                        cornerCloseView.setVisibility(VISIBLE);
                    } else {
                        rootView.findViewById(R.id.ja0).setVisibility(VISIBLE);
                        closeView.setVisibility(VISIBLE);
                    }
                }
                if (TextUtils.equals(adPosition, StringDecoder.decode(new byte[]{}, 91))) {
                    contentLayout.setPadding(adRounderCorner, adRounderCorner, adRounderCorner, adRounderCorner);
                    contentLayout.setBackgroundResource(R.drawable.bzf);
                    rootView.findViewById(R.id.ja0).setVisibility(VISIBLE);
                    cornerCloseView.setVisibility(VISIBLE);
                }
                // A positive delay setting turns on the touch overlay, icon and small close view.
                // The value is clamped to 10..20 and then used as that view's size in dp, so 5
                // becomes 10 and 35 becomes 20. A value of zero or below leaves the views'
                // visibility unchanged.
                if (TextUtils.equals(adPosition, StringDecryptKt.decrypt2(new byte[]{}, 147))) {
                    int delay = adItem.getIntSetting(StringDecoder.decode(new byte[]{}, 5));
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 245), StringDecoder.decode(new byte[]{}, 134) + delay);
                    if (delay > 0) {
                        rewardShown = true;
                        touchView.setVisibility(VISIBLE);
                        iconView.setVisibility(VISIBLE);
                        miCloseView.setVisibility(VISIBLE);
                        if (delay >= 20)
                            delay = 20;
                        else if (delay < 10)
                            delay = 10;
                        setMiColseClick(delay);
                    }
                }
            } else if (adType.equals(StringDecryptKt.decrypt2(new byte[]{}, 53))) {
                // A full-width box 200 pixels tall, centred. The size and margin settings read
                // above are neither applied nor written back in this branch.
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
                params.gravity = Gravity.CENTER;
            } else {
                // Every other item type ends up here. adType is overwritten, so later comparisons
                // such as the one in onClick see this value.
                adType = StringDecoder.decode(new byte[]{}, 55);
                // For this position, an ad type without the given substring is raised to at least
                // 240 dp and made square.
                if (!adItem.getAdType().contains(StringDecoder.decode(new byte[]{}, 246))
                        && TextUtils.equals(adPosition, StringDecoder.decode(new byte[]{}, 106))
                        && width < DensityUtil.dp(AdSdkManager.getInstance4().getContext(), 240)) {
                    width = DensityUtil.dp(AdSdkManager.getInstance4().getContext(), 240);
                    height = width;
                }

                AdPolicy adPolicy = ComponentRegistry.adPolicy;
                // If a policy is registered and refuses exposure for this ad type, the box shrinks
                // to a square one third of the window width, e.g. 1080 gives 360. If no policy is
                // registered, this check is skipped.
                if (adItem.getAdType().contains(StringDecoder.decode(new byte[]{}, 226))
                        && adPolicy != null
                        && !adPolicy.canExpose(adItem.getAdType(), adItem.getType(), true, true, false)) {
                    LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{71, 72, 107, 80, 97, 120, 86, 79, 66, 100, 117, 97, 109, 78, 107, 87, 78, 120, 103, 78, 10}, 51),
                            StringDecryptKt.decrypt2(new byte[]{52, 112, 102, 104, 109, 80, 43, 118, 52, 105, 82, 51, 102, 71, 52, 82, 120, 83, 87, 105, 112, 74, 110, 108, 47, 122, 99, 89, 106, 77, 102, 104, 82, 110, 110, 78, 71, 104, 66, 86, 71, 98, 69, 61, 10}, 44));
                    width = pair.getFirst() / 3;
                    height = width;
                }

                // A zero side, for example from a window third that truncates to 0, falls back to
                // WRAP_CONTENT so the content decides.
                if (height == 0)
                    height = ViewGroup.LayoutParams.WRAP_CONTENT;
                if (width == 0)
                    width = ViewGroup.LayoutParams.WRAP_CONTENT;

                params.width = width;
                params.height = height;
                // Zero margins leave the params' default margin in place.
                if (leftMargin != 0)
                    params.leftMargin = leftMargin;
                if (topMargin != 0)
                    params.topMargin = topMargin;
                // The root's height is set to 90 percent of the width, e.g. width 600 gives 540,
                // and the outer params copy it. The cast holds because initViews adds the root
                // with FrameLayout params. If width is still WRAP_CONTENT (-2), the product
                // truncates to -1, which Android reads as MATCH_PARENT.
                if (TextUtils.equals(adPosition, StringDecoder.decode(new byte[]{}, 11))) {
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                    params.height = lp.height = (int) (width * 0.9);
                    rootView.setLayoutParams(lp);
                }

                // Stores the resolved width, height and margins on the item as strings, including
                // negative WRAP_CONTENT values, so other readers of the item see what was applied.
                adItem.putSetting(StringDecoder.decode(new byte[]{}, 212), "" + width);
                adItem.putSetting(StringDecryptKt.decrypt2(new byte[]{}, 18), "" + height);
                adItem.putSetting(StringDecryptKt.decrypt2(new byte[]{}, 47), "" + leftMargin);
                adItem.putSetting(StringDecoder.decode(new byte[]{}, 160), "" + topMargin);
                if (TextUtils.equals(adPosition, StringDecryptKt.decrypt2(new byte[]{}, 85)) ||
                        TextUtils.equals(adPosition, StringDecoder.decode(new byte[]{}, 220)) ||
                        TextUtils.equals(adPosition, StringDecoder.decode(new byte[]{}, 68))) {
                    int length2 = DensityUtil.dp(getContext(), 5);
                    contentLayout.setPadding(length2, length2, length2, length2);
                    contentLayout.setBackgroundResource(R.drawable.bzf);
                    cornerCloseView.setVisibility(VISIBLE);
                }
                // The media view always spans its parent's width. On phones it also gets ratio 1
                // and orientation 0 on the RatioFrameLayout.
                ViewGroup.LayoutParams params2 = mediaView.getLayoutParams();
                if (!app.ui.toast.DeviceUtils.isTablet(AdSdkManager.getInstance4().getActivity())) {
                    params2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    mediaView.setRatio(1f);
                    mediaView.setScreenOrientation(0);
                } else {
                    params2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                mediaView.setLayoutParams(params2);
                // Fires on every global layout pass but returns early while the view's measured
                // size matches the last one seen. Once the real size is known, it sets margins so
                // the view's centre lands on the chosen percentage point of the window.
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public int newTopMargin, newLeftMargin;
                    public int lastHeight = 0, lastWidth = 0;

                    @Override
                    public void onGlobalLayout() {
                        int curHeight = getHeight(), curWidth = getWidth();
                        if (lastHeight == curHeight && lastWidth == curWidth)
                            return;
                        // Starts each pass from the values captured from pickAdSize, so defaults
                        // chosen below never carry into later passes.
                        int oldLeft = firstPercent, oldTop = secondPercent;
                        lastHeight = getHeight();
                        lastWidth = getWidth();
                        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 36), StringDecoder.decode(new byte[]{}, 175) + getAdInfo(BannerAdView.this).getAdType() + this);
                        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 19), StringDecoder.decode(new byte[]{}, 1) + windowWidth);
                        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 83), StringDecryptKt.decrypt2(new byte[]{}, 52) + windowHeight);
                        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 255), StringDecryptKt.decrypt2(new byte[]{}, 93) + oldLeft);
                        LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 94), StringDecoder.decode(new byte[]{}, 171) + oldTop);
                        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 22), StringDecryptKt.decrypt2(new byte[]{}, 134) + lastWidth);
                        LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 143), StringDecoder.decode(new byte[]{}, 77) + lastHeight);
                        // Without picked percentages, three ad types get preset points whose axes
                        // swap between portrait and landscape, and any other ad type uses the
                        // configured pixel margins. Example: a 1080 x 1920 portrait window and a
                        // 300 x 200 view at top 20, left 50 give a top margin of 384 - 100 = 284
                        // and a left margin of 540 - 150 = 390.
                        if (oldTop == -1 && oldLeft == -1) {
                            if (StringDecryptKt.decrypt2(new byte[]{}, 72).equals(getAdInfoLast(BannerAdView.this).getAdType())) {
                                if (windowHeight > windowWidth) {
                                    oldTop = 20;
                                    oldLeft = 50;
                                } else {
                                    oldLeft = 20;
                                    oldTop = 50;
                                }
                                newTopMargin = (int) (scaleHeightPixel * oldTop) - lastHeight / 2;
                                newLeftMargin = (int) (scaleWidthPixel * oldLeft) - lastWidth / 2;

                            } else if (StringDecryptKt.decrypt2(new byte[]{}, 69).equals(getAdInfoCopy(BannerAdView.this).getAdType())) {
                                if (windowHeight > windowWidth) {
                                    oldTop = 80;
                                    oldLeft = 50;
                                } else {
                                    oldLeft = 80;
                                    oldTop = 50;
                                }

                                newTopMargin = (int) (scaleHeightPixel * oldTop) - lastHeight / 2;
                                newLeftMargin = (int) (scaleWidthPixel * oldLeft) - lastWidth / 2;
                            } else if (getAdInfoAlt(BannerAdView.this).getAdType().equals(StringDecoder.decode(new byte[]{}, 64))) {
                                oldTop = 50;
                                oldLeft = 50;
                                newTopMargin = (int) (scaleHeightPixel * oldTop) - lastHeight / 2;
                                newLeftMargin = (int) (scaleWidthPixel * oldLeft) - lastWidth / 2;
                            } else {
                                newTopMargin = topMargin;
                                newLeftMargin = leftMargin;
                            }
                        } else {
                            // If only one coordinate was picked, the missing one defaults to 50
                            // percent. Example: top 30 on a 2000-pixel-tall window becomes 70,
                            // which puts the centre at 1400 and the top margin at 1400 minus half
                            // the view's height.
                            if (oldTop == -1)
                                oldTop = 50;
                            // Top percentage is measured from the bottom edge
                            oldTop = 100 - oldTop;
                            newTopMargin = (int) (scaleHeightPixel * oldTop) - lastHeight / 2;
                            if (oldLeft == -1)
                                oldLeft = 50;
                            newLeftMargin = (int) (scaleWidthPixel * oldLeft) - lastWidth / 2;
                        }

                        // Margins are written only when the parent supplied FrameLayout params. A
                        // later pass with the same size returns at the early check above.
                        ViewGroup.LayoutParams params = getLayoutParams();
                        if (params instanceof FrameLayout.LayoutParams) {
                            FrameLayout.LayoutParams mLp = (FrameLayout.LayoutParams) params;
                            mLp.topMargin = newTopMargin;
                            mLp.leftMargin = newLeftMargin;
                        }

                        LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 188), StringDecryptKt.decrypt2(new byte[]{}, 228) + oldLeft);
                        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 208), StringDecryptKt.decrypt2(new byte[]{}, 222) + oldTop);
                        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 89), StringDecoder.decode(new byte[]{}, 251) + newLeftMargin);
                        LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 218), StringDecoder.decode(new byte[]{}, 172) + newTopMargin);
                        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 174), StringDecoder.decode(new byte[]{}, 28) + params.width);
                        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 192), StringDecryptKt.decrypt2(new byte[]{}, 26) + params.height);
                        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 110), StringDecoder.decode(new byte[]{}, 198) + lastWidth);
                        LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 156), StringDecoder.decode(new byte[]{}, 45) + lastHeight);
                        setLayoutParams(params);
                    }
                });
            }

            // Applies the params from whichever branch ran. In the last branch the listener later
            // edits the margins of the params the view holds at that time.
            setLayoutParams(params);
        } catch (Exception ex) {
            adItem.logEvent(StringDecryptKt.decrypt2(new byte[]{}, 152), StringDecryptKt.decrypt2(new byte[]{}, 177), "", "");
            LogUtil.debugError(StringDecoder.decode(new byte[]{}, 12), StringDecoder.decode(new byte[]{}, 39) + adItem.getId() + StringDecoder.decode(new byte[]{}, 3), ex);
            return false;
        }
        return true;
    }

    @Override
    public void onClick() {
        super.onClick();

        String adPosition = "";
        if (!TextUtils.isEmpty(adItem.getPosition())) {
            adPosition = adItem.getPosition().toLowerCase();
        }
        if (TextUtils.equals(adPosition, StringDecryptKt.decrypt2(new byte[]{}, 24)) && StringDecoder.decode(new byte[]{}, 75).equals(adType)) {
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 251), StringDecryptKt.decrypt2(new byte[]{}, 178));
            setMiColseClick(20);
        }
    }

    @Override
    public String getAdType() {
        return adItem.getType();
    }

    @Override
    public void initViews() {
        // Stored before anything else because isReady and onClick compare against it.
        adType = adItem.getType();
        FrameLayout.LayoutParams params;
        if (TextUtils.equals(adType, StringDecryptKt.decrypt2(new byte[]{}, 40))) {
            rootView = new FrameLayout(getContext());
            rootView.setBackgroundColor(Color.WHITE);
            mediaView = new RatioFrameLayout(getContext());
            rootView.addView(mediaView);
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            rootView = (ViewGroup) LayoutInflater.from(getContext())
                    .inflate(R.layout.sb6, null);
            contentLayout = rootView.findViewById(R.id.n5z);
            mediaView = rootView.findViewById(R.id.xmf);
            closeView = rootView.findViewById(R.id.b83);
            cornerCloseView = rootView.findViewById(R.id.gfc);
            touchView = rootView.findViewById(R.id.k10);
            iconView = rootView.findViewById(R.id.g6j);
            miCloseView = rootView.findViewById(R.id.xks);
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        builder = new ViewBinder.Builder(rootView)
                .setMediaViewId(R.id.xmf);
        setClickListeners();
        childViews.add(contentLayout);
        childViews.add(mediaView);
        params.gravity = Gravity.CENTER;
        addView(rootView, params);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        mediaView.addView(imageView, params);
    }

    @Override
    public void setMediaViewParams(View getMediaView) {
        FrameLayout.LayoutParams params;
        if (adItem != null && adItem.getPlacement().toLowerCase().contains(StringDecoder.decode(new byte[]{}, 186))) {
            if (StringDecoder.decode(new byte[]{}, 71).equals(adType)) {
                IntPair pair = DeviceUtils.getWindowSize(getMediaView.getContext());
                int size = Math.min(pair.getSecond(), pair.getFirst());
                params = new FrameLayout.LayoutParams((int) (size * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            params.gravity = Gravity.CENTER;
            mediaView.addView(getMediaView, params);
            LayoutSizeHelper.observeWidth(getMediaView);
        } else {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            mediaView.addView(getMediaView, params);
            LayoutSizeHelper.observeWidth(getMediaView);
        }
    }
}
