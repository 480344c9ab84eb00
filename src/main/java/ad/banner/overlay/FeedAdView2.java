/*
 * Builds and places a native ad overlay inside a FrameLayout. initViews picks one of seven layout
 * templates from the ad item's style, inflates it, fills the title, description and button texts,
 * and registers views with a ViewBinder builder and the childViews list. isReady then reads size
 * and position settings from the item and computes this view's layout params, clamping to the
 * window or deferring placement to a global-layout listener when the size is 0. It also resizes
 * template-specific children and writes the final size and margins back to the item. bindAd
 * decides when the close button appears, setImageViewParams and setMediaViewParams stack image and
 * mask layers in the media area, and closeAd recycles the cached bitmap.
 */
package ad.banner.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ad.base.controller.OverlayAdManager;
import ad.base.controller.ActivityHost;
import app.ad.core.overlay.NativeAdEvents;
import ads.nativead.view.ViewBinder;
import app.ad.overlay.BaseAdView;
import app.ad.core.overlay.util.PositionParser;
import app.ui.toast.DensityUtil;
import app.image.bitmap.loader.BitmapLoader;
import app.assetconfig.reflect.DeviceUtils;
import ads.nativead.view.NativeAdData;
import app.assetconfig.reflect.IntPair;
import app.assetconfig.reflect.LogUtil;
import ads.bridge.core.AdSdkManager;
import app.res.ids.ResourceIds;
import com.bumptech.glide.Glide;
import app.util.crypto.StringDecryptKt;
import com.akf.core.RatioFrameLayout;
import com.mxw.sjtdzt.R;
import com.xfm.og.StringDecoder;

/**
 * Relies on members it does not declare (adItem, nativeAdData, childViews, binderBuilder,
 * isLoaded) and on helpers such as loadImage, createImageView, setDownloadListener, setGGLogo and
 * getIntervalMillis, all reached through BaseAdView. initViews fills the view fields below, and
 * isReady, bindAd and the media setters read them.
 */
public class FeedAdView2 extends BaseAdView {
    private static final String TAG = StringDecryptKt.decrypt2(new byte[]{}, 71);
    private TextView descView;
    private TextView downloadButton;
    private LinearLayout logoContainer;
    private RatioFrameLayout mediaView;
    private TextView subtitleView;
    private TextView detailButton;
    /**
     * Display pixel size read in initViews; isReady uses the width to recentre a clamped ad and
     * uses both values for the full-screen style 1.
     */
    private int screenWidth;
    private ImageView closeButton;
    private TextView priceView;
    private ViewGroup contentView;
    private ImageView iconView;
    /**
     * Holds the most recent bitmap from the icon load, the media image load or the RGB_565 copy in
     * setImageViewParams. Each writer replaces the reference, and closeAd recycles whatever it
     * holds at that point.
     */
    private Bitmap cachedBitmap;
    /**
     * marginLeft, adWidth, adHeight and marginTop are pixel values read from item settings in
     * isReady. They are adjusted there by clamping or by the chosen style, then written back to
     * the item at the end.
     */
    private int marginLeft;
    private TextView actionButton;
    private int adWidth;
    private int adHeight;
    private int marginTop;
    private TextView headlineView;
    private int rotation;
    private boolean pendingShow;
    private TextView titleView;
    /**
     * Template chosen by selectLayoutByType; it must be set before initViews inflates.
     */
    private int layoutRes;
    private ActivityHost adSource;
    private TextView skipButton;
    private int contentPadding;
    /**
     * Holds the ad item's style (0 to 7, with unknown values reset to 0), not a screen
     * orientation; it picks the template here and the resize branch in isReady.
     */
    private int orientation;
    private int screenHeight;
    private boolean displayed;

    public FeedAdView2(@NonNull Context context, @NonNull NativeAdData host) {
        super(context, host);
    }

    /**
     * Reports a tap on detailButton to nativeAdData under the DETAIL area, passing the tapped
     * view.
     */
    private void trackDetailClick(View v) {
        nativeAdData.trackClick(NativeAdEvents.Click.Area.DETAIL, v);
    }

    /**
     * Attached to skipButton in initViews2, so skip taps are reported under the SKIP area.
     */
    private void trackActionClick(View v) {
        nativeAdData.trackClick(NativeAdEvents.Click.Area.SKIP, v);
    }

    /**
     * Attached to actionButton in initViews2; reports under the ACTION area.
     */
    private void trackSkipClick(View v) {
        nativeAdData.trackClick(NativeAdEvents.Click.Area.ACTION, v);
    }

