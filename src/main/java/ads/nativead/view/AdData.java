package ads.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.base.controller.AdItem;

/** A loaded native ad: its texts, images and media view, the request it answers, and the listeners of its views. */
public abstract class AdData {

    protected final Context context;
    protected final AdItem mADParam;
    protected View mediaView;
    protected String mTitle;
    protected String mDesc;
    protected String mButtonText;
    protected String mPackageName;
    protected String mIconUrl;
    protected final List<String> mImageList = new ArrayList<>();
    protected Object data;
    protected HashMap extInfo;
    protected String renderType;
    protected Bitmap mLogoBitmap;
    protected NativeAdRegistrar mRegisterListener;
    protected RegisterAdCallback mRegisterViewListener;
    protected RegisterViewClickListener mRegisterViewClickListener;
    protected StateListenerCallback mDownloadListener;
    protected MediaListener mMediaListener;

    /** Binds the views of a native ad to the ad source, which then tracks impressions and clicks. */
    public interface RegisterAdCallback {
        void registerAd(ViewBinder viewBinder, List<View> clickViews, FrameLayout.LayoutParams params);
    }

    /** Registers the container of a native ad and its clickable views with the ad source. */
    public interface NativeAdRegistrar {
        void registerAd(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams params);
    }

    /** Told when one of the ad's views is clicked. */
    public interface RegisterViewClickListener {
        void onClick(View view);
    }

    /** Progress of the app download that the ad offers. */
    public interface StateListenerCallback {
        default void onStart() {
        }

        default void onProgress(int progress) {
        }

        default void onError(int errorCode, String errorMsg) {
        }

        /** The download finished; {@link #onDone()} is its other name. */
        default void onFinish() {
            onDone();
        }

        default void onDone() {
        }
    }

    /** Playback of the ad's video. */
    public interface MediaListener {
        void onVideoLoad();

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdComplete();
    }

    /** Where on the ad a click landed. */
    public static final class ClickArea {
        private ClickArea() {
        }

        public static final class Ids {
            public static final int layoutId = 1;
            public static final int mainImageId = 2;
            public static final int textId = 3;

            private Ids() {
            }
        }

        public enum Type {
            CTA, DETAIL, PRIVACY
        }
    }

    public AdData(Context context, AdItem adParam) {
        this.context = context;
        this.mADParam = adParam;
    }

    public abstract View getMediaView();

    public abstract String getButtonText();

    public abstract String getTitle();

    public abstract String getDesc();

    public AdItem getAdItem() {
        return mADParam;
    }

    public AdItem getItem() {
        return mADParam;
    }

    public AdItem getAdInfo() {
        return mADParam;
    }

    public AdItem getAdReport() {
        return mADParam;
    }

    public Object getAdData() {
        return data;
    }

    public String getImageUrl() {
        return mImageList.isEmpty() ? null : mImageList.get(0);
    }

    public List<String> getImageUrls() {
        return mImageList;
    }

    public List<String> getImageUrlList() {
        return mImageList;
    }

    public List<String> getImages() {
        return mImageList;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public void setActionText(String text) {
        mButtonText = text;
    }

    public void setAdType(String type) {
        renderType = type;
    }

    public String getAdType() {
        return renderType;
    }

    public String getSourceType() {
        return mADParam == null ? null : mADParam.getSource();
    }

    public String getAlternativeUrl() {
        return mIconUrl;
    }

    public Object getAlternativeContent() {
        return data;
    }

    public Bitmap getBitmap() {
        return mLogoBitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        mLogoBitmap = bitmap;
    }

    public void setRegisterAdCallback(RegisterAdCallback callback) {
        mRegisterViewListener = callback;
    }

    public void setStateListener(StateListenerCallback listener) {
        mDownloadListener = listener;
    }

    public void setMediaListener(MediaListener listener) {
        mMediaListener = listener;
    }

    /** Hands the ad's container and clickable views to the ad source that registered for them. */
    public void bindView(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams params) {
        if (mRegisterListener != null) {
            mRegisterListener.registerAd(container, clickViews, params);
        }
    }

    /** A click on one area of the ad: the request counts it and the click listener hears of it. */
    public void reportClick(int areaId, View view) {
        if (mADParam != null) {
            mADParam.onClicked();
        }
        if (mRegisterViewClickListener != null) {
            mRegisterViewClickListener.onClick(view);
        }
    }

    public void handleClick(ClickArea.Type type, View view) {
        reportClick(type.ordinal(), view);
    }

    public void setStateCallback(StateListenerCallback listener) {
        mDownloadListener = listener;
    }

    public String getFallbackUrl() {
        return mIconUrl;
    }

    public String getLogoText() {
        return renderType;
    }

    public Bitmap getLogoBitmap() {
        return mLogoBitmap;
    }

    public Bitmap getImage() {
        return mLogoBitmap;
    }

    public Bitmap getImageBitmap() {
        return mLogoBitmap;
    }

    public Bitmap getMediaBitmap() {
        return mLogoBitmap;
    }

    public String getTitleText() {
        return getTitle();
    }

    public String getDescText() {
        return getDesc();
    }

    public String getAppName() {
        return getTitle();
    }

    public String getAppSubtitle() {
        return getDesc();
    }

    public String getAppDescription() {
        return getDesc();
    }

    public String getPriceText() {
        return mADParam == null ? "" : String.valueOf(mADParam.getPrice());
    }

    public void trackClick(Object area, View view) {
        reportClick(0, view);
    }

    /** Registers the ad's views with its ad source, as {@link #bindView} does. */
    public void addChildView(ViewBinder binder, List<View> clickViews, FrameLayout.LayoutParams params) {
        if (mRegisterViewListener != null) {
            mRegisterViewListener.registerAd(binder, clickViews, params);
        }
    }

    public void attachToContainer(ViewGroup container, List<View> clickViews, ViewGroup.LayoutParams params) {
        bindView(container, clickViews, params instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) params : null);
    }
}
