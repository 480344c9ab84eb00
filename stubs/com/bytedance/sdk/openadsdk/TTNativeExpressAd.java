// Stand-in for the CSJ/Pangle express (template) ad: render() hands a placeholder view; its Close button is the dislike choice.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd extends PlaceholderAd {
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;
    private final TTAdDislike dislike = new TTAdDislike();

    TTNativeExpressAd(Context context, float width, float height) {
        super(context);
        this.width = width;
        this.height = height;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike.setDislikeInteractionCallback(callback);
    }

    public void setVideoAdListener(ExpressVideoAdListener listener) {
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public void render() {
        if (listener != null) listener.onRenderSuccess(placeholderView(), width, height);
    }

    public void destroy() {
    }

    @Override
    void onViewShown(View view) {
        if (listener != null) listener.onAdShow(view, getInteractionType());
    }

    @Override
    void onViewClicked(View view) {
        if (listener != null) listener.onAdClicked(view, getInteractionType());
    }

    @Override
    void onViewClosed(View view) {
        dislike.showDislikeDialog();
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }
}
