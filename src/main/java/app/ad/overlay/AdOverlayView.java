package app.ad.overlay;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import ad.base.controller.ActivityHost;
import ad.base.controller.AdItem;
import ads.nativead.view.NativeAdData;
import ads.nativead.view.ViewBinder;

/**
 * The frame of one native ad on screen: the ad data and the request it answers, the views that take clicks,
 * and the steps every ad view goes through (build its views, take its image or media, bind, show, close).
 * The subclasses name the same fields in their own words; each name holds the same object.
 */
public abstract class AdOverlayView extends FrameLayout implements View.OnClickListener {

    /** The ad views built so far, so that a page can close them. */
    protected static final List<AdOverlayView> activeAds = new ArrayList<>();

    protected NativeAdData adSlot;
    protected NativeAdData adData;
    protected NativeAdData nativeAdData;
    protected NativeAdData nativeAd;
    protected AdItem adItem;
    protected AdItem adHelper;
    protected AdItem tracker;
    protected ViewBinder.Builder sessionState;
    protected ViewBinder.Builder viewBinder;
    protected ViewBinder.Builder binderBuilder;
    protected ViewBinder.Builder builder;
    protected ViewBinder.Builder binder;
    protected final List<View> childViews = new ArrayList<>();
    protected final List<View> clickableViews = childViews;
    protected final List<View> trackedViews = childViews;
    /** Whether the ad's image or media is in place, so that it can be bound and shown. */
    protected boolean closed;
    protected boolean isLoaded;
    protected boolean shown;
    protected Animator fadeAnimator;
    private OnCloseListener onCloseListener;

    public AdOverlayView(Context context, AttributeSet attrs, int defStyleAttr, NativeAdData data) {
        super(context, attrs, defStyleAttr);
        adSlot = adData = nativeAdData = nativeAd = data;
        adItem = adHelper = tracker = data == null ? null : data.getAdItem();
        initViews();
    }

    /** The kind of ad, also the container it is shown in. */
    public abstract String getAdType();

    public String getAdViewName() {
        return getAdType();
    }

    /** Builds the views of the ad. */
    public abstract void initViews();

    /** Lays the ad out; true when it may take its image at once. {@link #applyLayout()} is its other name. */
    public boolean isReady() {
        return applyLayout();
    }

    public boolean applyLayout() {
        return true;
    }

    public abstract void setImageViewParams(Bitmap bitmap);

    public abstract void setMediaViewParams(View mediaView);

    public abstract void setAdResources(ActivityHost activity);

    public abstract void registerView(ViewBinder binder);

    public abstract void bindAd(ActivityHost activity, String container);

    public abstract void renderAd(ActivityHost activity);

    /** Puts the ad on screen once its image or media is in place. */
    public void showAd(ActivityHost activity) {
        if (closed) {
            renderAd(activity);
        } else {
            setAdResources(activity);
        }
    }

    public void setOnCloseListener(OnCloseListener listener) {
        onCloseListener = listener;
    }

    /** Takes the ad off the screen and tells its request and listener. */
    public void closeAd() {
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        activeAds.remove(this);
        if (adItem != null) {
            adItem.onAdClosed();
        }
        if (onCloseListener != null) {
            onCloseListener.onClose();
        }
    }

    /** A click on the ad: its request counts it. */
    public void onClick() {
        if (adItem != null) {
            adItem.onAdClicked();
        }
    }

    @Override
    public void onClick(View view) {
        onClick();
    }
}
