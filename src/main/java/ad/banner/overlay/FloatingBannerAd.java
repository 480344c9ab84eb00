/*
 * Builds a floating native-ad card with a media area, a bottom info strip and a close icon, placed
 * at a configured spot on the screen. initViews creates the root, media and info containers,
 * registers them by id with a ViewBinder builder and applies a configured alpha. applyLayout then
 * reads position and size values from adItem, works out a pixel position, adds the children to
 * rootLayout and sets the card's own layout params. applyLayout uses rootLayout, mediaContainer
 * and infoLayout, so initViews must have run first. Clicks on the close icon call closeAd, and
 * clicks on info labels are sent to adData.reportClick with a click-area id.
 */
package ad.banner.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.akf.core.RatioFrameLayout;
import com.renbevia.device.DeviceIdentity;
import com.mxw.app.R;
import com.xfm.og.StringDecoder;

import ads.nativead.view.AdData;
import ads.nativead.view.NativeAdData;
import ads.nativead.view.ViewBinder;
import app.ad.overlay.BaseAdView;
import ads.bridge.core.AdSdkManager;
import app.core.message.DensityUtils;
import app.assetconfig.reflect.DeviceUtils;
import app.assetconfig.reflect.IntPair;
import app.assetconfig.reflect.LogUtil;
import app.res.ids.ResourceIds;
import app.util.crypto.StringDecryptKt;

public class FloatingBannerAd extends BaseAdView {
    private static final String TAG = StringDecoder.decode(new byte[]{}, 167);

    /**
     * Holds every child of the card: the media container, the info strip and the close icon.
     */
    private FrameLayout rootLayout;
    /**
     * Receives the ad image or media view from setImageViewParams or setMediaViewParams, each
     * filling it completely.
     */
    private RatioFrameLayout mediaContainer;
    /**
     * Horizontal strip anchored to the bottom of rootLayout and filled by setGGLogo2.
     */
    private LinearLayout infoLayout;

    /**
     * Stays true unless initViews reads an alpha value, after which it is true only when the
     * effective alpha is at least 0.5.
     */
    private boolean opaque = true;


    public FloatingBannerAd(@NonNull Context context, @NonNull NativeAdData nativeAd) {
        super(context, nativeAd);
    }