    /**
     * Runs the base close first, then recycles the cached bitmap. The isRecycled check and the
     * nulling of the field let a repeated closeAd pass over it.
     */
    @Override
    public void closeAd() {
        LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 221), StringDecryptKt.decrypt2(new byte[]{}, 47) + adItem.getAdId());
        super.closeAd();

        // Clean up cached bitmap
        Bitmap bitmap = this.cachedBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            this.cachedBitmap.recycle();
            this.cachedBitmap = null;
        }
    }

    /**
     * Must run before isReady, because it sets orientation, the screen size and the view fields
     * that isReady reads. The order is fixed: pick the template, read display metrics, inflate,
     * look up views, fill the optional title block, register views with the binder builder, load
     * the icon, set texts, wire clicks, then add the content.
     */
    @Override
    public void initViews() {
        // Select layout resource based on ad type
        selectLayoutByType();

        // Get screen metrics
        Context context = getContext();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The cast requires the named service to be a WindowManager; otherwise a
        // ClassCastException escapes initViews.
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 133));
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        // Inflate the ad layout
        contentView = (ViewGroup) LayoutInflater.from(context).inflate(layoutRes, null);

        // Find all views
        closeButton = contentView.findViewById(R.id.b83);
        // The layout was inflated with a null root, so its XML root params are dropped and
        // replaced at addView below. closeButton and mediaView are used without null checks, so
        // every template must contain them; icon, headline, subtitle and download views may be
        // missing and their steps are then skipped.
        mediaView = contentView.findViewById(R.id.xmf);
        subtitleView = contentView.findViewById(R.id.m0e);
        downloadButton = contentView.findViewById(R.id.tj8);
        iconView = contentView.findViewById(R.id.pew);
        headlineView = contentView.findViewById(R.id.ua6);
        logoContainer = contentView.findViewById(R.id.nlr);
        View gameAdContainer = contentView.findViewById(R.id.n5z);

        // Needs contentView already inflated. It catches its own failures, so initViews goes on
        // without the title block.
        initViews2();

        // Assigns the shared binderBuilder field in the same expression, so the later setTextId,
        // setExtraId and setCtaId calls land on this builder. Media and logo ids are fixed; the
        // icon id is added only when the template has an icon.
        ViewBinder.Builder builder = binderBuilder = new ViewBinder.Builder(contentView)
                .setMediaViewId(R.id.xmf)
                .setLogoLayoutId(R.id.nlr);

        if (iconView != null) {
            builder.setIconId(iconView.getId());
        }

        mediaView.setScreenOrientation(1);
        // childViews is a base-class list. gameAdContainer, mediaView and, if present,
        // downloadButton are added to it.
        childViews.add(gameAdContainer);
        childViews.add(mediaView);

        // Load icon image if available
        if (iconView != null && !TextUtils.isEmpty(nativeAdData.getIconUrl())) {
            // The icon loads asynchronously. On success the callback checks adItem for null first,
            // so a result arriving after adItem was cleared does not touch the view. A failed load
            // leaves the icon as the layout draws it.
            loadImage(nativeAdData.getIconUrl(), new BitmapLoader.LoadCallback() {
                @Override
                public void onLoadSuccess(String originUrl, Bitmap loadedBitmap) {
                    if (FeedAdView2.this.adItem == null) {
                        LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 33), StringDecryptKt.decrypt2(new byte[]{}, 195));
                        return;
                    }
                    // Kept in cachedBitmap so closeAd can recycle it; a later media image replaces
                    // this reference.
                    cachedBitmap = loadedBitmap;
                    iconView.setImageBitmap(cachedBitmap);
                }

                @Override
                public void onLoadFail(String originUrl, String errorMessage) {

                }
            });
        }

        // Set text content with fallback values
        String titleText;
        String headlineText;
        String subtitleText;

        // Despite the names, titleText holds the title, headlineText the description and
        // subtitleText the button label. An empty title or label falls back to a fixed string,
        // while an empty description becomes "".
        if (!TextUtils.isEmpty(nativeAdData.getTitle())) {
            titleText = nativeAdData.getTitle();
        } else {
            titleText = StringDecryptKt.decrypt2(new byte[]{}, 104);
        }

        if (!TextUtils.isEmpty(nativeAdData.getDesc())) {
            headlineText = nativeAdData.getDesc();
        } else {
            headlineText = "";
        }

        if (!TextUtils.isEmpty(nativeAdData.getButtonText())) {
            subtitleText = nativeAdData.getButtonText();
        } else {
            subtitleText = StringDecryptKt.decrypt2(new byte[]{}, 199);
        }

        // Apply text to views
        if (headlineView != null) {
            // headlineView shows the title and is registered as the binder's text view.
            headlineView.setText(titleText);
            binderBuilder.setTextId(headlineView.getId());
        }

        // subtitleView gets the description when it is non-empty, otherwise the title. For
        // example, title "Run" with description "" shows "Run", while description "Fast" shows
        // "Fast". titleText is reassigned only after headlineView has already received it.
        if (!TextUtils.isEmpty(headlineText) || !TextUtils.isEmpty(titleText)) {
            if (!TextUtils.isEmpty(headlineText)) {
                titleText = headlineText;
            }

            if (subtitleView != null) {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(titleText);
                binderBuilder.setExtraId(subtitleView.getId());
            }
        }

        // The button label goes on downloadButton, which also joins childViews and becomes the
        // binder's call-to-action by its fixed id.
        if (downloadButton != null) {
            childViews.add(downloadButton);
            downloadButton.setText(subtitleText);
            binderBuilder.setCtaId(R.id.tj8);
        }

        // Hide close button initially
        closeButton.setVisibility(View.INVISIBLE);

        // Set up click listeners
        bindClickListeners();

        // Add content view
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // contentView fills this view; the outer size comes from the layout params that isReady
        // later sets on this view.
        layoutParams.gravity = Gravity.CENTER;
        addView(contentView, layoutParams);
    }

    /**
     * Maps the ad style to a template: styles 3 and 7 share one layout, and any value outside 0 to
     * 7 is treated as style 0. For example, style 9 stores orientation 0 and layout s5w, so
     * isReady later takes the same resize branch as style 0.
     */
    private void selectLayoutByType() {
        switch (orientation = adItem.getStyle()) {
            case 0:
                layoutRes = R.layout.s5w;
                break;
            case 1:
                layoutRes = R.layout.jgf;
                break;
            case 2:
                layoutRes = R.layout.pvv;
                break;
            case 3:
            case 7:
                layoutRes = R.layout.wgz;
                break;
            case 4:
                layoutRes = R.layout.zwg;
                break;
            case 5:
                layoutRes = R.layout.p2w;
                break;
            case 6:
                layoutRes = R.layout.rix;
                break;
            default:
                // Unknown types fall back to the first layout
                orientation = 0;
                layoutRes = R.layout.s5w;
                break;
        }
    }

    /**
     * The empty listener on this view makes it clickable, so taps on blank areas are consumed by
     * the overlay instead of reaching views beneath it.
     */
    private void bindClickListeners() {
        // Consume all clicks on the ad view
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Close button click listener
        closeButton.setOnClickListener(new OnClickListener() {
            // Closing goes through closeAd, which also releases the cached bitmap.
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });

        // Set up download listener if available
        if (downloadButton != null) {
            // setDownloadListener comes from the base class and is wired only when the template
            // has a download button.
            setDownloadListener(downloadButton);
        }
    }

    /**
     * Computes this view's size and margins from item settings and applies them. It returns false
     * when the top margin lies beyond the window, after reporting an error and clearing isLoaded.
     * It also returns false when anything throws, such as parseInt on a missing or non-numeric
     * setting. Otherwise it returns true. It depends on fields that initViews sets.
     */
    @Override
    public boolean isReady() {
        try {
            FrameLayout.LayoutParams layoutParams;
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{36, 65, 52, 119, 30, 84, 47, -14, -73, -106, -41, 41, 55, 20, 19, -13}, 109),
                    StringDecryptKt.decrypt2(new byte[]{104, 101, 50, 65, 43, 114, 80, 112, 50, 120, 108, 100, 68, 65, 61, 61, 10}, 163) + adItem.getAdId());

            // Window size of the activity that OverlayAdManager tracks as current. The scale
            // factors and the position logic below are relative to it, not to the display metrics.
            IntPair windowSize = DeviceUtils.getWindowSize(OverlayAdManager.getInstance().getCurrentActivity());
            int windowWidth = windowSize.getFirst();
            int windowHeight = windowSize.getSecond();

            // parseInt throws for a missing or non-numeric setting, which lands in the catch below
            // and returns false.
            int settingWidth = Integer.parseInt(adItem.readSetting(StringDecoder.decode(new byte[]{}, 173)));
            int settingHeight = Integer.parseInt(adItem.readSetting(StringDecoder.decode(new byte[]{}, 189)));

            // If width or height is 0, determine orientation and use the window size on that side
            boolean isPortrait = false;
            // When either configured size is 0, the window's orientation decides the fallback;
            // otherwise isPortrait stays false, which later makes the zero-size square use the
            // window height. For example, width 0 in portrait gives settingWidth = windowWidth and
            // settingHeight = -2, the value of WRAP_CONTENT. These two values are only logged
            // afterwards; of this block, only isPortrait reaches the layout.
            if (settingWidth == 0 || settingHeight == 0) {
                isPortrait = app.ui.toast.DeviceUtils.isPortrait(AdSdkManager.getInstance().getContext());

                if (isPortrait) {
                    settingWidth = windowWidth;
                    settingHeight = -2;
                } else {
                    settingWidth = -2;
                    settingHeight = windowHeight;
                }
            }

            // The position setting parses to a Pair of Integer percentages, horizontal first, and
            // -1 in either marks that axis as unset. The raw Pair needs the casts, which throw if
            // the values are not Integers.
            Pair pair = PositionParser.parse(adItem.readSetting(StringDecoder.decode(new byte[]{-27, -112, -31, -104, -1, -84, -31, 58, 123, 101, 54, -62}, 187)));
            int density_left_to_right = (Integer) pair.first;
            int density_top_to_bottom = (Integer) pair.second;

            // Converts a percentage to pixels: a 1080-wide window gives scaleX 10.8, so 50 becomes
            // 540.
            float scaleX = windowWidth / 100.0f; // Scale factor for width percentage
            float scaleY = windowHeight / 100.0f; // Scale factor for height percentage

            // Get configured position parameters
            int adYConfig = Integer.parseInt(adItem.readSetting(StringDecryptKt.decrypt2(new byte[]{43, 65, 61, 61, 10}, 164)));
            // adYConfig and adXConfig are absolute pixel margins. The global-layout listener uses
            // them only when both percentages are -1 and the position matches none of the three
            // named values.
            int adXConfig = Integer.parseInt(adItem.readSetting(StringDecoder.decode(new byte[]{}, 154)));

            // One configured size feeds both width and height, since adHeight is copied from
            // adWidth below.
            adWidth = Integer.parseInt(adItem.readSetting(StringDecryptKt.decrypt2(new byte[]{117, 100, 67, 50, 122, 54, 56, 61, 10}, 183)));
            marginLeft = Integer.parseInt(adItem.readSetting(StringDecryptKt.decrypt2(new byte[]{43, 65, 61, 61, 10}, 12)));
            marginTop = Integer.parseInt(adItem.readSetting(StringDecryptKt.decrypt2(new byte[]{67, 81, 61, 61, 10}, 78)));

            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{84, 105, 116, 101, 72, 88, 81, 43, 82, 90, 106, 100, 47, 76, 49, 68, 88, 88, 53, 53, 109, 81, 61, 61, 10}, 192),
                    StringDecryptKt.decrypt2(new byte[]{118, 100, 87, 52, 119, 111, 118, 82, 52, 51, 107, 119, 79, 68, 99, 61, 10}, 55) + adItem.getAdId());
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{36, 65, 52, 119, 30, 84, 47, -14, -73, -106, -41, 41, 55, 20, 19, -13}, 237),
                    StringDecoder.decode(new byte[]{-127, -30, -110, -6, -105, -57, -126, 64, 4, 28, 70}, 233) + windowWidth);
            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{84, 105, 116, 101, 72, 88, 81, 43, 82, 90, 106, 100, 47, 76, 49, 68, 88, 88, 53, 53, 109, 81, 61, 61, 10}, 224),
                    StringDecryptKt.decrypt2(new byte[]{99, 120, 66, 103, 67, 71, 85, 49, 98, 54, 72, 111, 52, 55, 108, 85, 10}, 160) + windowHeight);
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{104, 13, 120, 59, 82, 24, 99, -66, -5, -38, -101, 101, 123, 88, 95, -65}, 171),
                    StringDecoder.decode(new byte[]{103, 14, 104, 17, 113}, 194) + settingWidth);
            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{47, 112, 118, 117, 114, 99, 83, 79, 57, 83, 104, 116, 84, 65, 51, 122, 55, 99, 55, 74, 75, 81, 61, 61, 10}, 166),
                    StringDecryptKt.decrypt2(new byte[]{97, 65, 49, 109, 68, 71, 119, 109, 10}, 72) + settingHeight);
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{-60, -95, -44, -105, -2, -76, -49, 18, 87, 118, 55, -55, -41, -12, -13, 19}, 29),
                    StringDecoder.decode(new byte[]{125, 20, 120, 42, 90}, 221) + density_left_to_right);
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{48, 85, 32, 99, 10, 64, 59, -26, -93, -126, -61, 61, 35, 0, 7, -25}, 191),
                    StringDecoder.decode(new byte[]{119, 30, 114, 32, 81}, 160) + density_top_to_bottom);
            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{73, 69, 85, 119, 99, 120, 112, 81, 75, 47, 97, 122, 107, 116, 77, 116, 77, 120, 65, 88, 57, 119, 61, 61, 10}, 167),
                    StringDecryptKt.decrypt2(new byte[]{89, 81, 74, 121, 71, 110, 99, 110, 89, 103, 61, 61, 10}, 25) + screenWidth);
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{78, 43, 94, 29, 116, 62, 69, -104, -35, -4, -67, 67, 93, 126, 121, -103}, 40),
                    StringDecryptKt.decrypt2(new byte[]{51, 98, 55, 79, 112, 115, 117, 98, 119, 81, 61, 61, 10}, 7) + screenHeight);

            // 兼容坐标溢出控制
            if (marginTop + adWidth > windowHeight) {
                // Shrinks the ad so it ends at the window bottom and recentres it across the
                // screen width. For example, with window height 1920, marginTop 1500 and adWidth
                // 600, adWidth becomes 420 and marginLeft becomes (1080 - 420) / 2 = 330 on a
                // 1080-wide screen.
                adWidth = windowHeight - marginTop;
                marginLeft = (screenWidth - adWidth) / 2;
            } else if (marginTop > windowHeight) {
                // A top margin past the window bottom is reported on the item, the loaded flag is
                // cleared and the view is not shown.
                adItem.reportError(StringDecoder.decode(new byte[]{}, 190),
                        StringDecryptKt.decrypt2(new byte[]{113, 85, 122, 79, 102, 53, 73, 73, 118, 102, 74, 111, 105, 108, 49, 49, 115, 104, 51, 71, 120, 75, 50, 101, 112, 65, 61, 61, 10}, 10),
                        "", "");
                isLoaded = false;
                return false;
            }

            // The ad is square here, and only styles 1 and 3 change adHeight below.
            adHeight = adWidth;
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{126, 27, 110, 45, 68, 14, 117, -88, -19, -52, -115, 115, 109, 78, 73, -87}, 246),
                    StringDecoder.decode(new byte[]{-125, -21, -122, -4, -83}, 62) + marginTop);
            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{84, 105, 116, 101, 72, 88, 81, 43, 82, 90, 106, 100, 47, 76, 49, 68, 88, 88, 53, 53, 109, 81, 61, 61, 10}, 232),
                    StringDecryptKt.decrypt2(new byte[]{81, 121, 116, 71, 80, 71, 119, 61, 10}, 214) + marginLeft);
            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{84, 105, 116, 101, 72, 88, 81, 43, 82, 90, 106, 100, 47, 76, 49, 68, 88, 88, 53, 53, 109, 81, 61, 61, 10}, 192),
                    StringDecoder.decode(new byte[]{113, 25, 116, 14, 81}, 129) + adWidth);
            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{72, 110, 115, 79, 84, 83, 82, 117, 70, 99, 105, 78, 114, 79, 48, 84, 68, 83, 52, 112, 121, 81, 61, 61, 10}, 90),
                    StringDecryptKt.decrypt2(new byte[]{116, 100, 50, 119, 121, 111, 111, 61, 10}, 155) + adHeight);

            // A size of 0 means the position is derived after layout. The view gets a square side
            // of the window width in portrait, or the window height otherwise, and a listener
            // places it once its measured size is known.
            if (adWidth == 0 || adHeight == 0) {
                if (isPortrait) {
                    layoutParams = new FrameLayout.LayoutParams(windowWidth, windowWidth);
                } else {
                    layoutParams = new FrameLayout.LayoutParams(windowHeight, windowHeight);
                }

                // Without a fixed size, position the view once its measured size is known
                getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            // Margins and the last seen size live in the listener. The size starts
                            // at 0, so the first layout with a real size runs the placement.
                            public int topMargin;
                            public int leftMargin;
                            public int lastHeight = 0;
                            public int lastWidth = 0;

                            @Override
                            public void onGlobalLayout() {
                                // The listener is never removed. This guard skips layouts where
                                // the view's size has not changed, including the relayout
                                // triggered by its own setLayoutParams call, since only margins
                                // change then.
                                if (lastHeight == FeedAdView2.this.getHeight() && lastWidth == FeedAdView2.this.getWidth()) {
                                    return;
                                }

                                // Copies the percentages so each layout pass starts from the
                                // configured values instead of values a previous pass replaced.
                                int p_density_top_to_bottom = density_top_to_bottom;
                                int p_density_left_to_right = density_left_to_right;
                                lastHeight = FeedAdView2.this.getHeight();
                                lastWidth = FeedAdView2.this.getWidth();

                                LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 189),
                                        StringDecryptKt.decrypt2(new byte[]{}, 20) + adItem.getPosition() + this);
                                LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 113),
                                        StringDecoder.decode(new byte[]{}, 175) + windowWidth);
                                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 167),
                                        StringDecoder.decode(new byte[]{}, 129) + windowHeight);
                                LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 131),
                                        StringDecoder.decode(new byte[]{}, 79) + p_density_left_to_right);
                                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 49),
                                        StringDecryptKt.decrypt2(new byte[]{}, 37) + p_density_top_to_bottom);
                                LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 11),
                                        StringDecoder.decode(new byte[]{}, 55) + lastWidth);
                                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 40),
                                        StringDecoder.decode(new byte[]{}, 59) + lastHeight);

                                // With both percentages unset, the item's named position picks a
                                // point. In the first named case a portrait window places the
                                // centre 20% down and 50% across, and landscape swaps this to 20%
                                // across and 50% down. For example, 1080x1920 with an 800x800 view
                                // gives topMargin 20 * 19.2 - 400 = -16 and leftMargin 50 * 10.8 -
                                // 400 = 140.
                                if (p_density_top_to_bottom == -1 && p_density_left_to_right == -1) {
                                    if (StringDecoder.decode(new byte[]{}, 218).equals(adItem.getPosition())) {
                                        if (windowHeight > windowWidth) {
                                            p_density_top_to_bottom = 20;
                                            p_density_left_to_right = 50;
                                        } else {
                                            p_density_left_to_right = 20;
                                            p_density_top_to_bottom = 50;
                                        }
                                        topMargin = (int) (p_density_top_to_bottom * scaleY) - lastHeight / 2;
                                        leftMargin = (int) (p_density_left_to_right * scaleX) - lastWidth / 2;
                                    } else if (StringDecoder.decode(new byte[]{}, 183).equals(adItem.getPosition())) {
                                        if (windowHeight > windowWidth) {
                                            // The second named case mirrors the first at 80%,
                                            // toward the bottom in portrait or the right in
                                            // landscape.
                                            p_density_top_to_bottom = 80;
                                            p_density_left_to_right = 50;
                                        } else {
                                            p_density_left_to_right = 80;
                                            p_density_top_to_bottom = 50;
                                        }
                                        topMargin = (int) (p_density_top_to_bottom * scaleY) - lastHeight / 2;
                                        leftMargin = (int) (p_density_left_to_right * scaleX) - lastWidth / 2;
                                    } else if (adItem.getPosition().equals(StringDecryptKt.decrypt2(new byte[]{}, 138))) {
                                        // The third named case centres the view at 50% on both
                                        // axes.
                                        float center = 50;
                                        topMargin = (int) (scaleY * center) - lastHeight / 2;
                                        leftMargin = (int) (center * scaleX) - lastWidth / 2;
                                        p_density_top_to_bottom = 50;
                                        p_density_left_to_right = 50;
                                    } else {
                                        // Any other position uses the absolute configured margins
                                        // unchanged.
                                        topMargin = adYConfig;
                                        leftMargin = adXConfig;
                                    }
                                } else {
                                    // With at least one percentage set, an unset axis defaults to
                                    // 50, and the vertical value is inverted so it counts up from
                                    // the bottom. For example, 30 on a 1920-high window gives 70 *
                                    // 19.2 = 1344 minus half the view height as topMargin. Both
                                    // margins centre the view on the point, so they can go
                                    // negative.
                                    if (p_density_top_to_bottom == -1) {
                                        p_density_top_to_bottom = 50;
                                    }
                                    p_density_top_to_bottom = 100 - p_density_top_to_bottom;
                                    topMargin = (int) (p_density_top_to_bottom * scaleY) - lastHeight / 2;
                                    if (p_density_left_to_right == -1) {
                                        p_density_left_to_right = 50;
                                    }
                                    leftMargin = (int) (p_density_left_to_right * scaleX) - lastWidth / 2;
                                }

                                // Margins are written into the existing params only when they are
                                // FrameLayout params; setLayoutParams is called either way to
                                // request a new layout.
                                ViewGroup.LayoutParams currentParams = FeedAdView2.this.getLayoutParams();
                                if (currentParams instanceof FrameLayout.LayoutParams) {
                                    FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) currentParams;
                                    frameParams.topMargin = topMargin;
                                    frameParams.leftMargin = leftMargin;
                                }

                                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 52),
                                        StringDecoder.decode(new byte[]{}, 35) + p_density_left_to_right);
                                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 43),
                                        StringDecoder.decode(new byte[]{}, 125) + p_density_top_to_bottom);
                                LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 59),
                                        StringDecoder.decode(new byte[]{}, 202) + leftMargin);
                                LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 11),
                                        StringDecryptKt.decrypt2(new byte[]{}, 185) + topMargin);
                                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 246),
                                        StringDecryptKt.decrypt2(new byte[]{}, 5) + currentParams.width);
                                LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 229),
                                        StringDecryptKt.decrypt2(new byte[]{}, 185) + currentParams.height);
                                LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 75),
                                        StringDecoder.decode(new byte[]{}, 74) + lastWidth);
                                LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 71),
                                        StringDecryptKt.decrypt2(new byte[]{}, 12) + lastHeight);

                                FeedAdView2.this.setLayoutParams(currentParams);
                            }
                        });
            } else {
                // A nonzero size is used as is, with no listener.
                layoutParams = new FrameLayout.LayoutParams(adWidth, adHeight);
            }

            layoutParams.topMargin = marginTop;
            layoutParams.leftMargin = marginLeft;

            // Adapt the template to the ad size
            int type = orientation;
            // Styles 4, 5 and 6 size downloadButton. Styles 4 and 6 use 3/7 of the ad width with a
            // 4:9 height; style 5 keeps the layout width and uses a sixth of the ad height. For
            // example, style 4 with adWidth 700 gives 300 by 133. The height is only ever lowered,
            // so a negative layout height such as WRAP_CONTENT or MATCH_PARENT stays.
            if (type > 3 && type < 7) {
                ViewGroup.LayoutParams layoutParams1 = downloadButton.getLayoutParams();
                int descWidth = layoutParams1.width;
                int descHeight = layoutParams1.height;

                if (orientation == 5) {
                    descHeight = adHeight / 6;
                } else if (orientation == 6) {
                    try {
                        // The media top margin needs RelativeLayout params; its own try lets a
                        // different parent type skip just this step.
                        RelativeLayout.LayoutParams mediaParams = (RelativeLayout.LayoutParams) mediaView.getLayoutParams();
                        mediaParams.topMargin = adHeight / 20;
                        mediaView.setLayoutParams(mediaParams);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    descWidth = adWidth * 3 / 7;
                    descHeight = descWidth * 4 / 9;
                } else if (orientation == 4) {
                    descWidth = adWidth * 3 / 7;
                    descHeight = descWidth * 4 / 9;
                }
                if (layoutParams1.height > descHeight) {
                    layoutParams1.height = descHeight;
                }
                layoutParams1.width = descWidth;

                // 文字大小自适应
                float fontSize = DensityUtil.dpToPx(getContext(), layoutParams1.height * 2 / 5);
                // Text size starts from two fifths of the button height, integer-divided,
                // converted with DensityUtil.dpToPx and applied in the default scaled-pixel unit.
                // The button caps it at 18, the subtitle takes it as is, and the headline adds 5.
                // A negative layout height gives 0 before conversion, as -2 * 2 / 5 truncates to
                // 0.
                this.downloadButton.setTextSize(fontSize > 18 ? 18 : fontSize);
                this.downloadButton.setLayoutParams(layoutParams1);
                this.subtitleView.setTextSize(fontSize);
                TextView ttHeadLineTextView = (TextView) contentView.findViewById(R.id.ua6);
                if (ttHeadLineTextView != null) {
                    ttHeadLineTextView.setTextSize(fontSize + 5);
                }
            } else if (orientation == 1) {
                // Style 1 fills the parent with zero margins. The fields are updated too, so the
                // settings saved at the end describe the full screen.
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.topMargin = 0;
                layoutParams.leftMargin = 0;

                adWidth = screenWidth;
                adHeight = screenHeight;
                marginLeft = 0;
                marginTop = 0;

                // The media area keeps a 16:9 ratio in this style.
                mediaView.setRatio(16f / 9f);
            } else if (orientation == 2) {
                // Type 2 keeps the configured size
            } else {
                if (orientation == 3) {
                    // Style 3 is 4:3: height is three quarters of the params width, which is
                    // adWidth unless the window-sized square was used, and adHeight follows so it
                    // is saved. Text and button scale against a 720-pixel reference width. For
                    // example, adWidth 720 gives height 540, a 40 px headline, a 33 px subtitle
                    // and a 360 by 132 button, since 720 * 110 / 598 rounds down.
                    layoutParams.height = adHeight = layoutParams.width * 3 / 4;

                    if (headlineView != null) {
                        headlineView.setTextSize(TypedValue.COMPLEX_UNIT_PX, adWidth * 40 / 720);
                    }

                    if (subtitleView != null) {
                        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, adWidth * 33 / 720);
                    }

                    if (downloadButton != null) {
                        final ViewGroup.LayoutParams layoutParams2 = downloadButton.getLayoutParams();
                        layoutParams2.width = adWidth / 2;
                        layoutParams2.height = adWidth * 110 / 598;

                        // 文字大小自适应
                        downloadButton.setTextSize((DensityUtil.dpToPx(getContext(), adWidth * 110f / 598f)) * 4 / 10);
                        downloadButton.setLayoutParams(layoutParams2);
                    }

                    // Glide loads the logo image from ResourceIds into a fixed view of the
                    // template.
                    ImageView logoView = contentView.findViewById(R.id.s6o);
                    Glide.with(getContext()).load(ResourceIds.Images.logo).into(logoView);
                } else {
                    // Styles 0 and 7 stay square and scale against 720 pixels. For example,
                    // adWidth 720 gives a 30 px headline, a 54 px square icon (18 * 3) and a 360
                    // by 132 button.
                    if (headlineView != null) {
                        headlineView.setTextSize(TypedValue.COMPLEX_UNIT_PX, adWidth * 30 / 720);
                    }

                    if (subtitleView != null) {
                        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, adWidth * 33 / 720);
                    }

                    if (iconView != null) {
                        ViewGroup.LayoutParams iconParams = iconView.getLayoutParams();
                        iconParams.height = iconParams.width = adWidth * 18 * 3 / 720;
                        iconView.setLayoutParams(iconParams);
                    }

                    if (downloadButton != null) {
                        ViewGroup.LayoutParams buttonParams = downloadButton.getLayoutParams();
                        buttonParams.width = adWidth / 2;
                        buttonParams.height = adWidth * 110 / 598;
                        downloadButton.setTextSize(DensityUtil.dpToPx(getContext(), adWidth * 110f / 598f) * 4 / 10);
                        downloadButton.setLayoutParams(buttonParams);
                    }

                    ImageView logoView = contentView.findViewById(R.id.s6o);
                    Glide.with(getContext()).load(ResourceIds.Images.logo).into(logoView);
                }
            }
            // Margins are applied again because style 1 zeroed the fields after the first
            // assignment.
            layoutParams.topMargin = marginTop;
            layoutParams.leftMargin = marginLeft;
            setLayoutParams(layoutParams);

            // Save container dimensions to item settings for later reference
            adItem.putSetting(StringDecoder.decode(new byte[]{}, 169), "" + adWidth);
            adItem.putSetting(StringDecryptKt.decrypt2(new byte[]{}, 147), "" + adHeight);
            adItem.putSetting(StringDecoder.decode(new byte[]{}, 170), "" + marginLeft);
            adItem.putSetting(StringDecryptKt.decrypt2(new byte[]{}, 182), "" + marginTop);

            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 199), StringDecryptKt.decrypt2(new byte[]{}, 8) + marginLeft);
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 68), StringDecoder.decode(new byte[]{}, 133) + marginTop);
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 84), StringDecoder.decode(new byte[]{}, 60) + adWidth);
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 188), StringDecoder.decode(new byte[]{}, 244) + adHeight);
            LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 9), StringDecoder.decode(new byte[]{}, 26) + layoutParams.width);
            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 231), StringDecryptKt.decrypt2(new byte[]{}, 238) + layoutParams.height);
        } catch (Exception e) {
            // Report failure if a runtime exception occurs
            adItem.reportError(StringDecryptKt.decrypt2(new byte[]{}, 244), StringDecoder.decode(new byte[]{}, 105), "", "");
            LogUtil.debugError(StringDecoder.decode(new byte[]{}, 8),
                    StringDecoder.decode(new byte[]{}, 54) + adItem.getAdId() + StringDecoder.decode(new byte[]{}, 176), e);
            return false;
        }
        return true;
    }

    /**
     * Base binding runs first, then the close button's visibility is decided. A specific value in
     * the item's params hides it with GONE; otherwise it appears after getIntervalMillis, or at
     * once when that value is 0 or negative. Errors are printed and swallowed, leaving the button
     * invisible as initViews set it.
     */
    @Override
    public void bindAd(ActivityHost source, String param3) {
        super.bindAd(source, param3);

        try {
            java.util.Map<String, String> params = adItem.getParams();
            boolean hideCloseButton;
            if (params != null && params.size() > 0
                    && TextUtils.equals(params.get(StringDecoder.decode(new byte[]{}, 10)), StringDecoder.decode(new byte[]{}, 61))) {
                hideCloseButton = true;
            } else {
                hideCloseButton = false;
            }

            LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 134), StringDecoder.decode(new byte[]{}, 116) + hideCloseButton);

            if (!hideCloseButton) {
                // Show the close button after the configured delay
                int remainingTime = getIntervalMillis(adItem);

                if (remainingTime > 0) {
                    // new Handler() binds to the calling thread's Looper, so bindAd must run on a
                    // thread that has one, such as the main thread. Otherwise the constructor
                    // throws, and the catch below leaves the button hidden.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            closeButton.setVisibility(View.VISIBLE);
                        }
                    }, remainingTime);
                } else {
                    closeButton.setVisibility(View.VISIBLE);
                }
            } else {
                // GONE also drops the button's layout space, unlike the initial INVISIBLE.
                closeButton.setVisibility(View.GONE);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Returns a fixed type string for this view.
     */
    @Override
    public String getAdType() {
        return StringDecryptKt.decrypt2(new byte[]{}, 176);
    }

    /**
     * Shows a supplied bitmap in the media area in two layers: a centre-cropped, masked background
     * built from an RGB_565 copy, and the original on top, fitted to the centre. Children added
     * later draw above earlier ones, so the add order sets the stacking. The bitmap must be
     * non-null because its size is read.
     */
    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.g_e);

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // -1 is MATCH_PARENT, so large images fill the area. An image under 150 pixels on either
        // side keeps its own size, centred: 120x400 stays 120x400, while 300x400 fills.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        params.gravity = Gravity.CENTER;
        // Small images are shown at their own size
        if (width < 150.0F || height < 150.0F) {
            params.width = width;
            params.height = height;
        }

        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 13),
                StringDecryptKt.decrypt2(new byte[]{}, 30) + orientation + StringDecryptKt.decrypt2(new byte[]{}, 206) + mediaView.getRatio());

        // The mutable RGB_565 copy drops alpha. It becomes cachedBitmap, replacing any icon bitmap
        // held there, and feeds the background layer.
        Bitmap bitmapCopy = cachedBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        fillMediaWithImage(mediaView, bitmapCopy);
        mediaView.addView(imageView, params);

        // setGGLogo, from the base class, fills the logo container after the media layers are in
        // place.
        setGGLogo(logoContainer);
    }

    // Fills the media container with a background image and a mask layer
    private void fillMediaWithImage(RatioFrameLayout mediaContainer, Bitmap bitmap) {
        // With a bitmap, a centre-cropped image and a stretched mask are added at once. Without
        // one, an empty image view and the mask are added first so the stacking is fixed, and the
        // image from getImageUrl fills the view when its load succeeds. A failed load, a null
        // result or a missing URL sets a background colour instead.
        if (bitmap != null) {
            int shownWidth = bitmap.getWidth();
            int shownHeight = bitmap.getHeight();

            ImageView imgView = createImageView(getContext(), bitmap);
            imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mediaContainer.addView(imgView, new FrameLayout.LayoutParams(-1, -1));

            // 添加遮罩层
            ImageView maskView = new ImageView(getContext());
            maskView.setScaleType(ImageView.ScaleType.FIT_XY);
            maskView.setImageResource(R.drawable.my_);
            mediaContainer.addView(maskView, new FrameLayout.LayoutParams(-1, -1));
        } else {
            String adImgUrl = getImageUrl();
            if (!TextUtils.isEmpty(adImgUrl)) {
                ImageView imgView = createImageView(getContext(), null);
                FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(-1, -1);
                imageParams.gravity = Gravity.CENTER;
                mediaContainer.addView(imgView, imageParams);

                // 添加遮罩层
                ImageView maskView = new ImageView(getContext());
                maskView.setScaleType(ImageView.ScaleType.FIT_XY);
                maskView.setImageResource(R.drawable.my_);
                mediaContainer.addView(maskView, new FrameLayout.LayoutParams(-1, -1));

                // Both callbacks return early when adItem is null, so a late result does not touch
                // the views.
                BitmapLoader.LoadCallback bind = new BitmapLoader.LoadCallback() {
                    @Override
                    public void onLoadFail(String originUrl, String errorMessage) {
                        if (FeedAdView2.this.adItem == null) {
                            LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 78), StringDecryptKt.decrypt2(new byte[]{}, 147));
                            return;
                        }
                        LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 178), StringDecryptKt.decrypt2(new byte[]{}, 34) + errorMessage);
                        mediaContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 145)));
                    }

                    @Override
                    public void onLoadSuccess(String originUrl, Bitmap loadedBitmap) {
                        if (FeedAdView2.this.adItem == null) {
                            LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 3), StringDecryptKt.decrypt2(new byte[]{}, 150));
                            return;
                        }
                        if (loadedBitmap == null) {
                            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 98), StringDecryptKt.decrypt2(new byte[]{}, 119));
                            mediaContainer.setBackgroundColor(Color.parseColor(StringDecryptKt.decrypt2(new byte[]{}, 246)));
                            return;
                        }

                        LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 229), StringDecryptKt.decrypt2(new byte[]{}, 148));
                        // The loaded image becomes cachedBitmap so closeAd can recycle it.
                        cachedBitmap = loadedBitmap;
                        imgView.setImageBitmap(cachedBitmap);
                    }
                };
                loadImage(adImgUrl, bind);
            } else {
                mediaContainer.setBackgroundColor(Color.parseColor(StringDecryptKt.decrypt2(new byte[]{}, 218)));
            }
        }
        LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 77), StringDecoder.decode(new byte[]{}, 207));
    }

    /**
     * Handles a media view that the caller supplies. The background layers come from
     * nativeAdData's bitmap, falling back to the image URL when that is null, and the media view
     * is added on top at full width and its own height, centred.
     */
    @Override
    public void setMediaViewParams(View iMediaView) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        params.gravity = Gravity.CENTER;

        fillMediaWithImage(mediaView, nativeAdData.getImageBitmap());
        mediaView.addView(iMediaView, params);

        setGGLogo(logoContainer);
    }

    /**
     * Fills the optional title block only when nativeAdData's title text is non-empty. It makes
     * the block visible, sets title, description and price, and gives the three buttons fixed
     * labels and click reporters. Any failure, such as a template without these views, is printed
     * and logged so initViews continues.
     */
    private void initViews2() {
        try {

            final ViewGroup adContainer = contentView;

            String title = nativeAdData.getTitleText();
            if (!TextUtils.isEmpty(title)) {

                final RelativeLayout reactLayout = adContainer.findViewById(R.id.z_6);

                titleView = adContainer.findViewById(R.id.zyh);
                descView = adContainer.findViewById(R.id.nyp);
                priceView = adContainer.findViewById(R.id.xiz);
                detailButton = adContainer.findViewById(R.id.gmy);
                skipButton = adContainer.findViewById(R.id.k5o);
                actionButton = adContainer.findViewById(R.id.yvx);

                reactLayout.setVisibility(View.VISIBLE);
                String desc = nativeAdData.getDescText();
                String price = nativeAdData.getPriceText();
                titleView.setText(title);
                descView.setText(desc);
                priceView.setText(price);

                LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 47),
                        StringDecryptKt.decrypt2(new byte[]{}, 75) + title + StringDecryptKt.decrypt2(new byte[]{}, 149) + desc
                                + StringDecoder.decode(new byte[]{}, 124) + price);

                detailButton.setText(StringDecoder.decode(new byte[]{}, 146));
                // Each button reports its tap through one of the tracker methods above, which
                // decide the click area that is sent.
                detailButton.setOnClickListener(v -> trackDetailClick(v));

                skipButton.setText(StringDecryptKt.decrypt2(new byte[]{}, 123));
                skipButton.setOnClickListener(v -> trackActionClick(v));

                actionButton.setText(StringDecryptKt.decrypt2(new byte[]{}, 103));
                actionButton.setOnClickListener(v -> trackSkipClick(v));
            } else {
                LogUtil.debugLog(StringDecryptKt.decrypt2(new byte[]{}, 155), StringDecoder.decode(new byte[]{}, 50));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 168), StringDecoder.decode(new byte[]{}, 104) + throwable);
        }
    }

}
