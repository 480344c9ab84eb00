/*
 * Lays out a native ad view from a JSON config: initViews builds a root frame holding a media
 * container, a background view and a call-to-action text view, and registers their ids with a
 * ViewBinder builder. isReady then reads the config's first and optional second content entries
 * plus a scale object, sizes this view to the union of the three rectangles and offsets each child
 * inside it. The media setters later fill the container with an image or a supplied view.
 * initViews has to run before isReady, since isReady dereferences the views it creates.
 */
package ad.banner.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mxw.sjtdzt.R;
import com.xfm.og.StringDecoder;

import ads.nativead.view.NativeAdData;
import ads.nativead.view.ViewBinder;
import app.ad.overlay.BaseAdView;
import app.assetconfig.reflect.LogUtil;
import app.util.crypto.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdLayout extends BaseAdView {
   private FrameLayout rootLayout;
   private FrameLayout mediaContainer;
   private View backgroundView;
   private static final String logTag = StringDecoder.decode(new byte[]{}, 244);
   private TextView ctaView;
   private LinearLayout logoLayout;

   /**
    * Only passes the context and ad data to BaseAdView and logs the ad; the views come from
    * initViews.
    */
   public NativeAdLayout(@NonNull Context context, NativeAdData ad) {
      super(context, ad);
      LogUtil.debugLog(StringDecryptKt.decrypt2(new byte[]{}, 7), StringDecryptKt.decrypt2(new byte[]{}, 0) + ad);
   }

   @Override
   public boolean isReady() {
      try {
         String nativeConfig = AdConfig.getConfigString(StringDecryptKt.decrypt2(new byte[]{}, 120));
         JSONObject jsonObject = new JSONObject(nativeConfig);
         LogUtil.debugLog(StringDecoder.decode(new byte[]{}, 102), StringDecoder.decode(new byte[]{}, 100) + nativeConfig);
         JSONObject scaleOb = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 134));
         JSONArray contentOb = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 221));
         if (contentOb != null && contentOb.length() > 0 && scaleOb != null) {
            // The first content entry places and colours backgroundView; a second entry, if
            // present, does the same for ctaView.
            JSONObject originCtaOb = contentOb.optJSONObject(0);
            JSONObject copyOb = null;
            if (contentOb.length() > 1) {
               copyOb = contentOb.optJSONObject(1);
               if (copyOb != null) {
                  String otherBgColor = copyOb.optString(StringDecryptKt.decrypt2(new byte[]{}, 45));
                  // A colour string is only parsed when it is non-empty and contains the marker
                  // substring checked here.
                  if (!TextUtils.isEmpty(otherBgColor) && otherBgColor.contains(StringDecoder.decode(new byte[]{}, 99))) {
                     this.ctaView.setBackgroundColor(Color.parseColor(otherBgColor));
                  }
               }
            }

            String bgColor = originCtaOb.optString(StringDecoder.decode(new byte[]{}, 163));
            if (!TextUtils.isEmpty(bgColor) && bgColor.contains(StringDecoder.decode(new byte[]{}, 46))) {
               this.backgroundView.setBackgroundColor(Color.parseColor(bgColor));
            }

            // optInt yields 0 for absent keys, so a missing field puts that edge at the origin.
            int paddingLeft = originCtaOb.optInt(StringDecryptKt.decrypt2(new byte[]{}, 144));
            int paddingTop = originCtaOb.optInt(StringDecoder.decode(new byte[]{}, 77));
            int width = originCtaOb.optInt(StringDecryptKt.decrypt2(new byte[]{}, 139));
            int height = originCtaOb.optInt(StringDecryptKt.decrypt2(new byte[]{}, 135));
            int right = width + paddingLeft;
            int bottom = height + paddingTop;
            int paddingLeft1;
            int paddingTop1;
            int right1;
            int bottom1;
            int height1;
            int width1;
            // Without a second entry the CTA reuses the background rectangle, so both views
            // overlap exactly.
            if (copyOb != null) {
               paddingLeft1 = copyOb.optInt(StringDecryptKt.decrypt2(new byte[]{}, 105));
               paddingTop1 = copyOb.optInt(StringDecryptKt.decrypt2(new byte[]{}, 146));
               width1 = copyOb.optInt(StringDecryptKt.decrypt2(new byte[]{}, 203));
               height1 = copyOb.optInt(StringDecoder.decode(new byte[]{}, 63));
               right1 = width1 + paddingLeft1;
               bottom1 = height1 + paddingTop1;
            } else {
               paddingLeft1 = paddingLeft;
               paddingTop1 = paddingTop;
               height1 = height;
               width1 = width;
               right1 = right;
               bottom1 = bottom;
            }

            int mediaLeft = scaleOb.optInt(StringDecoder.decode(new byte[]{}, 172));
            int mediaTop = scaleOb.optInt(StringDecoder.decode(new byte[]{}, 154));
            int mediaWidth = scaleOb.optInt(StringDecryptKt.decrypt2(new byte[]{}, 207));
            int mediaHeight = scaleOb.optInt(StringDecoder.decode(new byte[]{}, 3));
            // This view covers the union of all three rects; children are placed relative to its top-left corner.
            int minLeft = Math.min(Math.min(paddingLeft, paddingLeft1), mediaLeft);
            int minTop = Math.min(Math.min(paddingTop, paddingTop1), mediaTop);
            // Example: background at (30,40) size 100x20, CTA at (50,100) size 60x30, media at
            // (20,60) size 120x30 give minLeft 20, minTop 40, totalWidth max(130,110,140)-20 = 120
            // and totalHeight max(60,130,90)-40 = 90.
            int totalWidth = Math.max(Math.max(right, right1), mediaWidth + mediaLeft) - minLeft;
            int totalHeight = Math.max(Math.max(bottom, bottom1), mediaHeight + mediaTop) - minTop;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(totalWidth, totalHeight);
            layoutParams.topMargin = minTop;
            layoutParams.leftMargin = minLeft;
            this.setLayoutParams(layoutParams);
            FrameLayout.LayoutParams LPSBG = new FrameLayout.LayoutParams(width, height);
            // Subtracting the minima makes margins relative to this view; in the example the
            // background sits at (10,0), the CTA at (30,60) and the media at (0,20).
            LPSBG.topMargin = paddingTop - minTop;
            LPSBG.leftMargin = paddingLeft - minLeft;
            this.backgroundView.setLayoutParams(LPSBG);
            FrameLayout.LayoutParams LPSCta = new FrameLayout.LayoutParams(width1, height1);
            LPSCta.topMargin = paddingTop1 - minTop;
            LPSCta.leftMargin = paddingLeft1 - minLeft;
            this.ctaView.setLayoutParams(LPSCta);
            FrameLayout.LayoutParams LPSAdchoice = new FrameLayout.LayoutParams(mediaWidth, mediaHeight);
            LPSAdchoice.topMargin = mediaTop - minTop;
            LPSAdchoice.leftMargin = mediaLeft - minLeft;
            this.mediaContainer.setLayoutParams(LPSAdchoice);
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      // WRAP_CONTENT with gravity 85 (bottom|right) pins the logo strip to the media container's
      // lower-right corner.
      FrameLayout.LayoutParams lpLogo = new FrameLayout.LayoutParams(-2, -2);
      lpLogo.gravity = 85;
      this.mediaContainer.addView(this.logoLayout, lpLogo);
      this.setGGLogo(this.logoLayout);
      // Registers the three children with BaseAdView's childViews list.
      this.childViews.add(this.backgroundView);
      this.childViews.add(this.mediaContainer);
      this.childViews.add(this.ctaView);
      return true;
   }

   @Override
   public String getAdType() {
      return StringDecryptKt.decrypt2(new byte[]{}, 44);
   }

   @Override
   public void initViews() {
      this.mediaContainer = new FrameLayout(this.getContext());
      this.backgroundView = new View(this.getContext());
      this.ctaView = new TextView(this.getContext());
      this.rootLayout = new FrameLayout(this.getContext());
      this.logoLayout = new LinearLayout(this.getContext());
      this.logoLayout.setOrientation(0);
      // FrameLayout draws later children on top, so the media container sits beneath the
      // background and CTA.
      this.rootLayout.addView(this.mediaContainer);
      this.rootLayout.addView(this.backgroundView);
      this.rootLayout.addView(this.ctaView);
      this.addView(this.rootLayout, new FrameLayout.LayoutParams(-2, -2));
      // These ids must match the ones given to the ViewBinder builder below, which locates the
      // CTA, media and logo views by id.
      this.mediaContainer.setId(R.id.xmf);
      this.backgroundView.setId(R.id.n5z);
      this.ctaView.setId(R.id.tj8);
      // Both start fully transparent; isReady replaces this only when the config supplies a
      // matching colour.
      this.backgroundView.setBackgroundColor(0);
      this.ctaView.setBackgroundColor(0);
      this.logoLayout.setId(R.id.nlr);
      // sessionState keeps the builder bound to rootLayout so BaseAdView can finish the binding
      // later.
      this.sessionState = (new ViewBinder.Builder(this.rootLayout)).setCtaId(R.id.tj8).setMediaViewId(R.id.xmf).setLogoLayoutId(R.id.nlr);
   }

   @Override
   public void setImageViewParams(Bitmap bitmap) {
      // The image fills the media container (MATCH_PARENT) and FIT_CENTER keeps its aspect ratio,
      // centred with gravity 17.
      ImageView imageView = new ImageView(this.getContext());
      imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      imageView.setId(R.id.g_e);
      imageView.setImageBitmap(bitmap);
      FrameLayout.LayoutParams mediaLP = new FrameLayout.LayoutParams(-1, -1);
      mediaLP.gravity = 17;
      this.mediaContainer.addView(imageView, mediaLP);
   }

   @Override
   public void setMediaViewParams(View mediaView) {
      // A supplied media view is stretched to the container and centred the same way as the bitmap
      // path.
      FrameLayout.LayoutParams mediaLP = new FrameLayout.LayoutParams(-1, -1);
      mediaLP.gravity = 17;
      this.mediaContainer.addView(mediaView, mediaLP);
   }
}