    /*初始化布局*/
    @Override
    public boolean applyLayout() {
        // Integer.parseInt is not guarded here, so a missing or non-numeric value throws
        // NumberFormatException out of applyLayout.
        int left = Integer.parseInt(adItem.getValue(StringDecoder.decode(new byte[]{}, 49)));
        int top = Integer.parseInt(adItem.getValue(StringDecoder.decode(new byte[]{}, 113)));
        int width = Integer.parseInt(adItem.getValue(StringDecoder.decode(new byte[]{}, 68)));
        int height = Integer.parseInt(adItem.getValue(StringDecryptKt.decrypt2(new byte[]{}, 8)));

        // Padding is 2dp on every side; the close icon is a 15dp square.
        int padding = DensityUtils.DensityUtil.dpToPx(getContext(), 2f);
        int closeIconSize = DensityUtils.DensityUtil.dpToPx(getContext(), 15f);

        LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 215), StringDecryptKt.decrypt2(new byte[]{}, 74) + left + StringDecryptKt.decrypt2(new byte[]{}, 43) + top + StringDecoder.decode(new byte[]{}, 217) + width + StringDecryptKt.decrypt2(new byte[]{}, 84) + height);

        int viewLeft, viewTop;
        // For any type other than the two excluded ones, left and top are percentages of the
        // screen and width is in dp; for those two types the raw values become the pixel margins
        // and width and height stay as read.
        if (adItem != null
                && !TextUtils.equals(adItem.getType(), StringDecoder.decode(new byte[]{}, 135))
                && !TextUtils.equals(adItem.getType(), StringDecoder.decode(new byte[]{}, 96))) {
            // Height is derived from width at a 6:5 ratio, so the configured height is ignored in
            // this branch. Example: width 150dp at density 2 gives 300 - 4 = 296px, and height
            // gives (int)(296 * 6 / 5) = 355, minus 4 = 351px.
            width = DensityUtils.DensityUtil.dpToPx(getContext(), width) - padding * 2;
            height = (int) ((float) width * 6 / 5) - padding * 2;

            // 获取当前屏幕的宽高
            IntPair screenSize = DeviceUtils.getScreenSize(AdSdkManager.getInstance4().getContext());
            int screenWidth = screenSize.getFirst();
            int screenHeight = screenSize.getSecond();
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 23), StringDecryptKt.decrypt2(new byte[]{}, 4) + screenWidth + StringDecryptKt.decrypt2(new byte[]{}, 218) + screenHeight);
            // 根据百分比，计算移动到屏幕指定位置的具体位置
            viewLeft = (int) ((float) screenWidth / 100 * left - (float) width / 2);
            viewTop = (int) ((float) screenHeight / 100 * top - (float) height / 2);

            // 检查边界并调整位置，确保视图不会超出屏幕边界
            if (viewLeft < 0)
                viewLeft = 0;
            else if (viewLeft > screenWidth - width)
                viewLeft = screenWidth - width;

            if (viewTop < 0)
                viewTop = 0;
            else if (viewTop > screenHeight - height)
                viewTop = screenHeight - height;
        } else {
            viewLeft = left;
            viewTop = top;
        }
        LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 141), StringDecoder.decode(new byte[]{}, 202) + viewLeft + StringDecryptKt.decrypt2(new byte[]{}, 255) + viewTop + StringDecryptKt.decrypt2(new byte[]{}, 112) + width + StringDecryptKt.decrypt2(new byte[]{}, 155) + height);

        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(width, height);
        contentParams.gravity = Gravity.CENTER;
        contentParams.setMargins(padding, padding, padding, padding);
        rootLayout.addView(mediaContainer);

        // The info strip wraps its content and sits at the bottom of the root, drawn over the
        // media container because it is added after it.
        FrameLayout.LayoutParams infoParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        infoParam.gravity = Gravity.BOTTOM;
        rootLayout.addView(infoLayout, infoParam);

        // Fills the strip with title, tag labels, logo or description, depending on the ad data.
        setGGLogo2(infoLayout);
        ImageView closeIcon = new ImageView(getContext());
        closeIcon.setImageResource(ResourceIds.closeIcon);
        FrameLayout.LayoutParams closeIconParams = new FrameLayout.LayoutParams(closeIconSize, closeIconSize);
        closeIconParams.gravity = Gravity.RIGHT | Gravity.TOP;
        closeIconParams.setMargins(padding, padding, padding, padding);
        // Added last so the icon draws above the media and the info strip, in the top-right
        // corner.
        rootLayout.addView(closeIcon, closeIconParams);
        closeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });

        // The card's outer size is the content size plus padding on both sides, and its margins
        // carry the computed viewLeft and viewTop.
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(width + padding * 2, height + padding * 2);
        rootParams.topMargin = viewTop;
        rootParams.leftMargin = viewLeft;
        setLayoutParams(rootParams);
        setBackgroundColor(Color.WHITE);


        // Every path that reaches this point returns true; a parse failure above throws instead.
        return true;
    }

    /**
     * Reached only through onLabelClick, for label texts mapped to the main-image click area.
     */
    private void reportMainImageClick(View v) {
        adData.reportClick(AdData.ClickArea.Ids.mainImageId, v);
    }

    @Override
    public String getAdType() {
        // Returns one fixed type string.
        return StringDecryptKt.decrypt2(new byte[]{}, 232);
    }

    @Override
    public void initViews() {
        // Creates the three containers and gives them the ids that the ViewBinder builder below
        // uses to find the media view and the logo layout.
        rootLayout = new FrameLayout(getContext());
        mediaContainer = new RatioFrameLayout(getContext());
        infoLayout = new LinearLayout(getContext());
        infoLayout.setOrientation(LinearLayout.HORIZONTAL);

        rootLayout.setId(R.id.root_layout);
        mediaContainer.setId(R.id.media_view);
        infoLayout.setId(R.id.logo_layout);
        addView(rootLayout);
        // The root is tracked so the whole card counts as the ad's tracked view.
        trackedViews.add(rootLayout);
        sessionState = new ViewBinder.Builder(rootLayout)
                .setMediaViewId(R.id.media_view).setLogoLayoutId(R.id.logo_layout);
        try {
            // The value is a percentage: "30" gives alpha 0.3 and opaque false, while "0" is
            // treated as 1 so the card never becomes invisible. A parse error is caught and
            // printed, which leaves alpha unchanged and opaque true.
            String alpha = adItem.getValue(StringDecoder.decode(new byte[]{}, 36));
            LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 54), StringDecryptKt.decrypt2(new byte[]{}, 86) + alpha);
            if (alpha != null && !alpha.isEmpty()) {
                float f = Float.parseFloat(alpha) / 100;
                if (f == 0)
                    f = 1;
                opaque = f >= 0.5f;
                setAlpha(f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns without adding anything when the ad URL contains a given marker or adData is null.
     * With a title it adds a vertical column of tag labels followed by the title. Without one it
     * adds a logo (the ad image or a text badge) and, if present, the description. Any Throwable,
     * such as a null URL, is caught and logged, so applyLayout carries on with an empty strip.
     */
    public void setGGLogo2(LinearLayout infoLayout) {
        try {
            if (adItem != null) {
                if (adItem.getUrl().toLowerCase().contains(StringDecryptKt.decrypt2(new byte[]{}, 248))) {
                    return;
                }
            }
            AdData localNativeAdWrapper = adData;
            if (localNativeAdWrapper == null)
                return;
            boolean hasTitle = !TextUtils.isEmpty(this.adData.getTitle());
            String desStr = this.adData.getDesc();
            boolean hasDesc = !TextUtils.isEmpty(desStr);
            LogUtil.debugTrace(StringDecoder.decode(new byte[]{}, 138), StringDecryptKt.decrypt2(new byte[]{}, 204) + !hasTitle);
            if (hasTitle) {
                LinearLayout linearLayout2 = new LinearLayout(getContext());
                linearLayout2.setOrientation(LinearLayout.VERTICAL);

                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                String deviceName = DeviceIdentity.getDeviceId();
                LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 31), StringDecryptKt.decrypt2(new byte[]{}, 102) + deviceName);
                // Starts empty and is replaced only when the device id contains a marker; the loop
                // below builds one clickable label per entry.
                String[] infoTags = {};
                {
                    if (!TextUtils.isEmpty(deviceName) && deviceName.contains(StringDecryptKt.decrypt2(new byte[]{}, 58))) {
                        infoTags = new String[]{};
                    }
                }
                final OnClickListener labelListener = new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLabelClick(v);
                    }
                };
                for (int i = 0; i < infoTags.length; i++) {
                    TextView label = new TextView(getContext());
                    label.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 153)));
                    label.setText(infoTags[i]);
                    label.setPadding(DensityUtils.DensityUtil.dpToPx(getContext(), 5f), 0, DensityUtils.DensityUtil.dpToPx(getContext(), 5f), 0);
                    label.setGravity(Gravity.CENTER);
                    label.setTextColor(Color.WHITE);
                    // Labels use 8sp when the device id contains another marker and 10sp
                    // otherwise.
                    label.setTextSize(TypedValue.COMPLEX_UNIT_SP, deviceName.contains(StringDecoder.decode(new byte[]{}, 232)) ? 8 : 10);
                    label.setSingleLine(true);
                    LinearLayout.LayoutParams labelLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Every label after the first gets a 3dp top gap, except a label with one
                    // particular text.
                    if (i > 0 && !infoTags[i].equals(StringDecoder.decode(new byte[]{}, 115))) {
                        labelLayoutParams.topMargin = DensityUtils.DensityUtil.dpToPx(getContext(), 3f);
                    }
                    linearLayout2.addView(label, labelLayoutParams);
                    label.setOnClickListener(labelListener);
                }

                // The title is added below any labels, with a 3dp gap.
                TextView textView = new TextView(getContext());
                textView.setId(R.id.title_view);
                textView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 78)));
                textView.setText(this.adData.getTitle());
                textView.setPadding(DensityUtils.DensityUtil.dpToPx(getContext(), 5f), 0, DensityUtils.DensityUtil.dpToPx(getContext(), 5f), 0);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                textView.setSingleLine(true);
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams3.topMargin = DensityUtils.DensityUtil.dpToPx(getContext(), 3f);
                linearLayout2.addView(textView, layoutParams3);

                infoLayout.addView(linearLayout2, layoutParams2);
            } else {
                LinearLayout linearLayout2 = new LinearLayout(getContext());
                linearLayout2.setOrientation(LinearLayout.VERTICAL);

                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

                // Logos are 15dp tall; only their width varies.
                int logoHeight = DensityUtils.DensityUtil.dpToPx(getContext(), 15f);
                if (this.adData.getImage() != null) {
                    ImageView imageView = new ImageView(getContext());
                    // Keeps the image's aspect ratio at the fixed height. Example: a 200x50 bitmap
                    // with logoHeight 30px gives width (200 / 50) * 30 = 120px.
                    int drawableWidth = (int) ((float) this.adData.getImage().getWidth() / this.adData.getImage().getHeight() * logoHeight);
                    imageView.setImageBitmap(this.adData.getImage());
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(drawableWidth, logoHeight));

                    // Both logo branches use the same id, so exactly one view carries image_view2.
                    imageView.setId(R.id.image_view2);
                    linearLayout2.addView(imageView);
                } else {
                    // With no image, a fixed 30dp x 15dp text badge stands in as the logo.
                    TextView textView = new TextView(getContext());
                    textView.setBackgroundColor(Color.parseColor(StringDecryptKt.decrypt2(new byte[]{}, 26)));
                    textView.setText(StringDecoder.decode(new byte[]{}, 95));
                    textView.setPadding(DensityUtils.DensityUtil.dpToPx(getContext(), 5f), 0, DensityUtils.DensityUtil.dpToPx(getContext(), 5f), 0);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(Color.WHITE);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    textView.setSingleLine(true);
                    textView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.DensityUtil.dpToPx(getContext(), 30f), logoHeight));

                    textView.setId(R.id.image_view2);
                    linearLayout2.addView(textView);

                }

                if (hasDesc) {
                    TextView textView = new TextView(getContext());
                    // The description reuses the title_view id, so the view under that id holds
                    // the title or the description.
                    textView.setId(R.id.title_view);
                    textView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 204)));
                    textView.setText(desStr);
                    textView.setPadding(DensityUtils.DensityUtil.dpToPx(getContext(), 5f), 0, DensityUtils.DensityUtil.dpToPx(getContext(), 5f), 0);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(Color.WHITE);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    textView.setSingleLine(true);
                    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams3.topMargin = DensityUtils.DensityUtil.dpToPx(getContext(), 3f);
                    linearLayout2.addView(textView, layoutParams3);
                }
                infoLayout.addView(linearLayout2, layoutParams2);
            }
        } catch (Throwable th2) {
            th2.printStackTrace();
            LogUtil.debugTrace(StringDecryptKt.decrypt2(new byte[]{}, 58), StringDecryptKt.decrypt2(new byte[]{}, 190) + th2);
        }
    }


    /**
     * Maps a label's text to a click area, with two accepted texts for each of the three areas;
     * any other text reports nothing. The cast holds because labelListener is attached only to
     * TextViews.
     */
    private void onLabelClick(View view) {
        TextView label = (TextView) view;
        String labelKey = label.getText().toString();
        if (StringDecryptKt.decrypt2(new byte[]{}, 68).equals(labelKey) || StringDecryptKt.decrypt2(new byte[]{}, 55).equals(labelKey)) {
            reportLayoutClick(view);
        } else if (StringDecoder.decode(new byte[]{}, 86).equals(labelKey) || StringDecryptKt.decrypt2(new byte[]{}, 226).equals(labelKey)) {
            reportTextClick(view);
        } else if (StringDecoder.decode(new byte[]{}, 255).equals(labelKey) || StringDecryptKt.decrypt2(new byte[]{}, 0).equals(labelKey)) {
            reportMainImageClick(view);
        }
    }

    /**
     * Reports a click on the layout area, reached from onLabelClick.
     */
    private void reportLayoutClick(View v) {
        adData.reportClick(AdData.ClickArea.Ids.layoutId, v);
    }

    /**
     * Reports a click on the text area, reached from onLabelClick.
     */
    private void reportTextClick(View v) {
        adData.reportClick(AdData.ClickArea.Ids.textId, v);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // FIT_CENTER scales the bitmap to fit the container while keeping its aspect ratio, which
        // may leave empty bands.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        mediaContainer.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }


    @Override
    public void setMediaViewParams(View mediaView) {
        // The supplied media view is stretched to fill mediaContainer, whose size the
        // RatioFrameLayout controls.
        mediaContainer.addView(mediaView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

}
