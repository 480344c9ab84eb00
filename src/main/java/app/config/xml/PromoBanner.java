package app.config.xml;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.ArrayMap;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import app.assetconfig.reflect.AndroidUtils;
import app.assetconfig.reflect.Base64Codec;
import app.assetconfig.reflect.ConfigLoader;
import app.assetconfig.reflect.LogUtil;
import app.launch.Launcher;
import app.remote.config.RemoteConfig;
import app.settings.ConfigManager;
import app.ui.toast.DensityUtil;
import app.util.crypto.StringDecryptKt;
import app.view.autosize.AutoResizeTextView;
import app.view.autosize.TextLayoutUtils;

import ads.bridge.core.AdSdkManager;

import com.renbevia.device.DeviceIdentity;
import com.mxw.sjtdzt.R;
import com.ads.adapters.ConfigHelper;
import com.xfm.og.StringDecoder;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class PromoBanner {

    // --- Fields ---
    private static PromoBanner instance;

    private int rowIndex;

    private int bottomMargin;

    private boolean showAd;

    private String logoUrl;

    private int pageCount;

    private Integer screenHeight;

    private String titleText;

    private String subtitleText;

    private String tagText;

    private int retryCount;

    private String linkUrl;

    private String headerUrl;

    private int refreshInterval;

    private String closeText;

    private String assetPath;

    private String shareUrl;

    public List<String> tagList;

    private String cacheKey;

    private String layoutPath;

    private Integer screenWidth;

    private String[] splitParts;

    private int dimenSize;

    private int textColor;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private ArrayMap<String, String> configMap = new ArrayMap<>();

    private boolean autoPlay = false;

    private boolean showTimer = true;

    private boolean showHeader = true;

    private boolean showBanner = true;

    private boolean fullScreen = false;

    private boolean useWebView = false;

    private boolean showTitle = true;

    private boolean loadFromAssets = false;

    private boolean showLogo = true;

    private int retryDelay = 1000;

    private boolean showSplash = false;

    private boolean clickable = true;

    private boolean initialized = false;

    private boolean noAutoClose = false;

    private String buttonUrl = "";

    private String descriptionText = "";

    private boolean hasPermission = false;

    private boolean debugMode = false;

    private boolean overlayEnabled = false;

    private boolean customLayout = false;

    private String ratingText = "";

    private boolean cacheEnabled = false;

    // --- Methods ---
    public View createView(final Context context, boolean blankView, boolean showIcon) {
        Pair sizePair = TextLayoutUtils.getScreenSize(context);
        screenWidth = (Integer) sizePair.first;
        screenHeight = (Integer) sizePair.second;
        String sizeInfo = StringDecryptKt.decrypt2(new byte[]{}, 78) + screenWidth
                + StringDecoder.decode(new byte[]{}, 102) + screenHeight;
        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 240), sizeInfo);

        View view;
        if (blankView) {
            ViewGroup.LayoutParams blankParams = new ViewGroup.LayoutParams(-1, -1);

            ImageView blankImage = new ImageView(context);
            view = blankImage;
            blankImage.setScaleType(ImageView.ScaleType.FIT_XY);
            blankImage.setLayoutParams(blankParams);
            blankImage.setBackgroundColor(Color.BLACK);
        } else if (!PromoBanner.getInstance().isFullScreen()) {
            String scaleMode = AndroidUtils.getMetaValue(context, StringDecoder.decode(new byte[]{}, 215));
            ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
            if (scaleMode.equals(StringDecryptKt.decrypt2(new byte[]{}, 168))) {
                scaleType = ImageView.ScaleType.FIT_CENTER;
            } else if (scaleMode.equals(StringDecryptKt.decrypt2(new byte[]{}, 15))) {
                scaleType = ImageView.ScaleType.FIT_XY;
            } else if (scaleMode.equals(StringDecryptKt.decrypt2(new byte[]{}, 239))) {
                scaleType = ImageView.ScaleType.CENTER_CROP;
            }

            Resources resources = context.getResources();
            String packageName = context.getPackageName();
            int layoutId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, 73), StringDecryptKt.decrypt2(new byte[]{}, 124), packageName);
            if (layoutId > 0) {
                view = View.inflate(context, layoutId, null);
            } else {
                view = View.inflate(context, R.layout.ypt, null);
                ImageView splashImage = (ImageView) view.findViewById(R.id.et5);
                splashImage.setScaleType(scaleType);
                if (scaleType == ImageView.ScaleType.FIT_XY) {
                    FrameLayout.LayoutParams fillParams = new FrameLayout.LayoutParams(-1, -1);
                    splashImage.setLayoutParams(fillParams);
                }

                if (!TextUtils.isEmpty(PromoBanner.getInstance().getLayoutPath())) {
                    try {
                        InputStream imageStream = context.getAssets().open(PromoBanner.getInstance().getLayoutPath());
                        Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                        imageStream.close();
                        splashImage.setImageBitmap(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
                    int heightPixels = context.getResources().getDisplayMetrics().heightPixels;
                    StringBuilder displayBuilder = new StringBuilder();

                    String displayInfo = displayBuilder.append(StringDecoder.decode(new byte[]{}, 33)).append(widthPixels).append(StringDecoder.decode(new byte[]{}, 202)).append(heightPixels).toString();
                    LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 173), displayInfo);
                    double ratio;
                    if (widthPixels < heightPixels) {
                        ratio = AndroidUtils.computeRatio((double) widthPixels, (double) heightPixels, 1);
                    } else {
                        ratio = AndroidUtils.computeRatio((double) heightPixels, (double) widthPixels, 1);
                    }

                    String ratioInfo = StringDecoder.decode(new byte[]{}, 35) + ratio;
                    LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 252), ratioInfo);
                    int imageRes;

                    if (ratio < 0.8) {
                        imageRes = R.drawable.pnx;
                    } else {
                        imageRes = R.drawable.kp7;
                    }

                    if (imageRes > 0) {
                        splashImage.setImageResource(imageRes);
                    }
                }

                LinearLayout infoLayout = (LinearLayout) view.findViewById(R.id.m37);
                int sideMargin = DensityUtil.dpToPx(context, 6);
                int defaultBottomMargin = DensityUtil.dpToPx(context, 30);
                int textSize;
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    textSize = 14;
                } else {
                    textSize = 12;
                }

                if (PromoBanner.getInstance().isShowSplash()) {
                    FrameLayout.LayoutParams infoParams;
                    if (PromoBanner.getInstance().getBottomMargin() != -1) {
                        infoParams = (FrameLayout.LayoutParams) infoLayout.getLayoutParams();
                        infoParams.setMargins(sideMargin, 0, sideMargin, PromoBanner.getInstance().getBottomMargin());
                        infoLayout.setLayoutParams(infoParams);
                    } else {
                        infoParams = (FrameLayout.LayoutParams) infoLayout.getLayoutParams();
                        infoParams.setMargins(sideMargin, 0, sideMargin, defaultBottomMargin);
                        infoLayout.setLayoutParams(infoParams);
                    }

                    TextView titleView = new TextView(context);
                    titleView.setMaxLines(1);
                    titleView.setGravity(Gravity.CENTER);
                    titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    titleView.setTextColor(context.getResources().getColor(android.R.color.black));
                    titleView.setText(context.getResources().getString(R.string.jqk));
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                    final AutoResizeTextView noticeView = new AutoResizeTextView(context);
                    noticeView.setMaxLines(1);
                    noticeView.setGravity(Gravity.CENTER);
                    noticeView.setTextColor(context.getResources().getColor(android.R.color.black));
                    noticeView.setmMaxTextSize(DensityUtil.dpToPx(context, 14));
                    noticeView.setmMinTextSize(DensityUtil.dpToPx(context, 8));
                    noticeView.setmMargin(DensityUtil.dpToPx(context, 6));
                    noticeView.setVisibility(View.GONE);
                    float textSizeSp = textSize;
                    noticeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
                    noticeView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            noticeView.setVisibility(View.VISIBLE);
                        }
                    }, 100L);
                    final AutoResizeTextView hintView = new AutoResizeTextView(context);
                    hintView.setMaxLines(1);
                    hintView.setGravity(Gravity.CENTER);
                    hintView.setTextColor(context.getResources().getColor(android.R.color.black));
                    hintView.setmMaxTextSize(DensityUtil.dpToPx(context, 14));
                    hintView.setmMinTextSize(DensityUtil.dpToPx(context, 8));
                    hintView.setmMargin(DensityUtil.dpToPx(context, 6));
                    hintView.setVisibility(View.GONE);
                    hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
                    hintView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hintView.setVisibility(View.VISIBLE);
                        }
                    }, 100L);
                    final AutoResizeTextView subtitleView = new AutoResizeTextView(context);
                    subtitleView.setMaxLines(1);
                    subtitleView.setGravity(Gravity.CENTER);
                    subtitleView.setTextColor(context.getResources().getColor(android.R.color.black));
                    subtitleView.setmMaxTextSize(DensityUtil.dpToPx(context, 14));
                    subtitleView.setmMinTextSize(DensityUtil.dpToPx(context, 8));
                    subtitleView.setmMargin(DensityUtil.dpToPx(context, 6));
                    subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
                    subtitleView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            subtitleView.setVisibility(View.VISIBLE);
                        }
                    }, 100L);
                    final AutoResizeTextView cacheView = new AutoResizeTextView(context);
                    cacheView.setMaxLines(1);
                    cacheView.setGravity(Gravity.CENTER);
                    cacheView.setTextColor(context.getResources().getColor(android.R.color.black));
                    cacheView.setmMaxTextSize(DensityUtil.dpToPx(context, 14));
                    cacheView.setmMinTextSize(DensityUtil.dpToPx(context, 8));
                    cacheView.setmMargin(DensityUtil.dpToPx(context, 6));
                    cacheView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
                    cacheView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            cacheView.setVisibility(View.VISIBLE);
                        }
                    }, 100L);
                    final AutoResizeTextView linkView = new AutoResizeTextView(context);
                    linkView.setMaxLines(1);
                    linkView.setGravity(Gravity.CENTER);
                    linkView.setTextColor(context.getResources().getColor(android.R.color.black));
                    linkView.setmMaxTextSize(DensityUtil.dpToPx(context, 14));
                    linkView.setmMinTextSize(DensityUtil.dpToPx(context, 8));
                    linkView.setmMargin(DensityUtil.dpToPx(context, 6));
                    linkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
                    linkView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            linkView.setVisibility(View.VISIBLE);
                        }
                    }, 100L);
                    final AutoResizeTextView shareView = new AutoResizeTextView(context);
                    shareView.setMaxLines(1);
                    shareView.setGravity(Gravity.CENTER);
                    shareView.setTextColor(context.getResources().getColor(android.R.color.black));
                    shareView.setmMaxTextSize(DensityUtil.dpToPx(context, 14));
                    shareView.setmMinTextSize(DensityUtil.dpToPx(context, 8));
                    shareView.setmMargin(DensityUtil.dpToPx(context, 6));
                    shareView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
                    shareView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            shareView.setVisibility(View.VISIBLE);
                        }
                    }, 100L);
                    String noticeText = context.getResources().getString(R.string.dct);
                    noticeView.setText(noticeText);
                    hintView.setText(R.string.vmt);
                    // Each line is padded on both sides so that it is about as wide as the notice text
                    String subtitleLine = PromoBanner.getInstance().getSubtitleText() + StringDecoder.decode(new byte[]{}, 166) + PromoBanner.getInstance().getTitleText();
                    if (!TextUtils.isEmpty(subtitleLine)) {
                        int index = subtitleLine.length();
                        float textWidth = 0.0F;
                        while (--index >= 0) {
                            char ch = subtitleLine.charAt(index);
                            if (!Character.isDigit(ch) && (ch < 'A' || ch > 'Z') && (ch < 'a' || ch > 'z')) {
                                textWidth += 1.0F;
                            } else {
                                textWidth = (float) ((double) textWidth + 0.5D);
                            }
                        }

                        if (noticeText.length() > textWidth) {
                            int padCount = (int) ((noticeText.length() - textWidth) / 2.0F + 1.0F);
                            if (padCount > 0) {
                                StringBuffer padding = new StringBuffer();
                                for (int j = 0; j < padCount; ++j) {
                                    padding.append(StringDecryptKt.decrypt2(new byte[]{}, 98));
                                }

                                subtitleView.setText(padding.toString() + subtitleLine + padding.toString());
                            } else {
                                subtitleView.setText(subtitleLine);
                            }
                        } else {
                            subtitleView.setText(subtitleLine);
                        }
                    }

                    String cacheLine = PromoBanner.getInstance().getCacheKey() + StringDecoder.decode(new byte[]{}, 253) + PromoBanner.getInstance().getAssetPath();
                    if (!TextUtils.isEmpty(cacheLine)) {
                        int index = cacheLine.length();
                        float textWidth = 0.0F;
                        while (--index >= 0) {
                            char ch = cacheLine.charAt(index);
                            if (!Character.isDigit(ch) && (ch < 'A' || ch > 'Z') && (ch < 'a' || ch > 'z')) {
                                textWidth += 1.0F;
                            } else {
                                textWidth = (float) ((double) textWidth + 0.5D);
                            }
                        }

                        if (noticeText.length() > textWidth) {
                            int padCount = (int) ((noticeText.length() - textWidth) / 2.0F + 1.0F);
                            if (padCount > 0) {
                                StringBuffer padding = new StringBuffer();
                                for (int j = 0; j < padCount; ++j) {
                                    padding.append(StringDecoder.decode(new byte[]{}, 158));
                                }

                                cacheLine = padding.toString() + cacheLine + padding.toString();
                            }
                        }

                        cacheView.setText(cacheLine);
                    }

                    String linkLine = PromoBanner.getInstance().getLinkUrl();
                    if (!TextUtils.isEmpty(linkLine)) {
                        int index = linkLine.length();
                        float textWidth = 0.0F;
                        while (--index >= 0) {
                            char ch = linkLine.charAt(index);
                            if (!Character.isDigit(ch) && (ch < 'A' || ch > 'Z') && (ch < 'a' || ch > 'z')) {
                                textWidth += 1.0F;
                            } else {
                                textWidth = (float) ((double) textWidth + 0.5D);
                            }
                        }

                        if (noticeText.length() > textWidth) {
                            int padCount = (int) ((noticeText.length() - textWidth) / 2.0F + 1.0F);
                            String padInfo = StringDecryptKt.decrypt2(new byte[]{}, 24) + padCount;
                            LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 214), padInfo);
                            if (padCount > 0) {
                                StringBuffer padding = new StringBuffer();
                                for (int j = 0; j < padCount; ++j) {
                                    padding.append(StringDecoder.decode(new byte[]{}, 176));
                                }

                                linkLine = padding.toString() + linkLine + padding.toString();
                            }
                        }

                        linkView.setText(linkLine);
                    }

                    String shareLine = PromoBanner.getInstance().getShareUrl();
                    if (!TextUtils.isEmpty(shareLine)) {
                        int index = shareLine.length();
                        float textWidth = 0.0F;
                        while (--index >= 0) {
                            char ch = shareLine.charAt(index);
                            if (!Character.isDigit(ch) && (ch < 'A' || ch > 'Z') && (ch < 'a' || ch > 'z')) {
                                textWidth += 1.0F;
                            } else {
                                textWidth = (float) ((double) textWidth + 0.5D);
                            }
                        }

                        if (noticeText.length() > textWidth) {
                            int padCount = (int) ((noticeText.length() - textWidth) / 2.0F + 1.0F);
                            String padInfo = StringDecryptKt.decrypt2(new byte[]{}, 196) + padCount;
                            LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 69), padInfo);
                            if (padCount > 0) {
                                StringBuffer padding = new StringBuffer();
                                for (int j = 0; j < padCount; ++j) {
                                    padding.append(StringDecryptKt.decrypt2(new byte[]{}, 126));
                                }

                                shareLine = padding.toString() + shareLine + padding.toString();
                            }
                        }

                        shareView.setText(shareLine);
                    }

                    int color = PromoBanner.getInstance().getTextColor();
                    Pair<AutoResizeTextView, String> linkPair;
                    if (!TextUtils.isEmpty(getHeaderUrl())) {
                        String linkText = StringDecryptKt.decrypt2(new byte[]{}, 77) + getHeaderUrl();
                        linkPair = createMarqueeView(context, linkText, noticeText, textSize);
                        linkPair.first.setTextColor(color);
                        setLinkSpan(linkPair.first, linkText, StringDecryptKt.decrypt2(new byte[]{}, 79), color);
                    } else {
                        linkPair = null;
                    }

                    titleView.setTextColor(color);
                    noticeView.setTextColor(color);
                    hintView.setTextColor(color);
                    subtitleView.setTextColor(color);
                    cacheView.setTextColor(color);
                    linkView.setTextColor(color);
                    shareView.setTextColor(color);
                    int headVisibility = noticeView.getText().length() > 0 && PromoBanner.getInstance().isClickable() ? View.VISIBLE : View.GONE;
                    titleView.setVisibility(headVisibility);
                    noticeView.setVisibility(headVisibility);
                    hintView.setVisibility(headVisibility);
                    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
                    infoLayout.removeAllViews();
                    final int iconType = PromoBanner.getInstance().loadOrientation();
                    ImageView iconView = new ImageView(context);
                    if (iconType != 1) {
                        Resources iconResources;
                        int iconRes;
                        if (iconType != 2) {
                            if (iconType != 3) {
                                iconView.setVisibility(View.GONE);
                            } else {
                                iconView.setVisibility(View.VISIBLE);
                                iconResources = context.getResources();
                                iconRes = R.drawable.fpc;
                                iconView.setImageDrawable(iconResources.getDrawable(iconRes));
                            }
                        } else {
                            iconView.setVisibility(View.VISIBLE);
                            iconResources = context.getResources();
                            iconRes = R.drawable.jkx;
                            iconView.setImageDrawable(iconResources.getDrawable(iconRes));
                        }
                    } else {
                        iconView.setVisibility(View.VISIBLE);
                        iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.dhm));
                    }

                    if (!showIcon) {
                        iconView.setVisibility(View.GONE);
                    }

                    iconView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View clickedView) {
                            String label = resolveLabel(context, iconType);
                            if (!TextUtils.isEmpty(label)) {
                                showDialog(context, label);
                            }

                        }
                    });
                    int iconWidth = DensityUtil.dpToPx(context, 40);
                    int iconHeight = DensityUtil.dpToPx(context, 50);
                    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconWidth, iconHeight);
                    iconParams.bottomMargin = DensityUtil.dpToPx(context, 20);
                    iconParams.gravity = Gravity.CENTER_HORIZONTAL;
                    FrameLayout iconContainer = (FrameLayout) view.findViewById(R.id.zzq);
                    addAdView(iconContainer, infoLayout, iconView, iconWidth, iconHeight);
                    infoLayout.addView(titleView, rowParams);
                    infoLayout.addView(noticeView, rowParams);
                    infoLayout.addView(hintView, rowParams);
                    if (TextUtils.isEmpty(PromoBanner.getInstance().getSubtitleText()) && TextUtils.isEmpty(PromoBanner.getInstance().getTitleText())) {
                        subtitleView.setVisibility(View.GONE);
                    } else {
                        LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 108), StringDecoder.decode(new byte[]{}, 85));
                        infoLayout.addView(subtitleView, rowParams);
                    }

                    if (TextUtils.isEmpty(PromoBanner.getInstance().getCacheKey()) && TextUtils.isEmpty(PromoBanner.getInstance().getAssetPath())) {
                        cacheView.setVisibility(View.GONE);
                    } else {
                        infoLayout.addView(cacheView, rowParams);
                    }

                    if (!TextUtils.isEmpty(PromoBanner.getInstance().getLinkUrl())) {
                        infoLayout.addView(linkView, rowParams);
                    } else {
                        linkView.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(PromoBanner.getInstance().getHeaderUrl())) {
                        if (linkPair != null) {
                            infoLayout.addView((View) linkPair.first, rowParams);
                        }
                    } else if (linkPair != null) {
                        linkPair.first.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(PromoBanner.getInstance().getShareUrl())) {
                        infoLayout.addView(shareView, rowParams);
                    } else {
                        shareView.setVisibility(View.GONE);
                    }
                }

                String versionText = StringDecoder.decode(new byte[]{}, 147) + DeviceIdentity.getCachedSecondaryId();
                TextView versionView = (TextView) view.findViewById(R.id.ppg);
                int versionVisibility;
                if (!TextUtils.isEmpty(versionText)) {
                    versionView.setText(versionText);
                    versionVisibility = View.VISIBLE;
                } else {
                    versionVisibility = View.GONE;
                }

                versionView.setVisibility(versionVisibility);
            }
        } else {
            view = null;
        }

        if (view != null) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public int tapCount = 0;

                @Override
                public boolean onTouch(View touchedView, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        float x = event.getX();
                        float y = event.getY();
                        String tapInfo = StringDecryptKt.decrypt2(new byte[]{}, 107) + this.tapCount;
                        LogUtil.debugMessage(StringDecoder.decode(new byte[]{}, 189), tapInfo);
                        // Three taps in the top-left corner
                        if (x < 200.0F && y < 200.0F) {
                            ++this.tapCount;
                            if (this.tapCount >= 3) {
                                this.tapCount = -1000;

                                try {
                                    Launcher.openDB(AdSdkManager.getInstance4().getContext());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                tapInfo = StringDecryptKt.decrypt2(new byte[]{}, 107) + DeviceIdentity.getSavedFlag();
                                LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 131), tapInfo);
                            }
                        }
                    }

                    return true;
                }
            });
        }

        return view;
    }

    public boolean isUseWebView() {
        return this.useWebView;
    }

    public boolean isCustomLayout() {
        return this.customLayout;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public boolean isShowTimer() {
        return this.showTimer;
    }


    public String resolveLabel(Context context, int type) {
        String label = "";
        int iconType = PromoBanner.getInstance().loadOrientation();

        StringBuilder infoBuilder = new StringBuilder();
        String info = infoBuilder.append(StringDecoder.decode(new byte[]{}, 42)).append(type).append(StringDecoder.decode(new byte[]{}, 32)).append(iconType).toString();
        LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 10), info);

        if (type != 2 || iconType == type) {
            label = ConfigHelper.fetchConfig(StringDecryptKt.decrypt2(new byte[]{}, 129));
            info = StringDecoder.decode(new byte[]{}, 136) + label;
            LogUtil.debugLog(StringDecryptKt.decrypt2(new byte[]{}, 246), info);

            if (TextUtils.isEmpty(label)) {
                label = PromoBanner.getInstance().getDefaultText();
            }

            String labelInfo = StringDecoder.decode(new byte[]{}, 95) + label;
            LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 181), labelInfo);

            if (type == 2 && TextUtils.isEmpty(label)) {
                label = context.getResources().getString(R.string.i49);
            }
        } else {
            label = context.getResources().getString(R.string.i49);
        }

        String resultInfo = StringDecryptKt.decrypt2(new byte[]{}, 190) + label;
        LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 100), resultInfo);
        return label;
    }

    public String getDefaultText() {
        String realLink = RemoteConfig.getInstance().getExtraText();
        return realLink;
    }

    public void setConfigMap(ArrayMap<String, String> configMap) {
        this.configMap = configMap;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void applyCutoutMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= 28) {
            int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
            int heightPixels = activity.getResources().getDisplayMetrics().heightPixels;
            String displayInfo = StringDecryptKt.decrypt2(new byte[]{}, 145) + widthPixels + StringDecryptKt.decrypt2(new byte[]{}, 184) + heightPixels;
            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 179), displayInfo);
            double shortSide;
            double longSide;
            if (widthPixels < heightPixels) {
                shortSide = widthPixels;
                longSide = heightPixels;
            } else {
                shortSide = heightPixels;
                longSide = widthPixels;
            }

            double ratio = AndroidUtils.computeRatio(shortSide, longSide, 1);

            String ratioInfo = StringDecryptKt.decrypt2(new byte[]{}, 233) + ratio;
            LogUtil.debugMessage(StringDecryptKt.decrypt2(new byte[]{}, 126), ratioInfo);
            if (ratio < 0.8D) {
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                attributes.layoutInDisplayCutoutMode = 1;
                activity.getWindow().setAttributes(attributes);
            }
        }

    }

    public void setLayoutPath(String layoutPath) {
        this.layoutPath = layoutPath;
    }

    public void setShowTimer(boolean showTimer) {
        this.showTimer = showTimer;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public boolean hasConfigKey(String key) {
        return Build.VERSION.SDK_INT < 19 ? false : getConfigMap().containsKey(key) && getConfigMap().get(key) != null;
    }

    public void setDimenSize(int dimenSize) {
        this.dimenSize = dimenSize;
    }

    public String getHeaderUrl() {
        return this.headerUrl;
    }

    public String getTagText() {
        return this.tagText;
    }

    public void setAssetPath(String assetPath) {
        this.assetPath = assetPath;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void setShowLogo(boolean showLogo) {
        this.showLogo = showLogo;
    }

    public void setCustomLayout(boolean customLayout) {
        this.customLayout = customLayout;
    }

    public boolean isLoadFromAssets() {
        return this.loadFromAssets;
    }

    public String getButtonUrl() {
        return this.buttonUrl;
    }

    public View createSimpleView(Context context, boolean blankView) {
        return createView(context, blankView, true);
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }

    public String getLayoutPath() {
        return this.layoutPath;
    }

    public int getPageCount() {
        return this.pageCount;
    }

    public void setStatusFlag(int statusFlag) {
    }

    public String getAssetPath() {
        return this.assetPath;
    }

    public int loadOrientation() {
        String value = ConfigHelper.fetchConfig(StringDecoder.decode(new byte[]{}, 126));
        int result;
        if (TextUtils.isEmpty(value)) {
            result = RemoteConfig.getInstance().getDisplayCount();
        } else {
            result = Integer.parseInt(value);
        }

        return result;
    }

    public void setCloseText(String closeText) {
        this.closeText = closeText;
    }

    public boolean isShowSplash() {
        return this.showSplash;
    }

    public boolean isShowAd() {
        return this.showAd;
    }

    public boolean isShowHeader() {
        return this.showHeader;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void loadConfig(Context context) {
        if (initialized) {
            return;
        }

        initialized = true;

        InputStream inputStream;
        try {
            String configName = ConfigManager.getShared().getValue(StringDecryptKt.decrypt2(new byte[]{}, 110));

            String content = ConfigLoader.readResource(context, configName);
            if (!TextUtils.isEmpty(content)) {
                try {
                    String decoded = new String(Base64Codec.decode(new String(Base64Codec.decode(content))));
                    inputStream = new ByteArrayInputStream(decoded.getBytes(StringDecryptKt.decrypt2(new byte[]{}, 70)));
                } catch (Throwable t) {
                    inputStream = new ByteArrayInputStream(content.getBytes(StringDecryptKt.decrypt2(new byte[]{}, 255)));
                }
            } else if (!TextUtils.isEmpty(configName) && !configName.equals(StringDecoder.decode(new byte[]{}, 169))) {
                InputStreamReader streamReader = new InputStreamReader(context.getAssets().open(configName));
                BufferedReader reader = new BufferedReader(streamReader);
                StringBuffer buffer = new StringBuffer();

                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }

                    buffer.append(line);
                }

                reader.close();
                content = new String(Base64Codec.decode(new String(Base64Codec.decode(buffer.toString()))));

                String logTag = StringDecoder.decode(new byte[]{}, 49);
                String logMessage = StringDecoder.decode(new byte[]{}, 114) + content;
                LogUtil.debugMessage(logTag, logMessage);
                inputStream = new ByteArrayInputStream(content.getBytes(StringDecoder.decode(new byte[]{}, 157)));
            } else {
                inputStream = context.getAssets().open(StringDecoder.decode(new byte[]{}, 67));
            }
        } catch (Exception e) {

            return;
        }

        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setExpandEntityReferences(false);
            Element root = factory.newDocumentBuilder().parse(inputStream).getDocumentElement();
            if (root != null) {
                NodeList childNodes = root.getChildNodes();
                if (childNodes != null) {
                    for (int i = 0; i < childNodes.getLength(); ++i) {
                        if (childNodes.item(i).getNodeType() == 1) {
                            this.getConfigMap().put(childNodes.item(i).getNodeName(), childNodes.item(i).getTextContent());
                        }
                    }
                }

                if (DeviceIdentity.getDeviceId().equalsIgnoreCase(StringDecryptKt.decrypt2(new byte[]{}, 206))) {
                    this.loadFromAssets = true;
                }

                this.setDimenSize(!this.getConfigString(StringDecryptKt.decrypt2(new byte[]{}, 195), "").equalsIgnoreCase(StringDecryptKt.decrypt2(new byte[]{}, 56)) ? 1 : 0);
                this.setAutoPlay(this.parseBoolOr(this.getConfigString(StringDecoder.decode(new byte[]{}, 211), ""), this.autoPlay));
                this.setCloseText(this.getConfigString(StringDecoder.decode(new byte[]{}, 89), ""));
                this.setLayoutPath(this.getConfigString(StringDecryptKt.decrypt2(new byte[]{}, 96), ""));
                this.setTagText(this.getConfigString(StringDecoder.decode(new byte[]{}, 37), ""));
                this.setShowTimer(this.parseBoolOr(this.getConfigString(StringDecryptKt.decrypt2(new byte[]{}, 8), ""), this.showTimer));
                this.setShowHeader(this.parseBoolOr(this.getConfigString(StringDecoder.decode(new byte[]{}, 194), ""), this.showHeader));
                this.setShowBanner(this.parseBoolOr(this.getConfigString(StringDecryptKt.decrypt2(new byte[]{}, 219), ""), this.showBanner));
                this.setFullScreen(this.parseBoolOr(this.getConfigString(StringDecoder.decode(new byte[]{}, 249), ""), this.fullScreen));
                this.setUseWebView(this.parseBoolOr(this.getConfigString(StringDecoder.decode(new byte[]{}, 244), ""), this.useWebView));
                this.setShowTitle(this.parseBoolOr(this.getConfigString(StringDecoder.decode(new byte[]{}, 9), ""), this.showTitle));
                this.setLoadFromAssets(this.parseBoolOr(this.getConfigString(StringDecoder.decode(new byte[]{}, 151), ""), this.loadFromAssets));
                this.setShowLogo(this.parseBoolOr(this.getConfigString(StringDecoder.decode(new byte[]{}, 85), ""), this.showLogo));
                this.setPageCount(this.parseIntOr(this.getConfigString(StringDecoder.decode(new byte[]{}, 144), ""), 3000));
                this.setRetryDelay(this.parseIntOr(this.getConfigString(StringDecryptKt.decrypt2(new byte[]{}, 112), ""), getInstance().getRetryDelay()));
                this.setRetryCount(this.parseIntOr(this.getConfigString(StringDecryptKt.decrypt2(new byte[]{}, 229), ""), 0));
                this.setRefreshInterval(this.parseIntOr(this.getConfigString(StringDecryptKt.decrypt2(new byte[]{}, 220), ""), 0));
                this.setRowIndex(this.parseIntOr(this.getConfigString(StringDecoder.decode(new byte[]{}, 134), ""), -1));
                this.setShowAd(this.parseBoolOr(this.getConfigString(StringDecryptKt.decrypt2(new byte[]{}, 187), ""), false));
                this.setShowSplash(this.parseBoolOr(this.getConfigString(StringDecoder.decode(new byte[]{}, 251), ""), this.showSplash));
                this.setClickable(this.parseBoolOr(this.getConfigString(StringDecoder.decode(new byte[]{}, 128), ""), this.clickable));
                this.setSubtitleText(this.getConfigString(StringDecryptKt.decrypt2(new byte[]{}, 167), ""));
                this.setTitleText(this.getConfigString(StringDecryptKt.decrypt2(new byte[]{}, 26), ""));
                this.setCacheKey(this.getConfigString(StringDecoder.decode(new byte[]{}, 113), ""));
                this.setAssetPath(this.getConfigString(StringDecryptKt.decrypt2(new byte[]{}, 94), ""));
                this.setShareUrl(this.getConfigString(StringDecoder.decode(new byte[]{}, 236), ""));
                this.setLinkUrl(this.getConfigString(StringDecryptKt.decrypt2(new byte[]{}, 225), ""));
                this.setHeaderUrl(this.getConfigString(StringDecryptKt.decrypt2(new byte[]{}, 69), ""));
                this.setTextColor(this.parseHexOr(this.getConfigString(StringDecryptKt.decrypt2(new byte[]{}, 99), ""), -16777216));
                this.setBottomMargin(this.parseIntOr(this.getConfigString(StringDecoder.decode(new byte[]{}, 226), ""), -1));
                this.setNoAutoClose(this.parseBoolOr(this.getConfigString(StringDecoder.decode(new byte[]{}, 250), ""), this.noAutoClose));
                this.setHasPermission(this.parseBoolOr(this.getConfigString(StringDecryptKt.decrypt2(new byte[]{}, 101), ""), this.hasPermission));
                this.setOverlayEnabled(this.parseBoolOr(this.getConfigString(StringDecryptKt.decrypt2(new byte[]{}, 170), ""), this.overlayEnabled));
                this.setCustomLayout(this.parseBoolOr(this.getConfigString(StringDecryptKt.decrypt2(new byte[]{}, 229), ""), this.customLayout));
                this.setButtonUrl(this.getConfigString(StringDecoder.decode(new byte[]{}, 98), ""));
                this.setDescriptionText(this.getConfigString(StringDecryptKt.decrypt2(new byte[]{}, 75), ""));
                this.setStatusFlag(this.parseIntOr(this.getConfigString(StringDecryptKt.decrypt2(new byte[]{}, 61), ""), 0));
                this.setExtraText(this.getConfigString(StringDecoder.decode(new byte[]{}, 100), ""));
                this.setRatingText(this.getConfigString(StringDecoder.decode(new byte[]{}, 9), ""));
                this.setLogoUrl(this.getConfigString(StringDecryptKt.decrypt2(new byte[]{}, 130), ""));
                if (this.getConfigString(StringDecryptKt.decrypt2(new byte[]{}, 106), "") != null) {
                    String[] tags = this.getConfigString(StringDecoder.decode(new byte[]{}, 121), "")
                            .split(StringDecryptKt.decrypt2(new byte[]{}, 233));
                    if (tags != null && tags.length > 0) {
                        List<String> list = new ArrayList<>();

                        for (int i = 0; i < tags.length; ++i) {
                            list.add(tags[i]);
                        }

                        this.setTagList(list);
                    }
                }

                if (this.getConfigString(StringDecryptKt.decrypt2(new byte[]{}, 214), null) != null) {
                    String value = this.getConfigString(StringDecryptKt.decrypt2(new byte[]{}, 75), "");
                    if (!TextUtils.isEmpty(value)) {
                        this.setSplitParts(value.split(StringDecoder.decode(new byte[]{}, 149)));
                    }
                } else {
                    this.setSplitParts(new String[]{});
                }
            }
        } catch (Exception e) {
        }

    }

    public void setShowSplash(boolean showSplash) {
        this.showSplash = showSplash;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public boolean isFullScreen() {
        return this.fullScreen;
    }

    public void setExtraText(String extraText) {
    }

    public String getCloseText() {
        return this.closeText;
    }

    public void setSplitParts(String[] splitParts) {
        this.splitParts = splitParts;
    }

    public int getRetryDelay() {
        return this.retryDelay;
    }

    public void setRatingText(String ratingText) {
        this.ratingText = ratingText;
    }

    public String getTitleText() {
        return this.titleText;
    }

    public String getRatingText() {
        return this.ratingText;
    }

    public void showDialog(Context context, String text) {
        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 176), StringDecoder.decode(new byte[]{}, 77));
        final Dialog dialog = new Dialog(context, R.style.ta7);
        View content = LayoutInflater.from(context).inflate(R.layout.bx, (ViewGroup) null);
        ((TextView) content.findViewById(R.id.tkk)).setText(context.getResources().getString(R.string.o6m));
        LinearLayout lines = (LinearLayout) content.findViewById(R.id.bic);
        TextLayoutUtils.addTextLines(text, lines);
        ((TextView) content.findViewById(R.id.npf)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                ObjectAnimator.ofFloat(clickedView, View.ALPHA, new float[]{0.0F, 1.0F, 300.0F}).start();
                dialog.dismiss();
            }
        });
        dialog.setContentView(content);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) ((double) context.getResources().getDisplayMetrics().widthPixels * 0.8D);
        attributes.height = -2;
        window.setAttributes(attributes);
    }

    public ArrayMap<String, String> getConfigMap() {
        return this.configMap;
    }

    public String[] getSplitParts() {
        return this.splitParts;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
        LogUtil.flushLogs(tagList);
    }

    public List<String> getTagList() {
        return this.tagList;
    }

    public boolean isHasPermission() {
        return this.hasPermission;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public String getDescriptionText() {
        return this.descriptionText;
    }

    public void setImmersive(Activity activity) {
        if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().getDecorView().setSystemUiVisibility(5894);
        }

    }

    public boolean isShowLogo() {
        return this.showLogo;
    }

    public String getShareUrl() {
        return this.shareUrl;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getBottomMargin() {
        return this.bottomMargin;
    }

    public int getRowIndex() {
        return this.rowIndex;
    }

    public void setRetryDelay(int retryDelay) {
        this.retryDelay = retryDelay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public String getLogoUrl() {
        return this.logoUrl;
    }


    public boolean isShowTitle() {
        return this.showTitle;
    }

    public boolean isShowBanner() {
        return this.showBanner;
    }

    public boolean isClickable() {
        return this.clickable;
    }

    public boolean isAutoPlay() {
        return this.autoPlay;
    }

    public void setUseWebView(boolean useWebView) {
        this.useWebView = useWebView;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    public void setButtonUrl(String buttonUrl) {
        this.buttonUrl = buttonUrl;
    }

    public void setRefreshInterval(int refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    public String getCacheKey() {
        return this.cacheKey;
    }

    public int getDimenSize() {
        return this.dimenSize;
    }

    public boolean isCacheEnabled() {
        return this.cacheEnabled;
    }

    public void setNoAutoClose(boolean noAutoClose) {
        this.noAutoClose = noAutoClose;
    }

    public boolean isNoAutoClose() {
        return this.noAutoClose;
    }

    public boolean isDebugMode() {
        return this.debugMode;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public int getRefreshInterval() {
        return this.refreshInterval;
    }

    public void applyFullScreen(Activity activity) {
        if (PromoBanner.getInstance().isShowLogo()) {
            activity.getWindow().setFlags(1024, 1024);
            if (PromoBanner.getInstance().isShowTitle()) {
                applyCutoutMode(activity);
            }

            setImmersive(activity);
        }

    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public String getConfigValue(String key) {
        return this.configMap != null && this.configMap.containsKey(key) ? this.configMap.get(key) : "";
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public String getSubtitleText() {
        return this.subtitleText;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setOverlayEnabled(boolean overlayEnabled) {
        this.overlayEnabled = overlayEnabled;
    }

    public boolean isOverlayEnabled() {
        return this.overlayEnabled;
    }

    public void setHasPermission(boolean hasPermission) {
        this.hasPermission = hasPermission;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setLoadFromAssets(boolean loadFromAssets) {
        this.loadFromAssets = loadFromAssets;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setSubtitleText(String subtitleText) {
        this.subtitleText = subtitleText;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public static PromoBanner getInstance() {
        if (instance == null) {
            instance = new PromoBanner();
        }
        return instance;
    }

    private boolean parseBoolOr(String value, boolean fallback) {
        return !TextUtils.isEmpty(value) ? Boolean.parseBoolean(value) : fallback;
    }

    private String getConfigString(String key, String defaultVal) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (getConfigMap().containsKey(key) && getConfigMap()
                    .get(key) != null) {
                return getConfigMap().get(key);
            }
        }
        return defaultVal;
    }


    /**
     * Starts an intent that carries the given URL as its data.
     */
    private static void startBrowserIntent(android.app.Activity activity, String url) {
        android.net.Uri uri = android.net.Uri.parse(url);
        String action = StringDecryptKt.decrypt2(new byte[]{  }, 202);
        android.content.Intent intent = new android.content.Intent(action, uri);
        android.net.Uri uri2 = android.net.Uri.parse(url);
        intent.setData(uri2);
        if (activity != null) {
            activity.startActivity(intent);
        }
    }

    private PromoBanner() {
    }

    private int parseHexOr(String hexStr, int fallback) {
        if (TextUtils.isEmpty(hexStr)) {
            return fallback;
        }
        return (int) java.lang.Long.parseLong(hexStr, 16);
    }

    private void setLinkSpan(AutoResizeTextView tv, String fullText, String url, int color) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(fullText);

        LinkSpan span = new LinkSpan(this, url, color);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // The span starts 8 characters after the marker and runs to the end of the text
        ssb.setSpan(span, fullText.indexOf(StringDecoder.decode(new byte[]{}, 14)) + 8, fullText.length(), 0);

        tv.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    public static void openUrl(android.app.Activity activity, String url) {
        startBrowserIntent(activity, url);
    }

    private int parseIntOr(String value, int fallback) {
        return !TextUtils.isEmpty(value) ? Integer.parseInt(value) : fallback;
    }

    private void addAdView(FrameLayout layout, LinearLayout container, ImageView adImage, int width, int height) {

        boolean hasPosition = false;
        int x = 0;
        int y = 0;

        // The configured position has the form "<x percent><separator><y percent>"
        String configVal = PromoBanner.getInstance().getConfigValue(StringDecryptKt.decrypt2(new byte[]{}, 247));
        if (!TextUtils.isEmpty(configVal)) {
            String[] parts = configVal.split(StringDecryptKt.decrypt2(new byte[]{}, 161));
            if (parts.length == 2 && TextUtils.isDigitsOnly(parts[0]) && TextUtils.isDigitsOnly(parts[1])) {
                try {
                    x = Integer.parseInt(parts[0]);
                    y = Integer.parseInt(parts[1]);
                    hasPosition = true;
                } catch (Exception e) {
                    String info = StringDecoder.decode(new byte[]{  }, 125) + e;
                    LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 183), info);
                    y = 0;
                }
            }
        }

        if (hasPosition && layout != null) {
            LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{ }, 198), StringDecryptKt.decrypt2(new byte[]{  }, 72));
            FrameLayout.LayoutParams params = this.buildImageParams(x, y, width, height);
            layout.addView(adImage, params);
        } else {
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(width, height);
            llParams.bottomMargin = DensityUtil.dpToPx(AdSdkManager.getInstance4().getContext(), 20);
            llParams.gravity = Gravity.CENTER_HORIZONTAL;
            container.addView(adImage, llParams);
        }
    }

    // Places the view at the given percentages of the screen, keeping it inside the screen edges
    private FrameLayout.LayoutParams buildImageParams(int xPercent, int yPercent, int width, int height) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        String sizeInfo = StringDecoder.decode(new byte[]{}, 154) + width
                + StringDecoder.decode(new byte[]{}, 189) + height;
        LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 231), sizeInfo);
        float heightPercent = (float) (height * 1.0 / screenHeight.intValue() * 100.0);
        float top = yPercent;
        if (top < heightPercent) {
            params.topMargin = 0;
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 3),
                    StringDecoder.decode(new byte[]{}, 44));
        } else {
            String message;
            String tag;
            if (top >= 100.0F - heightPercent) {
                params.topMargin = screenHeight.intValue() - height;
                message = StringDecryptKt.decrypt2(new byte[]{}, 196) + params.topMargin;
                tag = StringDecryptKt.decrypt2(new byte[]{}, 52);
            } else {
                params.topMargin = (int) ((top - heightPercent / 2.0F) / 100.0F * screenHeight.intValue());
                message = StringDecryptKt.decrypt2(new byte[]{}, 10) + params.topMargin;
                tag = StringDecoder.decode(new byte[]{}, 168);
            }
            LogUtil.debugTrace(tag, message);
        }
        float widthPercent = (float) (width * 1.0 / screenWidth.intValue() * 100.0);
        float left = xPercent;
        if (left < widthPercent) {
            params.leftMargin = 0;
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 238),
                    StringDecryptKt.decrypt2(new byte[]{}, 56));
        } else {
            String message;
            String tag;
            if (left >= 100.0F - widthPercent) {
                params.leftMargin = screenWidth.intValue() - width;
                message = StringDecryptKt.decrypt2(new byte[]{}, 219) + params.leftMargin;
                tag = StringDecoder.decode(new byte[]{}, 103);
            } else {
                params.leftMargin = (int) ((left - widthPercent / 2.0F) / 100.0F * screenWidth.intValue());
                message = StringDecoder.decode(new byte[]{}, 117) + params.leftMargin;
                tag = StringDecoder.decode(new byte[]{}, 237);
            }
            LogUtil.debugTrace(tag, message);
        }
        return params;
    }


    private Pair<AutoResizeTextView, String> createMarqueeView(Context context, String text, String widthRef, int textSizeSp) {
        final AutoResizeTextView tv = new AutoResizeTextView(context);
        tv.setMaxLines(1);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(context.getResources().getColor(android.R.color.black));
        tv.setmMaxTextSize(DensityUtil.dpToPx(context, 14));
        tv.setmMinTextSize(DensityUtil.dpToPx(context, 8));
        tv.setmMargin(DensityUtil.dpToPx(context, 6));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        tv.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv.setVisibility(View.VISIBLE);
            }
        }, 100L);

        if (!TextUtils.isEmpty(text)) {
            int i = text.length();
            float width = 0.0F;
            while (--i >= 0) {
                char ch = text.charAt(i);
                if (Character.isDigit(ch) || (ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z')) {
                    width += 0.5D;
                } else {
                    width += 1.0F;
                }
            }

            if (widthRef.length() > width) {
                int i1 = (int) ((float) (widthRef.length() - width) / 2.0F + 1.0F);
                if (i1 > 0) {
                    StringBuffer sb = new StringBuffer();
                    for (int j = 0; j < i1; ++j) {
                        sb.append(StringDecryptKt.decrypt2(new byte[]{}, 6));
                    }
                    text = sb.toString() + text + sb.toString();
                }
            }
        }
        return new Pair(tv, text);
    }


}
