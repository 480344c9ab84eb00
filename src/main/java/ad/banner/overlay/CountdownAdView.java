/*
 * Builds a full-screen native ad overlay that shows the ad's title, description and call-to-action
 * text, plus the host app's own name, version and icon, and closes itself after a countdown.
 * initViews must run first. It creates the root view, media container, logo row and timer that the
 * other methods use. bindAd starts the timer, and closeAd cancels it before handing off to the
 * base class. Image ads are placed by setImageViewParams and video views by setMediaViewParams,
 * and each of them pins the logo row to the container's bottom-right corner.
 */
package ad.banner.overlay;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.akf.core.RatioFrameLayout;
import com.mxw.sjtdzt.R;
import com.ads.RippleButtonLayout;
import com.xfm.og.StringDecoder;

import app.config.xml.PromoBanner;
import ads.nativead.view.ViewBinder;
import ads.nativead.view.NativeAdData;
import app.ad.overlay.BaseAdView;
import ad.base.controller.AdItem;
import ad.base.controller.ActivityHost;
import app.assetconfig.reflect.LogUtil;
import app.image.bitmap.loader.BitmapLoader;
import app.util.crypto.StringDecryptKt;

public class CountdownAdView extends BaseAdView {
  private static final String logTag = StringDecryptKt.decrypt(new byte[]{}, 78);
  /**
   * Stays null until initViews creates it, which is why bindAd and closeAd check it before use.
   */
  private CountDownTimer countdownTimer;
  private TextView countdownView;
  private RatioFrameLayout mediaContainer;
  private ViewGroup rootView;
  private LinearLayout logoLayout;
  private boolean imageLoaded;
  private boolean ready;

  public CountdownAdView(Context context, NativeAdData adData) {
    super(context, adData);
  }

  /**
   * The timer callback reaches the countdown label through this accessor and checks the result for
   * null, since findViewById returns null when the layout lacks the id.
   */
  public static TextView getCountdownView(CountdownAdView countdownAdView) {
    return countdownAdView.countdownView;
  }

