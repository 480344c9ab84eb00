/*
 * Holds one native ad's content and callbacks in fields inherited from AdData. Setters fill title,
 * description, button text, package name, icon, images, media view, logo bitmap, render type,
 * extra info, raw data and register listeners, and getters hand these to the views that render the
 * ad. Values are stored exactly as passed, with no checks for null.
 */
package ads.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.HashMap;
import java.util.List;

import ad.base.controller.AdItem;

public class NativeAdData extends AdData {

    public NativeAdData(Context context, AdItem adParam) {
        super(context, adParam);
    }

    @Override
    public View getMediaView() {
        return mediaView;
    }

    @Override
    public String getButtonText() {
        return mButtonText;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setRegisterListener(NativeAdRegistrar mRegisterListener) {
        this.mRegisterListener = mRegisterListener;
    }

    public void setPackageName(String mPackageName) {
        this.mPackageName = mPackageName;
    }


    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    /**
     * Appends to the inherited image list, so repeated calls accumulate rather than replace.
     */
    public void addImage(String image) {
        mImageList.add(image);
    }

    /**
     * Adds every element of images after any already present.
     */
    public void addImages(List<String> images) {
        mImageList.addAll(images);
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    public void setDesc(String mDesc) {
        this.mDesc = mDesc;
    }

    public void setButtonText(String mButtonText) {
        this.mButtonText = mButtonText;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * The map is stored as the same reference, so getExtInfo returns the caller's own object and
     * later changes to it show through.
     */
    public void setExtInfo(HashMap extInfo) {
        this.extInfo = extInfo;
    }


    public void setRenderType(String renderType) {
        this.renderType = renderType;
    }

    /**
     * There is no matching setter here; this returns whatever value AdData holds.
     */
    public StateListenerCallback getDownloadListener() {
        return mDownloadListener;
    }

    public HashMap getExtInfo() {
        return extInfo;
    }

    @Override
    public String getDesc() {
        return mDesc;
    }

    public AdItem getAdParam() {
        return mADParam;
    }

    public void setIconUrl(String mIconUrl) {
        this.mIconUrl = mIconUrl;
    }

    public void setMediaView(View mediaView) {
        this.mediaView = mediaView;
    }


    public void setRegisterViewListener(RegisterAdCallback mRegisterViewListener) {
        this.mRegisterViewListener = mRegisterViewListener;
    }

    public Object getData() {
        return data;
    }

    public void setRegisterViewClickListener(RegisterViewClickListener registerViewClickListener) {
        this.mRegisterViewClickListener = registerViewClickListener;
    }

    public void setLogoBitmap(Bitmap bitmap) {
        this.mLogoBitmap = bitmap;
    }


    /**
     * This is getter-only like getDownloadListener.
     */
    public MediaListener getMediaListener() {
        return mMediaListener;
    }
}