  /**
   * Stacks an image and a stretched overlay drawable over the whole container; later children are
   * drawn on top of earlier ones. With a bitmap the image is shown at once. With null the image
   * view starts empty and is filled from getImageUrl, and nothing is added when that URL is empty.
   */
  private void fillMediaContainer(RatioFrameLayout mediaContainer, Bitmap bitmap) {
    if (bitmap != null) {
      mediaContainer.addView(createImageView(getContext(), bitmap),
          new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
              FrameLayout.LayoutParams.MATCH_PARENT));
      ImageView overlay = new ImageView(getContext());
      overlay.setScaleType(ImageView.ScaleType.FIT_XY);
      overlay.setImageResource(R.drawable.my_);
      mediaContainer.addView(overlay, new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    } else {
      final String imageUrl = getImageUrl();

      if (!TextUtils.isEmpty(imageUrl)) {
        final ImageView imageView = createImageView(getContext(), null);
        mediaContainer.addView(imageView, new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ImageView overlay = new ImageView(getContext());
        overlay.setScaleType(ImageView.ScaleType.FIT_XY);
        overlay.setImageResource(R.drawable.my_);
        mediaContainer.addView(overlay, new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The image is loaded asynchronously into the placeholder view
        loadImage(imageUrl, new BitmapLoader.LoadCallback() {
          @Override
          public void onLoadFail(String url, String msg) {
            LogUtil.debugMessage(StringDecryptKt.decrypt(new byte[]{}, 184), StringDecoder.decrypt(new byte[]{}, 255) + msg);
          }

          @Override
          public void onLoadSuccess(String url, Bitmap bmp) {
            // The load finishes asynchronously, so the ad helper may already be null by then; in
            // that case, and for a null bitmap, the empty view is left as it is.
            if (CountdownAdView.getAdHelper(CountdownAdView.this) == null) {
              LogUtil.debugLog(StringDecryptKt.decrypt(new byte[]{}, 205), StringDecoder.decrypt(new byte[]{}, 251));
              return;
            }
            if (bmp == null) {
              LogUtil.debugMessage(StringDecryptKt.decrypt(new byte[]{}, 222), StringDecryptKt.decrypt(new byte[]{}, 42));
              return;
            }
            LogUtil.debugMessage(StringDecoder.decrypt(new byte[]{}, 225), StringDecryptKt.decrypt(new byte[]{}, 203));
            imageView.setImageBitmap(bmp);
          }
        });
      }
    }
    LogUtil.debugMessage(StringDecoder.decrypt(new byte[]{}, 115), StringDecoder.decrypt(new byte[]{}, 173));
  }

  /**
   * Shows the host app's own label, version name and icon, not the advertiser's. The name comes
   * from the labelRes string resource when it is non-zero, otherwise from loadLabel. If the lookup
   * fails, the trace is printed and the three views keep their inflated content.
   */
  private void bindAppInfo() {
    TextView appNameTextView = (TextView) this.rootView.findViewById(R.id.z14);
    TextView appVersionTextView = (TextView) this.rootView.findViewById(R.id.t0a);
    ImageView logoImageView = (ImageView) this.rootView.findViewById(R.id.uxd);
    try {
      PackageManager pm = getContext().getPackageManager();
      PackageInfo packageInfo = pm.getPackageInfo(getContext().getPackageName(), 0);
      int labelRes = packageInfo.applicationInfo.labelRes;
      String appName = labelRes != 0 ? getContext().getResources().getString(labelRes) : packageInfo.applicationInfo.loadLabel(pm).toString();
      appNameTextView.setText(appName);
      String appVersion = packageInfo.versionName;
      appVersionTextView.setText(appVersion);
      Drawable icon = packageInfo.applicationInfo.loadIcon(pm);
      logoImageView.setImageDrawable(icon);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
  }

  public static AdItem getAdHelper(CountdownAdView countdownAdView) {
    return countdownAdView.adHelper;
  }

  private void setListener(RippleButtonLayout buttonLayout) {
    // Swallows clicks on the ad background
    setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      }
    });
    // A tap on the countdown label closes the ad early; closeAd also cancels the timer, so
    // onFinish does not close it a second time.
    this.countdownView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CountdownAdView.this.closeAd();
      }
    });
    setDownloadListener(buttonLayout.getButtonView());
  }

  @Override
  public void closeAd() {
    // Cancelling stops a pending onFinish from calling closeAd again after a manual close.
    if (this.countdownTimer != null)
      this.countdownTimer.cancel();
    super.closeAd();
  }

  @Override
  public void bindAd(ActivityHost app, String sessionId) {
    super.bindAd(app, sessionId);
    // The timer starts here rather than in initViews, so the four seconds count from binding, not
    // from construction.
    if (this.countdownTimer != null)
      this.countdownTimer.start();
  }

  @Override
  public boolean isReady() {
    // Always reports ready. As a side effect it sets full-size layout params centred by gravity 17
    // (Gravity.CENTER).
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    params.gravity = 17;
    setLayoutParams(params);
    return true;
  }

  @Override
  public String getAdType() {
    return StringDecryptKt.decrypt(new byte[]{}, 132);
  }

  @Override
  public void initViews() {
    // Zero selects the first layout and media orientation 0; any other value selects the second
    // layout and orientation 1.
    int orientation = PromoBanner.getInstance().getDimenSize();
    if (orientation == 0) {
      this.rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.vfc, null);
    } else {
      this.rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.na6, null);
    }
    TextView titleTextView = (TextView) this.rootView.findViewById(R.id.ua6);
    this.countdownView = (TextView) this.rootView.findViewById(R.id.b83);
    this.mediaContainer = (RatioFrameLayout) this.rootView.findViewById(R.id.xmf);
    TextView adMessage = (TextView) this.rootView.findViewById(R.id.m0e);
    RippleButtonLayout buttonLayout = (RippleButtonLayout) this.rootView.findViewById(R.id.b9o);
    // The inner button gets the same id that the ViewBinder uses as its call-to-action id, so the
    // binder can find it.
    buttonLayout.getButtonView().setId(R.id.tj8);
    // The logo row is built in code, horizontal (0), and given the id passed to setLogoLayoutId.
    // It is only attached to the media container later, in setImageViewParams or
    // setMediaViewParams.
    this.logoLayout = new LinearLayout(getContext());
    this.logoLayout.setOrientation(0);
    this.logoLayout.setId(R.id.nlr);
    this.viewBinder = new ViewBinder.Builder(this.rootView).setCtaId(R.id.tj8).setTextId(R.id.ua6).setExtraId(R.id.m0e).setMediaViewId(R.id.xmf).setLogoLayoutId(R.id.nlr);

    if (orientation == 0) {
      this.mediaContainer.setScreenOrientation(0);
    } else {
      this.mediaContainer.setScreenOrientation(1);
    }
    // Closes the ad after four seconds, showing the remaining seconds meanwhile
    this.countdownTimer = new CountDownTimer(4000L, 100L) {
      @Override
      public void onFinish() {
        CountdownAdView.this.closeAd();
      }

      @Override
      public void onTick(long millisUntilFinished) {
        // Integer division rounds the remaining time down, and the label shows second + 1, so it
        // never reads zero. For example, 3450 ms gives 3 and shows 4, and 950 ms gives 0 and shows
        // 1. The second < 4 test keeps the label hidden while a full 4000 ms remain.
        long second = millisUntilFinished / 1000L;
        if (CountdownAdView.getCountdownView(CountdownAdView.this) != null && second < 4L) {
          CountdownAdView.getCountdownView(CountdownAdView.this).setVisibility(View.VISIBLE);
          CountdownAdView.getCountdownView(CountdownAdView.this).setText(StringDecoder.decrypt(new byte[]{}, 183) + (second + 1L) + StringDecryptKt.decrypt(new byte[]{}, 33));
        }
      }
    };
    // The content view gets a white background (-1 is Color.WHITE) and loses its padding and
    // margins. The cast requires its parent to be a FrameLayout.
    View contentView = this.rootView.findViewById(R.id.n5z);
    contentView.setBackgroundColor(-1);
    contentView.setPadding(0, 0, 0, 0);

    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    params.setMargins(0, 0, 0, 0);
    contentView.setLayoutParams(params);

    // The content view is registered before the adData check, so it is listed even when no data is
    // bound.
    this.childViews.add(contentView);
    // Returning here also skips the final addView, so an ad without data never shows its root
    // view.
    if (this.adData == null)
      return;
    if (buttonLayout != null) {
      buttonLayout.setButtonColor(Color.parseColor(StringDecoder.decrypt(new byte[]{}, 28)));

      buttonLayout.setRipplesColor(Color.parseColor(StringDecryptKt.decrypt(new byte[]{}, 134)));
    }
    // An empty description becomes "", while the title and button text fall back to fixed strings.
    String adMessageStr = !TextUtils.isEmpty(this.adData.getDesc()) ? this.adData.getDesc() : "";
    String title = !TextUtils.isEmpty(this.adData.getTitle()) ? this.adData.getTitle() : StringDecoder.decrypt(new byte[]{}, 213);
    String buttonText = !TextUtils.isEmpty(this.adData.getButtonText()) ? this.adData.getButtonText() : StringDecoder.decrypt(new byte[]{}, 212);
    if (titleTextView != null && !TextUtils.isEmpty(title))
      titleTextView.setText(title);
    // The message label shows the description when there is one, otherwise the title.
    if (!TextUtils.isEmpty(adMessageStr) || !TextUtils.isEmpty(title)) {
      String contentText = TextUtils.isEmpty(adMessageStr) ? title : adMessageStr;
      adMessage.setVisibility(View.VISIBLE);
      adMessage.setText(contentText);
    }
    this.childViews.add(this.mediaContainer);
    this.childViews.add(buttonLayout);
    buttonLayout.getButtonView().setText(buttonText);

    bindAppInfo();
    setListener(buttonLayout);
    LogUtil.debugMessage(StringDecryptKt.decrypt(new byte[]{}, 227), StringDecoder.decrypt(new byte[]{}, 89));
    FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    addView(this.rootView, rootParams);
  }

  @Override
  public void setImageViewParams(Bitmap bitmap) {
    // A null bitmap marks the image as not loaded. If the helper's status flag is not -1, a stored
    // string is cleared; at -1, an impression is reported with the stored value and the session
    // id.
    if (bitmap == null) {
      LogUtil.debugMessage(StringDecryptKt.decrypt(new byte[]{}, 55), StringDecoder.decrypt(new byte[]{}, 245));
      this.imageLoaded = false;
      if (this.adHelper.getStatusFlag() != -1) {
        this.adHelper.setString(StringDecoder.decrypt(new byte[]{}, 176), "");
      } else {
        AdItem.reportEvent(this.adHelper.getString(StringDecryptKt.decrypt(new byte[]{}, 242)), AdItem.SplashEvent.IMPRESSION, this.adHelper.getSessionId());
      }
      this.closed = false;
      return;
    }
    ImageView imageView = new ImageView(getContext());
    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    imageView.setImageBitmap(bitmap);
    imageView.setId(R.id.g_e);
    int bmpWidth = bitmap.getWidth();
    int bmpHeight = bitmap.getHeight();

    FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    imageParams.gravity = 17;

    // Small images keep their own size instead of filling the container
    if (bmpWidth < 150.0F || bmpHeight < 150.0F) {
      // A bitmap under 150 px in either dimension keeps its pixel size. For example, 120×90 stays
      // 120×90, centred, instead of being stretched.
      imageParams.width = bmpWidth;
      imageParams.height = bmpHeight;
    }
    // Only landscape bitmaps change the container ratio: 300×200 sets 1.5. Portrait and square
    // bitmaps keep the current ratio.
    if (bmpWidth > bmpHeight) {
      this.mediaContainer.setRatio(1.0F * bmpWidth / bmpHeight);
    }

    this.mediaContainer.addView(imageView, imageParams);
    FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // Gravity 85 is BOTTOM | RIGHT, which places the logo row in the lower-right corner above the
    // image.
    logoParams.gravity = 85;
    this.mediaContainer.addView(this.logoLayout, logoParams);
    setGGLogo(this.logoLayout);
  }

  @Override
  public void setMediaViewParams(View view) {
    FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    videoParams.gravity = 17;

    // Video uses a fixed 4:3 ratio (1.3333334 is 4/3), whatever the view's own size.
    this.mediaContainer.setRatio(1.3333334F);
    LogUtil.debugMessage(StringDecryptKt.decrypt(new byte[]{}, 17), StringDecryptKt.decrypt(new byte[]{}, 219) + 1.3333334F);
    // The backdrop image and overlay are added before the video view, so the video is drawn above
    // them.
    fillMediaContainer(this.mediaContainer, null);
    this.mediaContainer.addView(view, videoParams);

    FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    logoParams.gravity = 85;
    // The logo row is added last so it is drawn above the video, in the bottom-right corner.
    this.mediaContainer.addView(this.logoLayout, logoParams);
    setGGLogo(this.logoLayout);
  }
}
